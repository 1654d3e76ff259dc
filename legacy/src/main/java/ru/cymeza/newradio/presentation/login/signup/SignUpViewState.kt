/*
 * Turns each SignUpView call into a command, registers it with mViewCommands, then forwards it to
 * every attached view. loginUp results are kept under AddToEndStrategy, while toasts use
 * OneExecutionStateStrategy. When no view is attached, a call stops after registering its command.
 */
package ru.cymeza.newradio.presentation.login.signup

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SignUpView$$State` : MvpViewState<SignUpView>(), SignUpView {


    override fun loginUp(code: Int, token: String?) {
        val command = LoginUpCommand(code, token)
        // Registering first means a result sent while no view is attached stays queued for the
        // next view.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.loginUp(code, token)
        }
        // afterApply runs only after delivery, never on the early return.
        mViewCommands.afterApply(command)
    }

    /**
     * Carries the code and the possibly null token so a later view gets the same loginUp call.
     */
    inner class LoginUpCommand internal constructor(val code: Int, val token: String?) :
        ViewCommand<SignUpView>("loginUp", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.loginUp(code, token)
        }
    }

    /**
     * Toasts use OneExecutionStateStrategy: each is shown once, and a reattached view does not
     * see it again.
     */
    override fun showToast(text: String) {
        val command = ShowToastCommand(text)
        // beforeApply runs even with no view attached, so an undelivered toast waits in the queue.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(text)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand internal constructor(val text: String) :
        ViewCommand<SignUpView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showToast(text)
        }
    }
}
