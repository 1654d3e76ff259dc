/*
 * Queues each showCityList call as a command that carries both arguments, then forwards it to
 * every attached view. With no view attached, it returns right after queueing.
 */
package ru.cymeza.newradio.presentation.city

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import ru.cymeza.newradio.data.network.NewRadioApi

class `CityListView$$State` : MvpViewState<CityListView>(), CityListView {
    /**
     * The reload default comes from CityListView, because an override cannot redeclare it.
     */
    override fun showCityList(cities: List<NewRadioApi.City>, reload: Boolean) {
        val command = ShowCityListCommand(cities, reload)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view: CityListView in mViews) {
            view.showCityList(cities, reload)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This command uses AddToEndStrategy, so every list shown, including each search result, is
     * stored for replay in call order.
     */
    inner class ShowCityListCommand(val cities: List<NewRadioApi.City>, val reload: Boolean): ViewCommand<CityListView>(
            "showCityList", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CityListView) {
            mvpView.showCityList(cities, reload)
        }
    }

}
