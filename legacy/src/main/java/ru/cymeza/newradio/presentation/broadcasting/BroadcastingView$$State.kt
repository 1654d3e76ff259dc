/*
 * Records each schedule map sent by the presenter as an AddToEndStrategy command and forwards it
 * to every attached view, so the same maps replay in order to a view that attaches later.
 */
package ru.cymeza.newradio.presentation.broadcasting

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `BroadcastingView$$State` : BroadcastingView, MvpViewState<BroadcastingView>() {

    override fun initView(map: Map<String, ArrayList<NewRadioApi.ScheduleFullResponse>>) {
        val command = InitViewCommand(map)
        mViewCommands.beforeApply(command)

        // Without views, the command stays queued from beforeApply for later replay.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.initView(map)
        }

        mViewCommands.afterApply(command)
    }


    inner class InitViewCommand(val map: Map<String, ArrayList<NewRadioApi.ScheduleFullResponse>>) :
        ViewCommand<BroadcastingView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BroadcastingView) {
            mvpView.initView(map)
        }
    }
}
