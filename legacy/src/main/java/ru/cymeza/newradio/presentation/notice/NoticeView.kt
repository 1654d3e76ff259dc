/*
 * Commands a notice screen accepts: show a page (reload defaults to false), show a message id,
 * open an item.
 */
package ru.cymeza.newradio.presentation.notice

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface NoticeView : MvpView {

    fun showNotices(response: NewRadioApi.NewsResponse, reload: Boolean = false)
    fun showMessage(message: Int)
    fun startWebView(newsResponse: NewRadioApi.News)

}
