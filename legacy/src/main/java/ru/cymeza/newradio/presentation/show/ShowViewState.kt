/*
 * Sits between ShowPresenter and its views, wrapping each ShowView call in a command passed to
 * mViewCommands before forwarding it to every attached view. The two commands differ in strategy,
 * which decides what a view attached later sees.
 */
package ru.cymeza.newradio.presentation.show

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

open class `ShowView$$State` : MvpViewState<ShowView>(), ShowView {
    override fun initView(response: NewRadioApi.ShowResponse) {
        val command = InitViewCommand(response)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.initView(response)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy as ShowView declares, so the queue keeps nothing and initView reaches only
     * views attached at call time.
     */
    inner class InitViewCommand(
            val response: NewRadioApi.ShowResponse
    ) : ViewCommand<ShowView>("initView", SkipStrategy::class.java) {
        override fun apply(mvpView: ShowView) {
            mvpView.initView(response)
        }
    }

    override fun initNews(newsResponse: List<NewRadioApi.News>) {
        val command = InitNewsCommand(newsResponse)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.initNews(newsResponse)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so after two initNews calls a reattached view receives
     * both lists again, in the same order.
     */
    inner class InitNewsCommand(
            val newsResponse: List<NewRadioApi.News>
    ) : ViewCommand<ShowView>("initNews", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ShowView) {
            mvpView.initNews(newsResponse)
        }
    }
}
