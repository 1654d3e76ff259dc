/*
 * Dagger Factory that constructs a FeedInteractor around a FeedRepository obtained from its
 * provider.
 */
package ru.cymeza.newradio.business.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.FeedRepository;

public final class FeedInteractor_Factory implements Factory<FeedInteractor> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedInteractor_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public FeedInteractor get() {
    // Resolves the provider on each call, so two calls yield two interactors, which may share a
    // repository if the provider returns the same one.
    return newInstance(feedRepositoryProvider.get());
  }

  public static FeedInteractor_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new FeedInteractor_Factory(feedRepositoryProvider);
  }

  public static FeedInteractor newInstance(FeedRepository feedRepository) {
    return new FeedInteractor(feedRepository);
  }
}
