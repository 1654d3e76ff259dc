/*
 * Unit tests for PlaylistItem built directly, without a list: which rows are equal, and that
 * rebinding view holders reports no song marks. The callback is a dynamic proxy that records only
 * sendMarkSong's argument in marks and returns null for every method. The PlayerManager gets empty
 * audio-focus callbacks.
 */
package ru.cymeza.newradio.ui.fragment.playlist.items

import android.view.LayoutInflater
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.model.MarkSong
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.util.manager.PlayerManager

/** Playlist rows: which rows are the same song, and what a row sends when it is bound. */
@RunWith(RobolectricTestRunner::class)
class PlaylistItemTest {
    private val app = RuntimeEnvironment.getApplication()
    private val marks = mutableListOf<MarkSong>()
    private val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaylistCallback::class.java)) { _, method, args ->
        if (method.name == "sendMarkSong") marks += args[0] as MarkSong
        null
    } as PlaylistCallback
    private val player = PlayerManager(app, object : PlayerManager.PlayerCallback {
        override fun requestAudioFocus() {}
        override fun returnAudioFocus() {}
    })

    /**
     * A null title gives a row without a Song; the Music record gets the title, or an empty
     * string, and the liked flag.
     */
    private fun row(song: String?, artist: String = "Нева", liked: Boolean = false) = PlaylistItem(null,
        song?.let { Song(it, artist, null, "", 0) }, callback,
        NewRadioApi.Music("", "", false, 0, 0, listOf(), 1, "", liked, 0, song.orEmpty(), "", 0), player)

    @Test
    fun rowsAreTheSameOnlyForTheSameTitleByTheSameArtist() {
        assertNotEquals(row("Белые ночи"), row("Разводные мосты"))
        assertNotEquals(row("Белые ночи"), row("Белые ночи", "Залив"))
        assertNotEquals(row("Белые ночи"), row(null))
        // Same title and artist give equal rows with equal hash codes; a different title, a
        // different artist or a missing song makes them unequal.
        assertEquals(row("Белые ночи"), row("Белые ночи"))
        assertEquals(row("Белые ночи").hashCode(), row("Белые ночи").hashCode())
    }

    @Test
    fun bindingARowAgainOnAHolderThatShowedAnotherMarkSendsNoMark() {
        val adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
        val (liked, plain) = row("Трамвай", liked = true) to row("Белые ночи")
        val holders = List(2) { liked.createViewHolder(LayoutInflater.from(app).inflate(R.layout.item_playlist, null), adapter) }
        // Each holder shows one row and then the other: holder 0 goes from liked to plain and
        // holder 1 from plain to liked, so both change their mark state while binding, and none of
        // that may reach sendMarkSong.
        liked.bindViewHolder(adapter, holders[0], 0, mutableListOf())
        plain.bindViewHolder(adapter, holders[1], 1, mutableListOf())
        liked.bindViewHolder(adapter, holders[1], 0, mutableListOf())
        plain.bindViewHolder(adapter, holders[0], 1, mutableListOf())
        assertEquals(listOf<MarkSong>(), marks)
    }
}
