/*
 * Registers the screen and dialog view models with Koin; each entry builds one from dependencies
 * that get() resolves from the loaded Koin modules.
 */
package com.quatetro.newradio.locator

import com.quatetro.newradio.presentation.dialog.forgotpassword.ResetPasswordViewModel
import com.quatetro.newradio.presentation.dialog.login.LoginViewModel
import com.quatetro.newradio.presentation.dialog.news_detail.NewsDetailViewModel
import com.quatetro.newradio.presentation.dialog.player.ExoPlayerViewModel
import com.quatetro.newradio.presentation.dialog.playlist.PlaylistViewModel
import com.quatetro.newradio.presentation.dialog.registration.RegistrationViewModel
import com.quatetro.newradio.presentation.root.RootViewModel
import com.quatetro.newradio.presentation.screen.charts.ChartsViewModel
import com.quatetro.newradio.presentation.screen.news.NewsViewModel
import com.quatetro.newradio.presentation.screen.pager.PagerViewModel
import com.quatetro.newradio.presentation.screen.player.PlayerViewModel
import com.quatetro.newradio.presentation.screen.podcast.PodcastViewModel
import com.quatetro.newradio.presentation.screen.splash.SplashViewModel
import org.koin.dsl.module

/**
 * Every entry is a factory, so each request creates a new view model rather than reusing a shared
 * one.
 */
val viewModelModule = module {
    factory { SplashViewModel(get()) }
    factory { RootViewModel(get()) }
    // Each get() fills one constructor argument by its expected type; a missing definition fails
    // only when this view model is requested.
    factory { PlayerViewModel(get(),get()) }
    factory { ChartsViewModel(get(),get()) }
    factory { PodcastViewModel(get(),get()) }
    factory { NewsViewModel(get(),get()) }
    // Needs no arguments, so it depends on nothing in the graph.
    factory { PlaylistViewModel() }
    factory { PagerViewModel(get()) }
    factory { LoginViewModel(get(),get()) }
    factory { RegistrationViewModel(get()) }
    factory { ResetPasswordViewModel(get()) }
    factory { NewsDetailViewModel(get(),get()) }
    factory { ExoPlayerViewModel(get(),get()) }
}
