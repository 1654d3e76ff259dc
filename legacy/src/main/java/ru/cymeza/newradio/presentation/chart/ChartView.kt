/*
 * Display contract for the chart screen: a list of tracks to render and a text message to show.
 */
package ru.cymeza.newradio.presentation.chart

import com.arellomobile.mvp.MvpView

import ru.cymeza.newradio.data.network.NewRadioApi

interface ChartView : MvpView {
    fun initRecyclerView(list: List<NewRadioApi.Music>)
    fun showMessage(message: String)
}
