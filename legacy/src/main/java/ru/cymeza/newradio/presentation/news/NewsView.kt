/*
 * Commands a news screen accepts: show a feed page with a reload flag, show a message id, open an
 * item.
 */
package ru.cymeza.newradio.presentation.news

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface NewsView : MvpView {
    fun showNews(newsResponse: NewRadioApi.NewsResponse, reload: Boolean)
    fun showMessage(message: Int)
    fun startWebView(news: NewRadioApi.News)
}
