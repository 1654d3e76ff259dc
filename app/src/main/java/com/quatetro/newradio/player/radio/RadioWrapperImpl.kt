/*
 * Keeps radio playback state as LiveData for the screens and the player. setConfig and setStation
 * choose a station, and stationState derives its stream and ad URL. playPlaylistItem swaps in a
 * song file until releasePlaylistItem returns to the station. reloadPlaylist keeps a single IO
 * coroutine that refreshes the playlist and the now-playing media; it runs only while isVisible,
 * set by setActivityVisibility, and restarts on each station change.
 */
package com.quatetro.newradio.player.radio

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AdViewProvider
import androidx.media3.ui.PlayerView
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.player.BaseWrapper
import com.quatetro.newradio.player.MediaState
import com.quatetro.newradio.utils.getBitmap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Holds the chosen station and, while the app is visible, polls its playlist for the song now
 * playing.
 */
class RadioWrapperImpl(application: Application) : BaseWrapper(application), RadioWrapper {

    private val _media = MutableLiveData(MediaState())
    override val media: LiveData<MediaState> = _media
    private val _playerPlayback = MutableLiveData(RadioPlaybackState())
    override val playerPlayback: LiveData<RadioPlaybackState> = _playerPlayback
    private val _playlist = MutableLiveData<List<PlaylistItem>>(emptyList())
    override val playlist: LiveData<List<PlaylistItem>> = _playlist
    private val _showAdUi = MutableLiveData(false)
    override val showAdUi: LiveData<Boolean> = _showAdUi
    private val _adUiData = MutableLiveData<Pair<AdViewProvider, ViewGroup>>()
    override val adUiData: LiveData<Pair<AdViewProvider, ViewGroup>> = _adUiData
    private val _isActivityVisible = MutableLiveData(false)
    override val isActivityVisible: LiveData<Boolean> = _isActivityVisible

    /**
     * Both lists are replaced whole on each setConfig, and readers get no change notification.
     */
    override var stations: List<Station> = emptyList()
        private set
    override var regionStations: List<Station> = emptyList()
        private set

    /**
     * At most one poll runs, because each reload cancels this job before starting another.
     */
    private var playlistJob: Job? = null
    /**
     * Plain copy of visibility that reloadPlaylist can read at once; the LiveData value is only
     * posted and lands later.
     */
    private var isVisible = false

    /**
     * The default region station is chosen first, or the first station when there is none.
     */
    override fun setConfig(config: Config) {
        stations = config.stations
        regionStations = config.regionStations
        // Only regionStations are checked for the default flag. With no stations at all, the
        // method returns without changing any state.
        val station = regionStations.find { it.isDefault } ?: stations.firstOrNull() ?: return
        // The chosen station starts paused, so loading the config does not start playback.
        _playerPlayback.postValue(stationState(station, isPlaying = false))
        _media.postValue(MediaState(stationTitle = station.title, imageUrl = station.cover))
        reloadPlaylist(station)
    }

    override fun setStation(station: Station) {
        // Choosing a station starts it at once and drops any playlist song, since stationState
        // builds a fresh state.
        _playerPlayback.postValue(stationState(station, isPlaying = true))
        _media.postValue(MediaState(stationTitle = station.title, imageUrl = station.cover))
        reloadPlaylist(station)
    }

    override fun playStation() {
        // Does nothing until a station is set; it also returns from a playlist song to the station
        // stream.
        val station = playerPlayback.value?.station ?: return
        _playerPlayback.postValue(stationState(station, isPlaying = true))
    }

    override fun pause() {
        // Only isPlaying changes, so a paused playlist song keeps its file as streamUrl.
        _playerPlayback.postValue(playerPlayback.value?.copy(isPlaying = false))
    }

    override fun playPlaylistItem(item: PlaylistItem) {
        // Keeps the station but plays the song file instead of its stream, and clears the ad tag.
        _playerPlayback.postValue(
            playerPlayback.value?.copy(
                isPlaying = true,
                streamUrl = item.file,
                adUrl = null,
                isPlaylistItem = true,
                playlistItem = item
            )
        )
        // The song's own info replaces the now-playing info; polling leaves it alone while
        // isPlaylistItem is true.
        postMedia(item)
    }

    /**
     * The finished song gives the player back to the station, paused.
     */
    override fun releasePlaylistItem() {
        // Does nothing when no station is set.
        val station = playerPlayback.value?.station ?: return
        _playerPlayback.postValue(stationState(station, isPlaying = false))
    }

    override fun showAdUi(isVisible: Boolean) {
        _showAdUi.postValue(isVisible)
    }

    override fun setAdUiData(playerView: PlayerView, adViewGroup: ViewGroup) {
        _adUiData.postValue(playerView to adViewGroup)
    }

    override fun setActivityVisibility(isVisible: Boolean) {
        this.isVisible = isVisible
        _isActivityVisible.postValue(isVisible)
        // Restarts or stops polling for the current station: becoming visible starts it, and
        // becoming hidden cancels it.
        playerPlayback.value?.station?.let { reloadPlaylist(it) }
    }

    /**
     * The station's default stream (else its first one) and that stream's ad tag.
     */
    private fun stationState(station: Station, isPlaying: Boolean): RadioPlaybackState {
        // For example, streams A (default false) and B (default true) give B; with no default flag
        // A is used, and with no streams both URLs are null. An empty ads string becomes a null
        // adUrl.
        val stream = station.streams.firstOrNull { it.default } ?: station.streams.firstOrNull()
        return RadioPlaybackState(
            isPlaying = isPlaying,
            station = station,
            streamUrl = stream?.url,
            adUrl = stream?.ads?.ifEmpty { null }
        )
    }

    /**
     * Polls while the app is visible. The song now playing is the latest one already started.
     */
    private fun reloadPlaylist(station: Station) {
        playlistJob?.cancel()
        // The cancel comes first, so hiding the app or switching station always stops the old
        // poll, even when no new one starts.
        if (!isVisible) return
        playlistJob = launch {
            while (isActive) {
                // When the fetch returns null data, the previous playlist and media stay, and the
                // poll waits for the next round.
                mainRepository.getPlaylist(station.url).data?.let { items ->
                    _playlist.postValue(items)
                    // For example, items started at 100 and 200, plus a next item at 300, give the
                    // one started at 200.
                    val current = items.filterNot { it.next }.maxByOrNull { it.start }
                    // Skipped while a playlist song plays, so polling does not overwrite that
                    // song's info.
                    if (current != null && playerPlayback.value?.isPlaylistItem != true) postMedia(current)
                }
                // 15 seconds between polls; cancelling the job also interrupts the delay.
                delay(PLAYLIST_RELOAD_PERIOD)
            }
        }
    }

    /**
     * Runs in the wrapper's IO scope, so getBitmap does not block the caller; it returns the
     * launched Job.
     */
    private fun postMedia(item: PlaylistItem) = launch {
        // Reads the published media, which may lag behind values still waiting to be posted.
        val last = media.value
        // The cover is downloaded again only when the song changes
        val bitmap = if (last?.imageUrl == item.image) last.imageBitmap else getBitmap(getApplication<Application>(), item.image)
        // Replaces the whole media state, so position, duration and progress go back to their
        // defaults.
        _media.postValue(
            MediaState(
                streamUrl = playerPlayback.value?.streamUrl.orEmpty(),
                stationTitle = playerPlayback.value?.station?.title.orEmpty(),
                artist = item.artist,
                song = item.song,
                imageUrl = item.image,
                imageBitmap = bitmap,
            )
        )
    }

    companion object {
        private const val PLAYLIST_RELOAD_PERIOD = 15_000L
    }
}
