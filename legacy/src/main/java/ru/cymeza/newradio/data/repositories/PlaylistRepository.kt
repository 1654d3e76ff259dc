/*
 * Looks up one song by artist and title through NewRadioApi, using an access token. The artist
 * value goes into the API's id argument.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class PlaylistRepository @Inject constructor(private val api: NewRadioApi) {

    fun getSong(
        token: String,
        artist: String,
        name: String
    ): Single<NewRadioApi.Music> {
        return api.getSong(
            token = token,
            id = artist,
            name = name
        )
    }
}
