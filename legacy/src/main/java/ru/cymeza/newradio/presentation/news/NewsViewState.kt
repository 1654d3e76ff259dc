/*
 * Stands between the news presenter and its views. Each NewsView call becomes a command, is
 * recorded in the queue, then is forwarded to every attached view. With AddToEndStrategy each
 * command is appended and kept, so a view attaching later gets the sequence replayed in order.
 */
package ru.cymeza.newradio.presentation.news

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `NewsView$$State` : MvpViewState<NewsView>(), NewsView {

    override fun showNews(newsResponse: NewRadioApi.NewsResponse, reload: Boolean) {
        val command = ShowNewsCommand(newsResponse, reload)
        // Recording comes first so the command stays queued even when no view is attached. In that
        // case nothing is forwarded and afterApply is skipped.
        mViewCommands.beforeApply(command)
        // Forwards only when at least one view is attached. afterApply runs once, after all views
        // have received the call.
        mViews?.takeIf { !it.isEmpty() }?.let { views ->
            views.forEach { it.showNews(newsResponse, reload) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: Int) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let { views ->
            views.forEach { it.showMessage(message) }
            mViewCommands.afterApply(command)
        }
    }

    override fun startWebView(news: NewRadioApi.News) {
        val command = StartWebViewCommand(news)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let { views ->
            views.forEach { it.startWebView(news) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the call's arguments so it can be replayed on a view that attaches later. The name and
     * strategy class decide how the queue treats it.
     */
    inner class ShowNewsCommand(@JvmField val newsResponse: NewRadioApi.NewsResponse, @JvmField val reload: Boolean) : ViewCommand<NewsView>("showNews", AddToEndStrategy::class.java){
        override fun apply(mvpView: NewsView) {
            mvpView.showNews(newsResponse, reload)
        }

    }

    inner class ShowMessageCommand(@JvmField val message: Int) : ViewCommand<NewsView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.showMessage(message)
        }
    }

    inner class StartWebViewCommand(@JvmField val news: NewRadioApi.News) : ViewCommand<NewsView>("startWebView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.startWebView(news)
        }
    }
}
