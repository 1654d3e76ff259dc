/*
 * Sits between the artists presenter and its views: each call is wrapped as a command, recorded in
 * the command queue, then applied to every attached view. Under AddToEndStrategy, commands stay
 * queued, so a newly attached view replays each earlier call in order.
 */
package ru.cymeza.newradio.presentation.artists

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `ArtistsView$$State` : ArtistsView, MvpViewState<ArtistsView>() {
    override fun initView(artist: NewRadioApi.ArtistResponse?) {
        val command = InitViewCommand(artist)
        mViewCommands.beforeApply(command)

        // With no view attached, beforeApply has already recorded the command, so it is delivered
        // when a view attaches; afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.initView(artist)
        }

        mViewCommands.afterApply(command)
    }

    override fun initGridArtists(response: List<NewRadioApi.ArtistsResponse>) {
        val command = InitGridArtistsCommand(response)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.initGridArtists(response)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitViewCommand(val artist: NewRadioApi.ArtistResponse?) :
        ViewCommand<ArtistsView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArtistsView) {
            mvpView.initView(artist)
        }
    }

    inner class InitGridArtistsCommand(val response: List<NewRadioApi.ArtistsResponse>) :
        ViewCommand<ArtistsView>("initGridArtists", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArtistsView) {
            mvpView.initGridArtists(response)
        }
    }
}
