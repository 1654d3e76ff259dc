/*
 * Relays showCity and storeUserInfo to the attached MainView instances, registering each call as
 * an AddToEndStrategy command first. Both methods follow the same order: register the command,
 * return if no view is attached, forward the call to every view, then run afterApply.
 */
package ru.cymeza.newradio.presentation.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `MainView$$State` : MvpViewState<MainView>(), MainView {


    override fun showCity(city: NewRadioApi.City) {
        val command = ShowCityCommand(city)
        // Registering before the check keeps the city queued when no view is attached.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCity(city)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holding the city lets apply call showCity again on a view that attaches later.
     */
    inner class ShowCityCommand internal constructor(val city: NewRadioApi.City) :
        ViewCommand<MainView>("showCity", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showCity(city)
        }
    }

    override fun storeUserInfo(infoResponse: NewRadioApi.UserInfoResponse) {
        val command = StoreUserInfoCommand(infoResponse)
        // The user info is registered even when no view is attached, in the same order as
        // showCity.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.storeUserInfo(infoResponse)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the response so apply can pass it to a view that attaches later.
     */
    inner class StoreUserInfoCommand internal constructor(val infoResponse: NewRadioApi.UserInfoResponse) :
        ViewCommand<MainView>("storeUserInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.storeUserInfo(infoResponse)
        }
    }

}
