/*
 * Wires the app's object graph: one NetworkModule supplies the HTTP client, Gson, two Retrofit
 * instances and the two API interfaces, which feed repositories, which feed interactors, which
 * feed presenters. Nearly every provider below the presenters is wrapped in DoubleCheck, so each
 * component instance builds at most one of each object and hands the same one to every presenter
 * that asks. Presenters themselves are built new on each provide call. All provider fields are
 * filled in initialize, which the private constructor runs, so they are set before any presenter
 * method can be called.
 */
package ru.cymeza.newradio.dagger;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.cymeza.newradio.business.RadioInfoInteractor;
import ru.cymeza.newradio.business.RadioInfoInteractor_Factory;
import ru.cymeza.newradio.business.artists.ArtistsInteractor;
import ru.cymeza.newradio.business.artists.ArtistsInteractor_Factory;
import ru.cymeza.newradio.business.broadcasting.BroadcastingGridInteractor;
import ru.cymeza.newradio.business.broadcasting.BroadcastingGridInteractor_Factory;
import ru.cymeza.newradio.business.chart.ChartInteractor;
import ru.cymeza.newradio.business.chart.ChartInteractor_Factory;
import ru.cymeza.newradio.business.city.CityInteractor;
import ru.cymeza.newradio.business.city.CityInteractor_Factory;
import ru.cymeza.newradio.business.feed.FeedInteractor;
import ru.cymeza.newradio.business.feed.FeedInteractor_Factory;
import ru.cymeza.newradio.business.login.LoginInteractor;
import ru.cymeza.newradio.business.login.LoginInteractor_Factory;
import ru.cymeza.newradio.business.player.PlayerInteractor;
import ru.cymeza.newradio.business.player.PlayerInteractor_Factory;
import ru.cymeza.newradio.business.playlist.PlaylistInteractor;
import ru.cymeza.newradio.business.playlist.PlaylistInteractor_Factory;
import ru.cymeza.newradio.business.show.ShowInteractor;
import ru.cymeza.newradio.business.show.ShowInteractor_Factory;
import ru.cymeza.newradio.data.network.IpApi;
import ru.cymeza.newradio.data.network.NewRadioApi;
import ru.cymeza.newradio.data.repositories.ArtistsRepository;
import ru.cymeza.newradio.data.repositories.ArtistsRepository_Factory;
import ru.cymeza.newradio.data.repositories.BroadcastingGridRepository;
import ru.cymeza.newradio.data.repositories.BroadcastingGridRepository_Factory;
import ru.cymeza.newradio.data.repositories.ChartRepository;
import ru.cymeza.newradio.data.repositories.ChartRepository_Factory;
import ru.cymeza.newradio.data.repositories.CityRepository;
import ru.cymeza.newradio.data.repositories.CityRepository_Factory;
import ru.cymeza.newradio.data.repositories.FeedRepository;
import ru.cymeza.newradio.data.repositories.FeedRepository_Factory;
import ru.cymeza.newradio.data.repositories.LoginRepository;
import ru.cymeza.newradio.data.repositories.LoginRepository_Factory;
import ru.cymeza.newradio.data.repositories.PlayerRepository;
import ru.cymeza.newradio.data.repositories.PlayerRepository_Factory;
import ru.cymeza.newradio.data.repositories.PlaylistRepository;
import ru.cymeza.newradio.data.repositories.PlaylistRepository_Factory;
import ru.cymeza.newradio.data.repositories.RadioInfoRepository;
import ru.cymeza.newradio.data.repositories.RadioInfoRepository_Factory;
import ru.cymeza.newradio.data.repositories.ShowRepository;
import ru.cymeza.newradio.data.repositories.ShowRepository_Factory;
import ru.cymeza.newradio.presentation.artists.ArtistsPresenter;
import ru.cymeza.newradio.presentation.broadcasting.BroadcastingPresenter;
import ru.cymeza.newradio.presentation.chart.ChartPresenter;
import ru.cymeza.newradio.presentation.city.CityListPresenter;
import ru.cymeza.newradio.presentation.feed.FeedPresenter;
import ru.cymeza.newradio.presentation.login.LoginPresenter;
import ru.cymeza.newradio.presentation.login.auth.AuthPresenter;
import ru.cymeza.newradio.presentation.login.signin.ForgotPasswordPresenter;
import ru.cymeza.newradio.presentation.login.signup.SignUpPresenter;
import ru.cymeza.newradio.presentation.main.MainPresenter;
import ru.cymeza.newradio.presentation.news.NewsPresenter;
import ru.cymeza.newradio.presentation.notice.NoticePresenter;
import ru.cymeza.newradio.presentation.player.PlayerPresenter;
import ru.cymeza.newradio.presentation.playlist.PlaylistPresenter;
import ru.cymeza.newradio.presentation.presenter.PresenterPresenter;
import ru.cymeza.newradio.presentation.radioInfo.RadioInfoPresenter;
import ru.cymeza.newradio.presentation.show.ShowPresenter;
import ru.cymeza.newradio.presentation.showstab.ShowsTabPresenter;
import ru.cymeza.newradio.ui.activity.MainActivity;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Component-wide provider fields; each is assigned once in initialize and then read by later
   * providers and by the presenter methods.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Retrofit behind NewRadioApi; the separate providePortRetrofitProvider backs IpApi instead.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<NewRadioApi> provideNewRadioApiProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<IpApi> provideIpApiProvider;

  private Provider<Retrofit> providePortRetrofitProvider;

  private Provider<CityRepository> cityRepositoryProvider;

  private Provider<CityInteractor> cityInteractorProvider;

  private Provider<FeedRepository> feedRepositoryProvider;

  private Provider<FeedInteractor> feedInteractorProvider;

  private Provider<PlayerRepository> playerRepositoryProvider;

  private Provider<PlayerInteractor> playerInteractorProvider;

  private Provider<PlaylistRepository> playlistRepositoryProvider;

  private Provider<PlaylistInteractor> playlistInteractorProvider;

  private Provider<ShowRepository> showRepositoryProvider;

  private Provider<ShowInteractor> showInteractorProvider;

  private Provider<ChartRepository> chartRepositoryProvider;

  private Provider<ChartInteractor> chartInteractorProvider;

  private Provider<ArtistsRepository> artistsRepositoryProvider;

  private Provider<ArtistsInteractor> artistsInteractorProvider;

  private Provider<BroadcastingGridRepository> broadcastingGridRepositoryProvider;

  private Provider<BroadcastingGridInteractor> broadcastingGridInteractorProvider;

  private Provider<RadioInfoRepository> radioInfoRepositoryProvider;

  private Provider<RadioInfoInteractor> radioInfoInteractorProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which ensures a
   * non-null NetworkModule before initialize runs.
   */
  private DaggerAppComponent(NetworkModule networkModuleParam) {
    initialize(networkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no modules set, so a default NetworkModule is created.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Statement order matters: each factory captures the provider field value at the moment create
   * is called, so a provider must be assigned before any line that passes it; a field still null
   * there would be stored as null and fail only when get is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam) {
    // OkHttpClient and Gson come first because both Retrofit providers below take them; being
    // memoized, the two Retrofit instances end up sharing one client and one Gson.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Three providers are assigned inline, innermost first: provideRetrofitProvider from client
    // and Gson, then provideNewRadioApiProvider from that Retrofit, then the login repository from
    // the API; the API provider set here is reused by every repository below.
    this.loginRepositoryProvider = DoubleCheck.provider(LoginRepository_Factory.create(provideNewRadioApiProvider = DoubleCheck.provider(NetworkModule_ProvideNewRadioApiFactory.create(networkModuleParam, provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider))))));
    this.loginInteractorProvider = DoubleCheck.provider(LoginInteractor_Factory.create(loginRepositoryProvider));
    // Same inline pattern for the second Retrofit: providePortRetrofitProvider is assigned and at
    // once passed into the IpApi factory, giving IpApi its own Retrofit built from the same client
    // and Gson.
    this.provideIpApiProvider = DoubleCheck.provider(NetworkModule_ProvideIpApiFactory.create(networkModuleParam, providePortRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidePortRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider))));
    // CityRepository is the only repository here that takes two APIs, so it has to follow the
    // assignment of both provideNewRadioApiProvider and provideIpApiProvider.
    this.cityRepositoryProvider = DoubleCheck.provider(CityRepository_Factory.create(provideNewRadioApiProvider, provideIpApiProvider));
    this.cityInteractorProvider = DoubleCheck.provider(CityInteractor_Factory.create(cityRepositoryProvider));
    this.feedRepositoryProvider = DoubleCheck.provider(FeedRepository_Factory.create(provideNewRadioApiProvider));
    this.feedInteractorProvider = DoubleCheck.provider(FeedInteractor_Factory.create(feedRepositoryProvider));
    this.playerRepositoryProvider = DoubleCheck.provider(PlayerRepository_Factory.create(provideNewRadioApiProvider));
    this.playerInteractorProvider = DoubleCheck.provider(PlayerInteractor_Factory.create(playerRepositoryProvider));
    this.playlistRepositoryProvider = DoubleCheck.provider(PlaylistRepository_Factory.create(provideNewRadioApiProvider));
    this.playlistInteractorProvider = DoubleCheck.provider(PlaylistInteractor_Factory.create(playlistRepositoryProvider));
    // Unlike its neighbours this provider is not wrapped in DoubleCheck, so each get builds a new
    // ShowRepository; its only consumer is the memoized ShowInteractor provider on the next line,
    // so one repository is still created per component.
    this.showRepositoryProvider = ShowRepository_Factory.create(provideNewRadioApiProvider);
    this.showInteractorProvider = DoubleCheck.provider(ShowInteractor_Factory.create(showRepositoryProvider));
    this.chartRepositoryProvider = DoubleCheck.provider(ChartRepository_Factory.create(provideNewRadioApiProvider));
    this.chartInteractorProvider = DoubleCheck.provider(ChartInteractor_Factory.create(chartRepositoryProvider));
    this.artistsRepositoryProvider = DoubleCheck.provider(ArtistsRepository_Factory.create(provideNewRadioApiProvider));
    this.artistsInteractorProvider = DoubleCheck.provider(ArtistsInteractor_Factory.create(artistsRepositoryProvider));
    this.broadcastingGridRepositoryProvider = DoubleCheck.provider(BroadcastingGridRepository_Factory.create(provideNewRadioApiProvider));
    this.broadcastingGridInteractorProvider = DoubleCheck.provider(BroadcastingGridInteractor_Factory.create(broadcastingGridRepositoryProvider));
    this.radioInfoRepositoryProvider = DoubleCheck.provider(RadioInfoRepository_Factory.create(provideNewRadioApiProvider));
    this.radioInfoInteractorProvider = DoubleCheck.provider(RadioInfoInteractor_Factory.create(radioInfoRepositoryProvider));
  }

  @Override
  public LoginPresenter provideLoginPresenter() {
    return new LoginPresenter(loginInteractorProvider.get());
  }

  @Override
  public FeedPresenter provideFeedPresenter() {
    return new FeedPresenter(cityInteractorProvider.get());
  }

  @Override
  public NewsPresenter provideNewsPresenter() {
    return new NewsPresenter(feedInteractorProvider.get());
  }

  @Override
  public NoticePresenter provideNoticePresenter() {
    return new NoticePresenter(feedInteractorProvider.get());
  }

  @Override
  public CityListPresenter provideCityListPresenter() {
    return new CityListPresenter(cityInteractorProvider.get());
  }

  @Override
  public MainPresenter provideMainPresenter() {
    // The first get on either interactor provider lazily builds its whole chain, down to the
    // OkHttpClient, if no earlier call has done so.
    return new MainPresenter(cityInteractorProvider.get(), loginInteractorProvider.get());
  }

  @Override
  public AuthPresenter provideAuthPresenter() {
    return new AuthPresenter(loginInteractorProvider.get());
  }

  @Override
  public ForgotPasswordPresenter provideSignInPresenter() {
    return new ForgotPasswordPresenter(loginInteractorProvider.get());
  }

  @Override
  public SignUpPresenter provideSignUpPresenter() {
    return new SignUpPresenter(loginInteractorProvider.get());
  }

  @Override
  public PlayerPresenter providePlayerPresenter() {
    // Argument order follows PlayerPresenter's constructor, player interactor first;
    // PlaylistPresenter below takes the same two shared objects in reverse order.
    return new PlayerPresenter(playerInteractorProvider.get(), playlistInteractorProvider.get());
  }

  @Override
  public PlaylistPresenter providePlaylistPresenter() {
    return new PlaylistPresenter(playlistInteractorProvider.get(), playerInteractorProvider.get());
  }

  @Override
  public ShowsTabPresenter provideShowTabPresenter() {
    return new ShowsTabPresenter(showInteractorProvider.get());
  }

  @Override
  public ShowPresenter provideShowPresenter() {
    // feedInteractorProvider yields the same FeedInteractor already handed to the news and notice
    // presenters.
    return new ShowPresenter(showInteractorProvider.get(), feedInteractorProvider.get());
  }

  @Override
  public ChartPresenter provideChartPresenter() {
    // playerInteractorProvider is shared by the player, playlist, chart and artists presenters, so
    // all four work with one PlayerInteractor within this component.
    return new ChartPresenter(chartInteractorProvider.get(), playerInteractorProvider.get());
  }

  @Override
  public PresenterPresenter providePresenterPresenter() {
    return new PresenterPresenter(showInteractorProvider.get());
  }

  @Override
  public ArtistsPresenter provideArtistsPresenter() {
    return new ArtistsPresenter(artistsInteractorProvider.get(), playerInteractorProvider.get());
  }

  @Override
  public BroadcastingPresenter provideBroadcastingPresenter() {
    return new BroadcastingPresenter(broadcastingGridInteractorProvider.get());
  }

  @Override
  public RadioInfoPresenter provideRadioInfoPresenter() {
    return new RadioInfoPresenter(radioInfoInteractorProvider.get());
  }

  @Override
  public void inject(MainActivity activity) {
  }

  /**
   * Collects modules before building; only a NetworkModule is kept, and it may be left unset.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null argument still throws NullPointerException even though the module is then dropped.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Null is rejected at once rather than being replaced by the default in build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      // Falling back here means initialize never receives null; calling build twice on one builder
      // gives both components the same NetworkModule instance.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(networkModule);
    }
  }
}
