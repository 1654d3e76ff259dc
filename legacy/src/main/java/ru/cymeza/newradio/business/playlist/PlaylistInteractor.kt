/*
 * Looks up a song by artist and name through PlaylistRepository.getSong. It passes the token along
 * and returns the repository's Single<Music> unchanged from this singleton.
 */
package ru.cymeza.newradio.business.playlist

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.PlaylistRepository

@Singleton
class PlaylistInteractor @Inject constructor(private val playlistRepository: PlaylistRepository) {

    fun getSong(token: String, artist: String, name: String): Single<NewRadioApi.Music> =
            playlistRepository.getSong(token, artist, name)
}
