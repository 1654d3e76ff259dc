/*
 * Views implement this to receive the schedule as entry lists keyed by string.
 */
package ru.cymeza.newradio.presentation.broadcasting

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface BroadcastingView : MvpView {

    fun initView(map: Map<String, ArrayList<NewRadioApi.ScheduleFullResponse>>)
}
