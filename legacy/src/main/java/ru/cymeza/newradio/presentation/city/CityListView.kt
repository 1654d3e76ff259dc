/*
 * reload defaults to false, which the presenter relies on for the initial load and sets to true
 * for search results.
 */
package ru.cymeza.newradio.presentation.city

import com.arellomobile.mvp.MvpView

import ru.cymeza.newradio.data.network.NewRadioApi

interface CityListView : MvpView {
    fun showCityList(cities: List<NewRadioApi.City>, reload: Boolean = false)
}
