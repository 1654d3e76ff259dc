/*
 * Keeps the "new" and "top" chart lists and the chart player's state, and exposes them as LiveData
 * for the UI and the player. setConfig stores the routes and loads both lists through
 * mainRepository in coroutines started by BaseWrapper. Once the top list loads, its first item is
 * preselected if nothing is selected yet. setChartsNew and setChartsTop switch the active list and
 * restore the item last chosen in it, and nextChart and previousChart step within that list.
 * startChart, play and pause update chartsPlayback and emit ChartsPlayerEvent values for the
 * player. LiveData values are published with postValue, so reading .value right after a post may
 * still return the old value.
 */
package com.quatetro.newradio.player.charts

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.player.BaseWrapper
import com.quatetro.newradio.player.MediaState
import com.quatetro.newradio.presentation.base.SingleLiveEvent
import com.quatetro.newradio.utils.getBitmap
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ChartsWrapperImpl(application: Application) : BaseWrapper(application), ChartsWrapper {

    private val _topCharts = MutableLiveData<List<ChartItem>>(emptyList())
    override val topCharts: LiveData<List<ChartItem>> = _topCharts

    private val _newCharts = MutableLiveData<List<ChartItem>>(emptyList())
    override val newCharts: LiveData<List<ChartItem>> = _newCharts
    /**
     * Stays null until setConfig runs, and until then resetCharts does nothing.
     */
    private var config: Config? = null
    private val _media = MutableLiveData(MediaState())
    override val media: LiveData<MediaState> = _media
    private val _chartsPlayback = MutableLiveData(ChartsPlaybackState())
    override val chartsPlayback: LiveData<ChartsPlaybackState> = _chartsPlayback
    /**
     * Starts as CHART_TOP, so nextChart and previousChart work on the top list before either
     * setCharts method is called.
     */
    private val _currentChartName = MutableLiveData<String>(CHART_TOP)
    override val currentChartName: LiveData<String> = _currentChartName
    private val _playerEvent = SingleLiveEvent<ChartsPlayerEvent>()
    override val playerEvent: LiveData<ChartsPlayerEvent> = _playerEvent

    private val _isActivityVisible = SingleLiveEvent<Boolean>()
    override val isActivityVisible: LiveData<Boolean> = _isActivityVisible

    /**
     * The last item chosen in each list, kept so that switching lists restores the position in
     * that list instead of starting again from its first item.
     */
    private var currentNewChartItem: ChartItem? = null
    private var currentTopChartItem: ChartItem? = null

    override fun setConfig(config: Config) {
        this.config = config
        getChartsNew(config.routes.chartNew)
        getChartsTop(config.routes.chartTop)
    }

    override fun resetCharts() {
        if (config != null) {
            getChartsNew(config!!.routes.chartNew)
            getChartsTop(config!!.routes.chartTop)
        }
    }

    override fun setChartsNew() {
        _currentChartName.postValue(CHART_NEW)
        if (currentNewChartItem != null) {
            // isPlaying becomes true only when the two flags differ. After play() both flags are
            // true, and after pause() both are false, so in either case the result here is false.
            // With isPreviousPlaying true and isPlaying false, it is true.
            val updatedData = _chartsPlayback.value?.copy(
                isPlaying = _chartsPlayback.value?.isPreviousPlaying != _chartsPlayback.value?.isPlaying,
                item = currentNewChartItem
            )
            // updatedData is null only when chartsPlayback holds no value, and then the code falls
            // through to choose the first item.
            if (updatedData != null) {
                _chartsPlayback.postValue(updatedData)
                return
            }
        }
        // No item has been remembered for this list, so the first one is taken. An empty or
        // unloaded list gives null, which clears the selected item.
        currentNewChartItem = newCharts.value?.firstOrNull()
        _chartsPlayback.postValue(
            _chartsPlayback.value?.copy(
                item = currentNewChartItem,
                isPlaying = _chartsPlayback.value?.isPreviousPlaying != _chartsPlayback.value?.isPlaying
            )
        )
    }

    private fun getChartsNew(url: String) {
        launch {
            // When the response has no data, the existing list is left unchanged.
            mainRepository.getCharts(url).data?.let {
                _newCharts.postValue(it)
            }
        }
    }

    override fun setChartsTop() {
        _currentChartName.postValue(CHART_TOP)
        if (currentTopChartItem != null) {
            val updatedData = _chartsPlayback.value?.copy(
                isPlaying = _chartsPlayback.value?.isPreviousPlaying != _chartsPlayback.value?.isPlaying,
                item = currentTopChartItem
            )
            if (updatedData != null) {
                _chartsPlayback.postValue(updatedData)
                return
            }
        }
        currentTopChartItem = topCharts.value?.firstOrNull()
        _chartsPlayback.postValue(
            _chartsPlayback.value?.copy(
                item = currentTopChartItem,
                isPlaying = _chartsPlayback.value?.isPreviousPlaying != _chartsPlayback.value?.isPlaying
            )
        )
    }

    private fun getChartsTop(url: String) {
        launch {
            mainRepository.getCharts(url).data?.let {
                _topCharts.postValue(it)
                // Nothing selected yet: preselect the first top chart
                if (_chartsPlayback.value?.item == null) {
                    // Recorded as the remembered top item too, so a later setChartsTop restores it
                    // instead of choosing again.
                    currentTopChartItem = it.firstOrNull()
                    _chartsPlayback.postValue(
                        _chartsPlayback.value?.copy(
                            item = currentTopChartItem
                        )
                    )
                }
            }
        }
    }

    override fun nextChart() {
        // Does nothing while no item is selected.
        val currentItem = _chartsPlayback.value?.item ?: return
        // Any other chart name is ignored.
        when (currentChartName.value) {
            CHART_NEW -> {
                newCharts.value?.let { list ->
                    handleNextChart(list, currentItem)
                }
            }

            CHART_TOP -> {
                topCharts.value?.let { list ->
                    handleNextChart(list, currentItem)
                }
            }
        }
    }

    private fun handleNextChart(list: List<ChartItem>, currentItem: ChartItem) {
        // Matched by id: the current item may differ from the list's copy in isSelected or liked.
        // If the item is missing, the index is -1, so "next" jumps to the first item and
        // "previous" finds nothing.
        val index = list.indexOfFirst { it.id == currentItem.id }
        // There is no wraparound. In a three-item list, index 2 gives 3, getOrNull returns null,
        // and nothing happens.
        val nextChart = list.getOrNull(index + 1)
        nextChart?.let { chart ->
            _chartsPlayback.postValue(_chartsPlayback.value?.copy(item = chart, currentPlayItem = chart))
            // Updates the remembered item of the active list, so switching lists and back keeps
            // this position.
            handleCurrentChart(chart)
            // Loading the bitmap suspends, so media and the continue event are sent from a
            // coroutine after the state post.
            launch {
                postMedia(chart)
                // The post above does not change isPlaying, so the check holds whether or not it
                // has been applied yet.
                if (_chartsPlayback.value?.isPlaying == true) {
                    _playerEvent.postValue(
                        ChartsPlayerEvent.ContinuePlay(chart.preview)
                    )
                }
            }
        }
    }

    override fun previousChart() {
        val currentItem = _chartsPlayback.value?.item ?: return
        when (currentChartName.value) {
            CHART_NEW -> {
                newCharts.value?.let { list ->
                    handlePreviousChart(list, currentItem)
                }
            }

            CHART_TOP -> {
                topCharts.value?.let { list ->
                    handlePreviousChart(list, currentItem)
                }
            }
        }
    }

    private fun handlePreviousChart(list: List<ChartItem>, currentItem: ChartItem) {
        // The item is matched by id, the same way as in handleNextChart.
        val index = list.indexOfFirst { it.id == currentItem.id }
        // At the first item, index 0 gives -1, so getOrNull returns null and nothing changes.
        val previousChart = list.getOrNull(index - 1)
        previousChart?.let { chart ->
            _chartsPlayback.postValue(_chartsPlayback.value?.copy(item = chart, currentPlayItem = chart))
            handleCurrentChart(chart)
            launch {
                postMedia(chart)
                if (_chartsPlayback.value?.isPlaying == true) {
                    _playerEvent.postValue(
                        ChartsPlayerEvent.ContinuePlay(chart.preview)
                    )
                }
            }
        }
    }

    /**
     * The item is stored under whichever list is currently active, as named by currentChartName,
     * not under the list it came from.
     */
    private fun handleCurrentChart(chart: ChartItem) = when (currentChartName.value) {
        CHART_NEW -> {
            currentNewChartItem = chart
        }

        CHART_TOP -> {
            currentTopChartItem = chart
        }

        else -> Unit
    }


    override fun likeChart(item: ChartItem) {
        // The matching item object is changed in place, and the same list instance is posted again
        // so that observers get notified. An id found in both lists is flagged in both. When there
        // is no match, the list is still posted again.
        topCharts.value?.firstOrNull { it.id == item.id }?.liked = true
        _topCharts.postValue(topCharts.value)

        newCharts.value?.firstOrNull { it.id == item.id }?.liked = true
        _newCharts.postValue(newCharts.value)
    }

    override fun disLikeChart(item: ChartItem) {
        // Mirrors likeChart and clears the flag in both lists.
        topCharts.value?.firstOrNull { it.id == item.id }?.liked = false
        _topCharts.postValue(topCharts.value)

        newCharts.value?.firstOrNull { it.id == item.id }?.liked = false
        _newCharts.postValue(newCharts.value)
    }

    override fun pause() {
        // Both flags are set equal. The setCharts methods read that as "not playing" when they
        // derive isPlaying.
        _chartsPlayback.postValue(_chartsPlayback.value?.copy(isPlaying = false, isPreviousPlaying = false))
        _playerEvent.postValue(ChartsPlayerEvent.Pause)
    }

    override fun play() {
        _chartsPlayback.postValue(_chartsPlayback.value?.copy(isPlaying = true, isPreviousPlaying = true))
        // The URL comes from the current state value. If the state is null, an empty string is
        // sent instead.
        _playerEvent.postValue(ChartsPlayerEvent.ContinuePlay(_chartsPlayback.value?.streamUrl ?: ""))
    }

    override fun setActivityVisibility(isVisible: Boolean) {
        _isActivityVisible.postValue(isVisible)
    }

    /**
     * Runs the steps in order: media is posted first, then the remembered item and the playback
     * state are updated, and the Start event comes last.
     */
    override fun startChart(item: ChartItem) {
        launch {
            postMedia(item)
            // This runs before the state post below, so the active list remembers the started item
            // even if the state update is not applied yet.
            handleCurrentChart(item)
            _chartsPlayback.postValue(
                _chartsPlayback.value?.copy(
                    isPlaying = true,
                    isPreviousPlaying = true,
                    item = item,
                    currentPlayItem = item,
                )
            )
            _playerEvent.postValue(ChartsPlayerEvent.Start(item.preview))
        }
    }

    /**
     * Posted before the player event, so the notification that event rebuilds shows the item.
     */
    private suspend fun postMedia(item: ChartItem) {
        // getBitmap suspends, which is why this function must be called from a coroutine.
        val bitmap = getBitmap(getApplication<Application>(), item.image)
        // item.duration is in seconds and is converted to milliseconds for MediaState. For
        // example, 210 becomes 210000.
        val duration = TimeUnit.SECONDS.toMillis(item.duration.toLong())
        // streamUrl is blanked, and the song, artist, image and duration are replaced with the
        // chart item's values.
        _media.postValue(
            _media.value?.copy(
                streamUrl = "",
                song = item.name,
                artist = item.artist,
                imageUrl = item.image,
                imageBitmap = bitmap,
                duration = duration,
            )
        )
    }

    /**
     * These names are the values stored in currentChartName and compared in nextChart,
     * previousChart and handleCurrentChart.
     */
    companion object {
        private const val CHART_NEW = "new"
        private const val CHART_TOP = "top"
    }

}
