/*
 * Records each ChartView call as a command and forwards it to every attached view, so a view that
 * attaches later can have the calls replayed. Both methods follow the same order: beforeApply
 * queues the command, then each view is called, then afterApply runs.
 */
package ru.cymeza.newradio.presentation.chart

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import ru.cymeza.newradio.data.network.NewRadioApi

class `ChartView$$State` : MvpViewState<ChartView>(), ChartView {

    override fun initRecyclerView(list: List<NewRadioApi.Music>) {

        val command =  InitRecyclerViewCommand(list)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns right after queueing and skips afterApply. The
        // queued command stays until a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view: ChartView in mViews) {
            view.initRecyclerView(list)
        }

        mViewCommands.afterApply(command)
    }


    override fun showMessage(message: String) {

        val command =  ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: ChartView in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends each call, so every list shown is kept for replay, not just the
     * latest one.
     */
    inner class InitRecyclerViewCommand(val list: List<NewRadioApi.Music>): ViewCommand<ChartView>(
            "initRecyclerView", AddToEndStrategy::class.java 
    ) {
        override fun apply(mvpView: ChartView) {
            mvpView.initRecyclerView(list)
        }
    }



    /**
     * Messages are kept the same way, so a replay can show earlier messages again.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<ChartView>(
            "showMessage", AddToEndStrategy::class.java 
    ) {
        override fun apply(mvpView: ChartView) {
            mvpView.showMessage(message)
        }
    }



}
