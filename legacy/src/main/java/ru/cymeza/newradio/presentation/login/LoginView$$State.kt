/*
 * Moxy view state for LoginView: each of its two methods wraps its call in a command, gives it to
 * the command queue, then forwards it to every attached view. Both commands use AddToEndStrategy,
 * so they are kept and replayed in call order to views that attach later.
 */
package ru.cymeza.newradio.presentation.login

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {

    override fun finishActivity(token: String) {
        val command = FinishActivityCommand(token)
        mViewCommands.beforeApply(command)
        // With no views attached the call is only queued, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.finishActivity(token)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<LoginView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showError()
        }
    }

    inner class FinishActivityCommand(val token: String) : ViewCommand<LoginView>("finishActivity", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.finishActivity(token)
        }
    }

}
