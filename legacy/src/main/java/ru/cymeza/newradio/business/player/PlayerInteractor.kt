/*
 * Singleton pass-through that sends a mark to PlayerRepository.sendMark with a token, an id and an
 * Action. It returns the repository's Single of the resulting Music.
 */
package ru.cymeza.newradio.business.player

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.PlayerRepository

@Singleton
class PlayerInteractor @Inject constructor(private val playerRepository: PlayerRepository) {

    fun sendMark(token: String, id: String, act: NewRadioApi.Action): Single<NewRadioApi.Music> =
            playerRepository.sendMark(token, id, act)

}
