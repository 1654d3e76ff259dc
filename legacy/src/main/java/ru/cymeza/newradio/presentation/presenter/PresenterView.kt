/*
 * Callbacks a presenter screen implements to receive a presenter response or a show response.
 */
package ru.cymeza.newradio.presentation.presenter

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface PresenterView : MvpView {
    fun initPresenter(response: NewRadioApi.PresenterResponse)
    fun initShow(response: NewRadioApi.ShowResponse)
}
