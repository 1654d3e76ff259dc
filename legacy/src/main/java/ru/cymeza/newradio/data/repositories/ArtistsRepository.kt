/*
 * Injected singleton that passes artist calls to NewRadioApi. The paged list supplies PAGE_SIZE
 * with the caller's page. The single-artist lookup also needs an access token.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class ArtistsRepository @Inject constructor(private val api: NewRadioApi) {

    fun getArtists(page: Int): Single<NewRadioApi.ArtistsDataResponse> {
        return api.getArtists(
            limit = NewRadioApi.PAGE_SIZE,
            page = page
        )
    }

    fun getArtist(
        token: String,
        id: String
    ): Single<NewRadioApi.ArtistResponse> {
        return api.getArtist(
            accessToken = token,
            id = id
        )
    }
}
