/*
 * Supplies the view state for CityListPresenter and returns a new CityListView$$State instance on
 * each call.
 */
package ru.cymeza.newradio.presentation.city

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CityListPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `CityListView$$State`()
}
