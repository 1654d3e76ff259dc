/*
 * Declares the one view command here: receiving a city list response.
 */
package ru.cymeza.newradio.presentation.feed

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface FeedView : MvpView {

    fun updateCity(response: NewRadioApi.CityListResponse)

}
