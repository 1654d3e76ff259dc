/*
 * Root Dagger graph built from AppModule and NetworkModule. It injects members into MainActivity
 * and exposes factory methods that hand out presenters, with Dagger resolving their dependencies
 * from those two modules. Because the component is @Singleton, it keeps one instance of each
 * singleton-scoped binding for as long as the component object lives.
 */
package ru.cymeza.newradio.dagger

import dagger.Component
import javax.inject.Singleton
import ru.cymeza.newradio.presentation.artists.ArtistsPresenter
import ru.cymeza.newradio.presentation.broadcasting.BroadcastingPresenter
import ru.cymeza.newradio.presentation.chart.ChartPresenter
import ru.cymeza.newradio.presentation.city.CityListPresenter
import ru.cymeza.newradio.presentation.feed.FeedPresenter
import ru.cymeza.newradio.presentation.login.LoginPresenter
import ru.cymeza.newradio.presentation.login.auth.AuthPresenter
import ru.cymeza.newradio.presentation.login.signin.ForgotPasswordPresenter
import ru.cymeza.newradio.presentation.login.signup.SignUpPresenter
import ru.cymeza.newradio.presentation.main.MainPresenter
import ru.cymeza.newradio.presentation.news.NewsPresenter
import ru.cymeza.newradio.presentation.notice.NoticePresenter
import ru.cymeza.newradio.presentation.player.PlayerPresenter
import ru.cymeza.newradio.presentation.playlist.PlaylistPresenter
import ru.cymeza.newradio.presentation.presenter.PresenterPresenter
import ru.cymeza.newradio.presentation.radioInfo.RadioInfoPresenter
import ru.cymeza.newradio.presentation.show.ShowPresenter
import ru.cymeza.newradio.presentation.showstab.ShowsTabPresenter
import ru.cymeza.newradio.ui.activity.MainActivity

@Component(modules = arrayOf(AppModule::class
        , NetworkModule::class))
@Singleton
interface AppComponent{
    fun inject(target: MainActivity)

    /**
     * Unscoped presenters are created anew on each call; singleton-scoped ones come back as the
     * same instance.
     */
    fun provideMainPresenter(): MainPresenter
    fun providePlaylistPresenter(): PlaylistPresenter
    fun providePlayerPresenter(): PlayerPresenter
    fun provideRadioInfoPresenter(): RadioInfoPresenter
    fun provideCityListPresenter(): CityListPresenter
    fun provideNewsPresenter(): NewsPresenter
    fun provideNoticePresenter(): NoticePresenter
    fun provideChartPresenter(): ChartPresenter
    fun provideShowTabPresenter(): ShowsTabPresenter
    fun provideArtistsPresenter(): ArtistsPresenter
    fun provideFeedPresenter(): FeedPresenter
    fun provideBroadcastingPresenter(): BroadcastingPresenter
    fun provideShowPresenter(): ShowPresenter
    fun providePresenterPresenter(): PresenterPresenter

    fun provideLoginPresenter(): LoginPresenter
    fun provideSignInPresenter(): ForgotPasswordPresenter
    fun provideSignUpPresenter(): SignUpPresenter
    fun provideAuthPresenter(): AuthPresenter
}
