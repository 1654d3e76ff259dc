/*
 * Passes show, show-list and presenter lookups unchanged to the injected ShowRepository and
 * returns its RxJava Single streams as they are. Being @Singleton, one instance is shared wherever
 * it is injected.
 */
package ru.cymeza.newradio.business.show

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.ShowRepository

@Singleton
class ShowInteractor @Inject constructor(val showRepository:ShowRepository){
    fun getShows(): Single<List<NewRadioApi.ShowsResponse>> = showRepository.getShows()

    fun getShow(id:String): Single<NewRadioApi.ShowResponse> = showRepository.getShow(id)

    fun getPresenter(id:String): Single<NewRadioApi.PresenterResponse> = showRepository.getPresenter(id)
}
