/*
 * A Dagger Factory that builds a CouponsPresenter through CouponsModule.providePresenter. Each
 * get() takes a fresh value from all four providers and passes them in the module's parameter
 * order. Because the module constructs a new presenter each time, every call yields a new
 * presenter. create() is a static shortcut for the constructor and takes the same arguments in the
 * same order.
 */
package by.welrelio.android.idiscount.ui.coupons.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsPresenter;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class CouponsPresenterProvider implements Factory<CouponsPresenter> {
  private final CouponsModule module;

  private final Provider<AppComponent> appProvider;

  private final Provider<CouponsUseCase> useCaseProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public CouponsPresenterProvider(
      CouponsModule module,
      Provider<AppComponent> appProvider,
      Provider<CouponsUseCase> useCaseProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public CouponsPresenter get() {
    // Both scheduler providers are Provider<Scheduler>, so only this argument order keeps ui and
    // io apart. If the module returns null, checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            appProvider.get(),
            useCaseProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponsPresenter> create(
      CouponsModule module,
      Provider<AppComponent> appProvider,
      Provider<CouponsUseCase> useCaseProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new CouponsPresenterProvider(
        module, appProvider, useCaseProvider, uiSchedulerProvider, ioSchedulerProvider);
  }
}
