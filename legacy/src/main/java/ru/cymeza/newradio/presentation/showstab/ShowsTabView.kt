/*
 * Declares the three screen updates the shows tab accepts, each taking a response model from
 * NewRadioApi.
 */
package ru.cymeza.newradio.presentation.showstab

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface ShowsTabView : MvpView {

    fun initPresenter(response: NewRadioApi.PresenterResponse)

    fun initShow(response: NewRadioApi.ShowResponse)

    fun setupViewPager(shows: List<NewRadioApi.ShowsResponse>)

}
