/*
 * Supplies the view state for ChartPresenter and returns a new ChartView$$State instance on each
 * call.
 */
package ru.cymeza.newradio.presentation.chart

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChartPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `ChartView$$State`()
}
