/*
 * View contract for the main screen: shows a city and stores user info.
 */
package ru.cymeza.newradio.presentation.main

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface MainView : MvpView {

    fun showCity(city: NewRadioApi.City)

    fun storeUserInfo(infoResponse: NewRadioApi.UserInfoResponse)
}
