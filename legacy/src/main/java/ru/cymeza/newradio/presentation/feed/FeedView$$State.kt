/*
 * Moxy view state for FeedView: updateCity is wrapped in an UpdateCityCommand and put in the
 * command queue before it is sent to each attached view, so a view that attaches later can have it
 * replayed.
 */
package ru.cymeza.newradio.presentation.feed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `FeedView$$State` : MvpViewState<FeedView>(), FeedView {

    override fun updateCity(response: NewRadioApi.CityListResponse) {
        val command = UpdateCityCommand(response)
        mViewCommands.beforeApply(command)
        // With no view attached the call stops here: the command stays queued by beforeApply, but
        // afterApply is not run.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateCity(response)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateCityCommand(val response: NewRadioApi.CityListResponse) : ViewCommand<FeedView>("updateCity", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.updateCity(response)
        }
    }

}
