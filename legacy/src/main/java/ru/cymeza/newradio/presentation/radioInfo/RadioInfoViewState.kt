/*
 * Wraps each initInfo call in an InitInfoCommand, queues it through mViewCommands and forwards it
 * to every attached RadioInfoView. With AddToEndStrategy the command stays queued for views
 * attached later.
 */
package ru.cymeza.newradio.presentation.radioInfo

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.model.radioInfo.RadioInfo

open class `RadioInfoView$$State` : MvpViewState<RadioInfoView>(), RadioInfoView {
    override fun initInfo(info: RadioInfo) {
        val command = InitInfoCommand(info)
        this.mViewCommands.beforeApply(command)
        // With no view attached the command is already queued, so returning here only skips the
        // direct call and afterApply.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.initInfo(info)
        }

        this.mViewCommands.afterApply(command)
    }

    inner class InitInfoCommand(
            val info: RadioInfo
    ) : ViewCommand<RadioInfoView>("initInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RadioInfoView) {
            mvpView.initInfo(info)
        }
    }
}
