/*
 * Supplies an AddressesPresenter on every get call: it asks four providers for the app component,
 * a CompanyAddressesLoader and two Schedulers, then passes them to
 * AddressesModule.provideAddressesPresenter. Each provider is asked again on every call. A null
 * result makes checkNotNull throw with the message given, and b returns the same value as get.
 */
package by.welrelio.android.idiscount.ui.addresses.di;

import rx.Scheduler;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.addresses.presenter.AddressesPresenter;
import by.welrelio.android.idiscount.ui.addresses.presenter.CompanyAddressesLoader;

public final class AddressesScreen_Factory implements dagger.internal.Factory {
  private final AddressesModule module;

  private final javax.inject.Provider<AppComponent> appComponentProvider;

  private final javax.inject.Provider<CompanyAddressesLoader> loaderProvider;

  /**
   * Both scheduler providers have the same type; only their position in the constructor and in
   * create tells the subscribe scheduler from the observe scheduler.
   */
  private final javax.inject.Provider<Scheduler> subscribeSchedulerProvider;

  private final javax.inject.Provider<Scheduler> observeSchedulerProvider;

  public AddressesScreen_Factory(
      AddressesModule module,
      javax.inject.Provider<AppComponent> appComponentProvider,
      javax.inject.Provider<CompanyAddressesLoader> loaderProvider,
      javax.inject.Provider<Scheduler> subscribeSchedulerProvider,
      javax.inject.Provider<Scheduler> observeSchedulerProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  public AddressesPresenter get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAddressesPresenter(
            appComponentProvider.get(),
            loaderProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor that keeps the same argument order, so the two scheduler
   * providers must not be swapped.
   */
  public static dagger.internal.Factory<AddressesPresenter> create(
      AddressesModule module,
      javax.inject.Provider<AppComponent> appComponentProvider,
      javax.inject.Provider<CompanyAddressesLoader> loaderProvider,
      javax.inject.Provider<Scheduler> subscribeSchedulerProvider,
      javax.inject.Provider<Scheduler> observeSchedulerProvider) {
    return new AddressesScreen_Factory(
        module,
        appComponentProvider,
        loaderProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  public Object b() {
    return get();
  }
}
