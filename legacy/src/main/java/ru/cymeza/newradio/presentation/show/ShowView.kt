/*
 * Callbacks for show details and a news list on the show screen.
 */
package ru.cymeza.newradio.presentation.show

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.cymeza.newradio.data.network.NewRadioApi

interface ShowView : MvpView {

    /**
     * SkipStrategy keeps initView out of the queue, so a view attached after the call does not
     * receive it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun initView(response: NewRadioApi.ShowResponse)

    fun initNews(newsResponse: List<NewRadioApi.News>)
}
