/*
 * Receives the city a user tapped in a CityListAdapter row.
 */
package ru.cymeza.newradio.ui.adapters.callback

import ru.cymeza.newradio.data.network.NewRadioApi

interface CityAdapterCallback {
    fun citySelected(city: NewRadioApi.City)
}
