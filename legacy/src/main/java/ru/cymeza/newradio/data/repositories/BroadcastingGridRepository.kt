package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class BroadcastingGridRepository @Inject
constructor(val api: NewRadioApi) {
    // The schedule map is returned as the API delivers it; a key with no list gets an empty one.
    fun getSchedule(): Single<Map<String, ArrayList<NewRadioApi.ScheduleFullResponse>>> {
        return api.getSchedule().map { it.mapValues { e -> e.value ?: arrayListOf() } }
    }
}
