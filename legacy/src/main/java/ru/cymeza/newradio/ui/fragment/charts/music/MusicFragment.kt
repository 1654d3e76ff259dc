/*
 * Shows one charts page, either the new chart or the top chart, chosen by the TYPE_FRAGMENT
 * argument that getInstance stores. Each onResume creates a fresh player through PlayerManager,
 * clears the list and asks ChartPresenter for the matching chart with the stored token. Results
 * arrive through initRecyclerView, which fills a FlexibleAdapter with MusicItems. Each item holds
 * this fragment as its PlaylistCallback, so like, dislike and cancel taps reach the presenter with
 * the current token. A rating error with no token opens a registration dialog that calls the
 * parent ChartsFragment, so this fragment must be a child of one.
 */
package ru.cymeza.newradio.ui.fragment.charts.music

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_hitparad.*
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.model.MarkSong
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.chart.ChartPresenter
import ru.cymeza.newradio.presentation.chart.ChartView
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.charts.ChartsFragment
import ru.cymeza.newradio.ui.fragment.charts.music.items.MusicItems
import ru.cymeza.newradio.ui.fragment.playlist.items.PlaylistCallback
import ru.cymeza.newradio.util.PrefManager
import ru.cymeza.newradio.util.manager.PlayerManager

class MusicFragment : NewRadioMvpFragment(),
        ChartView,
        PlaylistCallback, PlayerManager.PlayerCallback {


    companion object {
        const val TAG = "MusicFragment"
        const val ARG_NEW_CHART = "new_chart"
        const val ARG_TOP_CHART = "top_chart"
        const val TYPE_FRAGMENT = "type_fragment"

        /**
         * Expected values are ARG_NEW_CHART or ARG_TOP_CHART; any other string makes reloadView
         * send no request.
         */
        fun getInstance(type: String): MusicFragment {
            val musicFragment = MusicFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_FRAGMENT, type)
            musicFragment.arguments = bundle
            return musicFragment
        }
    }

    /**
     * Set by Moxy through the generated binder before use; the instance comes from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: ChartPresenter

    @ProvidePresenter
    fun providePresenter(): ChartPresenter {
        // The presenter comes from the application's component rather than a constructor, so its
        // dependencies are wired there.
        return NewRadioApp.component.provideChartPresenter()
    }

    /**
     * Created once per fragment instance and reused across resumes; each reload clears it first so
     * items are not duplicated.
     */
    private var flexAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(ArrayList())
    /**
     * Stays empty until onViewCreated reads the arguments.
     */
    private var typeFragment = ""
    private lateinit var playerManager: PlayerManager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hitparad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerManager = PlayerManager(context!!, this)
        // A missing key becomes an empty string, which matches neither chart type.
        typeFragment = arguments!!.getString(TYPE_FRAGMENT) ?: ""
        playerManager = PlayerManager(context!!, this)

    }

    override fun initRecyclerView(list: List<NewRadioApi.Music>) {
        // Top-chart items get TYPE_WITH_POSITION, new-chart items TYPE_WITHOUT_POSITION; each item
        // is also told whether a non-blank token exists.
        if (typeFragment == ARG_TOP_CHART)
            // Items are appended, so a previous clear is what keeps the list from growing across
            // reloads.
            list.forEach { flexAdapter.addItem(MusicItems(context, this,
                    it, !PrefManager.getString(PrefManager.ARG_TOKEN).isBlank(), MusicItems.TypePlayer.TYPE_WITH_POSITION, playerManager)) }
        else list.forEach {
            flexAdapter.addItem(MusicItems(context, this,
                    it, !PrefManager.getString(PrefManager.ARG_TOKEN).isBlank(), MusicItems.TypePlayer.TYPE_WITHOUT_POSITION, playerManager))
        }

        // Layout manager and adapter are reassigned on every result; the adapter object itself
        // stays the same.
        rvChart.setHasFixedSize(true)
        rvChart.layoutManager = LinearLayoutManager(rvChart.context, RecyclerView.VERTICAL, false)
        rvChart.adapter = flexAdapter

    }

    override fun onPause() {
        super.onPause()
        // Paired with newPlayer in onResume, so a player exists only while the page is resumed.
        playerManager.releasePlayer()
    }

    override fun playAudio(audio: String, progressBar: ContentLoadingProgressBar, pbLoadSong: ProgressBar, time: TextView, pauseImage: ImageView) {

    }

    override fun showToast(message: String) {
        Log.d(TAG, "showToast: $message")
        // LENGTH_LONG toast, with the same message also logged under TAG.
        Toast.makeText(context, message, Toast.LENGTH_LONG)
                .show()
    }

    override fun cancelRating(id: Int) {
        // The token is read at call time; a blank token is passed through as is, and the resulting
        // error reaches showErrorMarkingSong.
        presenter.sendCancelMark(PrefManager.getString(PrefManager.ARG_TOKEN), id)
    }

    override fun likeRating(id: Int) {
        presenter.sendLike(PrefManager.getString(PrefManager.ARG_TOKEN), id)
    }

    override fun dislikeRating(id: Int) {
        presenter.sendDislike(PrefManager.getString(PrefManager.ARG_TOKEN), id)


    }

    override fun sendMarkSong(state: MarkSong, id: Int, song: Song?) {

    }

    override fun showErrorMarkingSong() {
        // A blank token is treated as not registered and offers login; with a token the failure is
        // reported only as a toast.
        if (PrefManager.getString(PrefManager.ARG_TOKEN).isBlank()) {
            val alertDialog = AlertDialog.Builder(activity)
            alertDialog.setTitle(getString(R.string.you_are_nt_registered))
            alertDialog.setMessage(getString(R.string.for_reiting_song_reg))
            alertDialog.setPositiveButton(getString(R.string.registration)) { dialog, which ->
                (parentFragment as ChartsFragment).startLogin()
            }
            // The negative button only dismisses the dialog.
            alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, which -> }
            alertDialog.create().show()
        } else {
            showToast(getString(R.string.song_cant_be_liked))
        }
    }

    override fun showMessage(message: String) {

    }

    override fun onResume() {
        super.onResume()
        // The player is recreated before reloading so the new MusicItems receive a live
        // playerManager.
        playerManager.newPlayer()
        flexAdapter.clear()
        reloadView()
    }

    override fun showErrorSongIsNull() {
        // Fixed-text long toast, not a string resource.
        Toast.makeText(context, "Аудиозапись отсутствует", Toast.LENGTH_LONG).show()
    }

    override fun requestAudioFocus() {

    }

    override fun returnAudioFocus() {

    }

    private fun reloadView() {
        flexAdapter.clear()
        // An unrecognized type matches no branch, so no request is sent and the list stays empty.
        when (typeFragment) {
            ARG_NEW_CHART -> presenter.getNewChart(PrefManager.getString(PrefManager.ARG_TOKEN))
            ARG_TOP_CHART -> presenter.getTopChart(PrefManager.getString(PrefManager.ARG_TOKEN))
        }
    }


}
