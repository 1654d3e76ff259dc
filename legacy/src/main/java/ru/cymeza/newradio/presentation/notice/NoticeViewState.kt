/*
 * Queues and relays NoticeView calls. Each call becomes a command object, is recorded before
 * delivery, and is then passed to all attached views. AddToEndStrategy keeps every command in
 * arrival order, so a view attaching later replays notices, messages and web-view openings in
 * sequence.
 */
package ru.cymeza.newradio.presentation.notice

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `NoticeView$$State` : MvpViewState<NoticeView>(), NoticeView {

    override fun showNotices(response: NewRadioApi.NewsResponse, reload: Boolean) {
        val command = ShowNoticesCommand(response, reload)
        // Recorded before delivery, so with no attached view the command waits in the queue and
        // afterApply is not reached.
        mViewCommands.beforeApply(command)
        // A null or empty view set skips delivery. Otherwise every view gets the call, and
        // afterApply runs once afterwards.
        mViews?.takeIf { !it.isEmpty() }?.let { views ->
            views.forEach { it.showNotices(response, reload) }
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

    override fun startWebView(newsResponse: NewRadioApi.News) {
        val command = StartWebViewCommand(newsResponse)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let { views ->
            views.forEach { it.startWebView(newsResponse) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Stores the response and reload flag so the same showNotices call can be re-run on a view
     * restored later.
     */
    inner class ShowNoticesCommand(@JvmField val response: NewRadioApi.NewsResponse, @JvmField val reload: Boolean) : ViewCommand<NoticeView>("showNotices", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NoticeView) {
            mvpView.showNotices(response, reload)
        }
    }

    inner class ShowMessageCommand(@JvmField val message: Int) : ViewCommand<NoticeView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NoticeView) {
            mvpView.showMessage(message)
        }
    }

    inner class StartWebViewCommand(@JvmField val newsResponse: NewRadioApi.News) : ViewCommand<NoticeView>("startWebView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NoticeView) {
            mvpView.startWebView(newsResponse)
        }
    }
}
