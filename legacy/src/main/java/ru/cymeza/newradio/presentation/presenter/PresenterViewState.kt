/*
 * Stands between PresenterPresenter and its views. Each PresenterView call is wrapped in a
 * command, handed to the command queue, then forwarded to every attached view. Both commands use
 * AddToEndStrategy, so they stay in the queue and are replayed to a view attached later.
 */
package ru.cymeza.newradio.presentation.presenter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

open class `PresenterView$$State` : MvpViewState<PresenterView>(), PresenterView {
    override fun initPresenter(response: NewRadioApi.PresenterResponse) {
        val command = InitPresenterCommand(response)
        // beforeApply runs first so the command is queued even when no view is attached, and the
        // early return then skips afterApply.
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.initPresenter(response)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Carries the response so the queue can replay initPresenter on a view attached later.
     */
    inner class InitPresenterCommand(
            val response: NewRadioApi.PresenterResponse
    ) : ViewCommand<PresenterView>("initPresenter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PresenterView) {
            mvpView.initPresenter(response)
        }
    }

    override fun initShow(response: NewRadioApi.ShowResponse) {
        val command = InitShowCommand(response)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.initShow(response)
        }

        this.mViewCommands.afterApply(command)
    }

    inner class InitShowCommand(
            val response: NewRadioApi.ShowResponse
    ) : ViewCommand<PresenterView>("initShow", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PresenterView) {
            mvpView.initShow(response)
        }
    }
}
