/*
 * Fetches the broadcast schedule on each getSchedule call and forwards the map unchanged to
 * viewState. The subscription lives until the presenter is destroyed.
 */
package ru.cymeza.newradio.presentation.broadcasting

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.broadcasting.BroadcastingGridInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class BroadcastingPresenter @Inject constructor(
    private val broadcasting: BroadcastingGridInteractor
) : BasePresenter<BroadcastingView>() {

    fun getSchedule() {
        broadcasting.getSchedule()
            .decorate()
            .subscribe({
                Log.d("BROADCASTING", it.toString())
                viewState.initView(it)
            }, ::onError
            )
            .disposeOnDestroy()
    }

    /**
     * On failure there is no retry and no view update; only a stack trace is printed.
     */
    private fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
