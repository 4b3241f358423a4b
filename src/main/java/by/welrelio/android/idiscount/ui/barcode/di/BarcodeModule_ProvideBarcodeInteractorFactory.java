/*
 * Produces BarcodePresenter instances by passing the app component, an interactor and two
 * schedulers to the module's provideBarcodeInteractor. Each get call fetches every dependency anew
 * from its provider, so it can build a new interactor graph each time. The module method's result
 * is checked and a null result fails at once.
 */
package by.welrelio.android.idiscount.ui.barcode.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodePresenter;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

import javax.inject.Provider;

public final class BarcodeModule_ProvideBarcodeInteractorFactory implements Factory<BarcodePresenter> {
  private final BarcodeModule module;
  /**
   * Supplies the AppComponent passed as the presenter's first argument.
   */
  private final Provider<AppComponent> appProvider;
  /**
   * Despite its name, this provider supplies the BarcodeInteractor.
   */
  private final Provider<BarcodeInteractor> presenterProvider;
  /**
   * The two Scheduler providers fill the third and fourth constructor arguments in this order.
   */
  private final Provider<Scheduler> firstHandlerProvider;
  private final Provider<Scheduler> secondHandlerProvider;

  public BarcodeModule_ProvideBarcodeInteractorFactory(
      BarcodeModule module,
      Provider<AppComponent> appProvider,
      Provider<BarcodeInteractor> presenterProvider,
      Provider<Scheduler> firstHandlerProvider,
      Provider<Scheduler> secondHandlerProvider) {
    // Assertions are off unless enabled, so these checks usually do nothing.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert firstHandlerProvider != null;
    this.firstHandlerProvider = firstHandlerProvider;
    assert secondHandlerProvider != null;
    this.secondHandlerProvider = secondHandlerProvider;
  }

  @Override
  public BarcodePresenter get() {
    // Arguments are passed in the module method's parameter order; swapping the two scheduler
    // providers would swap the presenter's schedulers.
    return Preconditions.checkNotNull(
        module.provideBarcodeInteractor(
            appProvider.get(),
            presenterProvider.get(),
            firstHandlerProvider.get(),
            secondHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that just calls the constructor with the same arguments.
   */
  public static Factory<BarcodePresenter> create(
      BarcodeModule module,
      Provider<AppComponent> appProvider,
      Provider<BarcodeInteractor> presenterProvider,
      Provider<Scheduler> firstHandlerProvider,
      Provider<Scheduler> secondHandlerProvider) {
    return new BarcodeModule_ProvideBarcodeInteractorFactory(
        module,
        appProvider,
        presenterProvider,
        firstHandlerProvider,
        secondHandlerProvider);
  }
}
