/*
 * Dagger factory wiring ChartRepository into ChartInteractor; the provider is stored at
 * construction and only consulted when get is invoked.
 */
package ru.cymeza.newradio.business.chart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.ChartRepository;

public final class ChartInteractor_Factory implements Factory<ChartInteractor> {
  private final Provider<ChartRepository> chartRepositoryProvider;

  public ChartInteractor_Factory(Provider<ChartRepository> chartRepositoryProvider) {
    this.chartRepositoryProvider = chartRepositoryProvider;
  }

  @Override
  public ChartInteractor get() {
    // Every invocation yields a distinct ChartInteractor built by newInstance around whatever
    // repository the provider returns at that moment.
    return newInstance(chartRepositoryProvider.get());
  }

  public static ChartInteractor_Factory create(
      Provider<ChartRepository> chartRepositoryProvider) {
    return new ChartInteractor_Factory(chartRepositoryProvider);
  }

  public static ChartInteractor newInstance(ChartRepository chartRepository) {
    return new ChartInteractor(chartRepository);
  }
}
