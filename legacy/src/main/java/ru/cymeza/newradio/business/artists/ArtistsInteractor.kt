/*
 * Injected singleton that forwards artist queries to ArtistsRepository. It asks for a paged list
 * by page number, or for one artist by id with a token. Neither call alters the repository's
 * Single.
 */
package ru.cymeza.newradio.business.artists

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.ArtistsRepository

@Singleton
class ArtistsInteractor @Inject constructor(private val artistsRepository: ArtistsRepository) {

    fun getArtists(page: Int): Single<NewRadioApi.ArtistsDataResponse> =
            artistsRepository.getArtists(page)


    fun getArtist(token: String, id: String): Single<NewRadioApi.ArtistResponse> =
            artistsRepository.getArtist(token, id)
}
