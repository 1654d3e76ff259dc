package ru.cymeza.newradio.business.broadcasting

import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.BroadcastingGridRepository

@Singleton
class BroadcastingGridInteractor @Inject constructor(val repository: BroadcastingGridRepository){

    /**
     * Schedule entries are grouped under string keys. The lists are mutable, so a subscriber can
     * alter what it receives.
     */
    fun getSchedule(): Single<Map<String, ArrayList<NewRadioApi.ScheduleFullResponse>>> {
        return repository.getSchedule()
    }

}
