/*
 * Wraps each restorePassword call in a command and registers it with mViewCommands under
 * AddToEndStrategy. It then forwards the call to every attached view.
 */
package ru.cymeza.newradio.presentation.login.signin

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ForgotPasswordView$$State` : MvpViewState<ForgotPasswordView>(), ForgotPasswordView {


    override fun restorePassword(message: String) {
        val command = RestorePasswordCommand(message)
        // Registration happens before the attachment check, so a message sent while no view is
        // attached stays queued.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.restorePassword(message)
        }

        // afterApply is reached only after delivery and is skipped on the early return.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the message so that apply can repeat restorePassword on a view that attaches later.
     */
    inner class RestorePasswordCommand internal constructor(val message: String) :
        ViewCommand<ForgotPasswordView>("restorePassword", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ForgotPasswordView) {
            mvpView.restorePassword(message)
        }
    }
}
