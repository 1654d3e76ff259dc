/*
 * Maps each presenter class to one ViewStateProvider, and each activity or fragment class to a
 * list of presenter binders. Both maps are filled once in the static initializer when the class
 * loads and are only read afterwards. getViewState asks the registered provider for a view state,
 * and getPresenterBinders returns the stored list. Both give null for a class that has no entry.
 * getStrategy returns null for any class. Lookups match exact Class objects, so a subclass of a
 * registered presenter or view finds nothing.
 */
package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What moxy-compiler would generate: each presenter's view state provider and each view's presenter
 * binders. Strategies are left to ViewCommands, which creates them itself.
 */
public final class MoxyReflector {
  /**
   * Holds 18 entries. Each provider is made eagerly at class load, and that one instance serves
   * every call for its presenter.
   */
  private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();
  /**
   * Holds 17 entries, each a one-element list typed as List<Object>, so callers must cast the
   * binder to its real type.
   */
  private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

  static {
    sViewStateProviders.put(ru.cymeza.newradio.presentation.artists.ArtistsPresenter.class, new ru.cymeza.newradio.presentation.artists.ArtistsPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.broadcasting.BroadcastingPresenter.class, new ru.cymeza.newradio.presentation.broadcasting.BroadcastingPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.chart.ChartPresenter.class, new ru.cymeza.newradio.presentation.chart.ChartPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.city.CityListPresenter.class, new ru.cymeza.newradio.presentation.city.CityListPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.feed.FeedPresenter.class, new ru.cymeza.newradio.presentation.feed.FeedPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.login.LoginPresenter.class, new ru.cymeza.newradio.presentation.login.LoginPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.login.auth.AuthPresenter.class, new ru.cymeza.newradio.presentation.login.auth.AuthPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.login.signin.ForgotPasswordPresenter.class, new ru.cymeza.newradio.presentation.login.signin.ForgotPasswordPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.login.signup.SignUpPresenter.class, new ru.cymeza.newradio.presentation.login.signup.SignUpPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.main.MainPresenter.class, new ru.cymeza.newradio.presentation.main.MainPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.news.NewsPresenter.class, new ru.cymeza.newradio.presentation.news.NewsPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.notice.NoticePresenter.class, new ru.cymeza.newradio.presentation.notice.NoticePresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.player.PlayerPresenter.class, new ru.cymeza.newradio.presentation.player.PlayerPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.playlist.PlaylistPresenter.class, new ru.cymeza.newradio.presentation.playlist.PlaylistPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.presenter.PresenterPresenter.class, new ru.cymeza.newradio.presentation.presenter.PresenterPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.radioInfo.RadioInfoPresenter.class, new ru.cymeza.newradio.presentation.radioInfo.RadioInfoPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.show.ShowPresenter.class, new ru.cymeza.newradio.presentation.show.ShowPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.cymeza.newradio.presentation.showstab.ShowsTabPresenter.class, new ru.cymeza.newradio.presentation.showstab.ShowsTabPresenter$$ViewStateProvider());

    // Collections.singletonList rejects add and remove, so callers cannot change a shared entry.
    sPresenterBinders.put(ru.cymeza.newradio.ui.activity.LoginActivity.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.activity.LoginActivity$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.activity.MainActivity.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.activity.MainActivity$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.activity.city.CityListActivity.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.activity.city.CityListActivity$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.artists.ArtistsFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.artists.ArtistsFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.broadcasting.BroadcastTabFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.broadcasting.BroadcastTabFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.charts.music.MusicFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.charts.music.MusicFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.feed.FeedFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.feed.FeedFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.inforadio.InfoRadioFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.inforadio.InfoRadioFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.login.AuthFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.login.AuthFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.login.ForgotPasswordFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.login.ForgotPasswordFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.login.SignUpFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.login.SignUpFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.news.NewsFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.news.NewsFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.notice.NoticeFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.notice.NoticeFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.player.PlayerFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.player.PlayerFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.playlist.PlaylistFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.playlist.PlaylistFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.shows.ShowFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.shows.ShowFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.cymeza.newradio.ui.fragment.shows.ShowsTabFragment.class, Collections.<Object>singletonList(new ru.cymeza.newradio.ui.fragment.shows.ShowsTabFragment$$PresentersBinder()));
  }

  public static Object getViewState(Class<?> presenterClass) {
    // HashMap.get compares Class objects, which are unique per loaded class. Passing a subclass of
    // ChartPresenter, for example, returns null.
    ViewStateProvider provider = sViewStateProviders.get(presenterClass);
    // Each call asks the provider again; whether that makes a new view state is up to the
    // provider.
    return provider == null ? null : provider.getViewState();
  }

  public static List<Object> getPresenterBinders(Class<?> delegated) {
    // Returns the stored list itself rather than a copy, or null for an unregistered class.
    return sPresenterBinders.get(delegated);
  }

  public static Object getStrategy(Class<?> strategyClass) {
    // The argument is ignored, and the result is null for every class.
    return null;
  }
}
