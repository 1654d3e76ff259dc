/*
 * Sends a mark for a song id with the user's access token through NewRadioApi. It returns the
 * Music record that the API replies with.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class PlayerRepository @Inject constructor(private val api: NewRadioApi) {

    fun sendMark(token: String, id: String, mark: NewRadioApi.Action): Single<NewRadioApi.Music> {
        return api.setSongLike(
            accessToken = token,
            id = id,
            action = mark
        )
    }

}
