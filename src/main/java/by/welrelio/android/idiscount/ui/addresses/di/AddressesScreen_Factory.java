package by.welrelio.android.idiscount.ui.addresses.di;

import f.h_2;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.ui.addresses.presenter.AddressesPresenter;
import by.welrelio.android.idiscount.ui.addresses.presenter.CompanyAddressesLoader;

public final class AddressesScreen_Factory implements a.a.b_2 {
  private final AddressesModule module;

  private final javax.a.a_2<AppComponent> appComponentProvider;

  private final javax.a.a_2<CompanyAddressesLoader> loaderProvider;

  private final javax.a.a_2<h_2> subscribeSchedulerProvider;

  private final javax.a.a_2<h_2> observeSchedulerProvider;

  public AddressesScreen_Factory(
      AddressesModule module,
      javax.a.a_2<AppComponent> appComponentProvider,
      javax.a.a_2<CompanyAddressesLoader> loaderProvider,
      javax.a.a_2<h_2> subscribeSchedulerProvider,
      javax.a.a_2<h_2> observeSchedulerProvider) {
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
    return a.a.c_2.a(
        module.provideAddressesPresenter(
            appComponentProvider.b(),
            loaderProvider.b(),
            subscribeSchedulerProvider.b(),
            observeSchedulerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<AddressesPresenter> create(
      AddressesModule module,
      javax.a.a_2<AppComponent> appComponentProvider,
      javax.a.a_2<CompanyAddressesLoader> loaderProvider,
      javax.a.a_2<h_2> subscribeSchedulerProvider,
      javax.a.a_2<h_2> observeSchedulerProvider) {
    return new AddressesScreen_Factory(
        module,
        appComponentProvider,
        loaderProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  @Override
  public Object b() {
    return get();
  }
}
