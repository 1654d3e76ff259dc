package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class BroadcastingGridRepository @Inject
constructor(val api: NewRadioApi) {
    // The schedule map is returned exactly as the API delivers it.
    fun getSchedule(): Single<Map<String, ArrayList<NewRadioApi.ScheduleFullResponse>>> {
        return api.getSchedule()
    }
}
