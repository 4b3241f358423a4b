/*
 * Builds a QrScannerPresenter through QrScannerModule.providePresenter from an AppComponent, two
 * Schedulers and a QrScannerInteractor, each taken from its provider when get runs. Every get call
 * yields a new presenter because the module constructs one with new. A null module result raises
 * NullPointerException.
 */
package by.welrelio.android.idiscount.ui.qrscanner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerInteractor;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerPresenter;

import rx.Scheduler;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<QrScannerPresenter> {
  private final QrScannerModule module;

  private final Provider<AppComponent> appComponentProvider;

  /**
   * Two providers share the Scheduler type, so only the field and argument position tell the io
   * scheduler from the main one.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<QrScannerInteractor> interactorProvider;

  public PresenterFactory(QrScannerModule module, Provider<AppComponent> appComponentProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<QrScannerInteractor> interactorProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert module != null;
    this.module = module;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public QrScannerPresenter get() {
    // The io scheduler goes before the main scheduler; swapping the two providers would still
    // compile but would swap them inside the presenter.
    return Preconditions.checkNotNull(module.providePresenter(appComponentProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QrScannerPresenter> create(QrScannerModule module,
      Provider<AppComponent> appComponentProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<QrScannerInteractor> interactorProvider) {
    return new PresenterFactory(module, appComponentProvider, ioSchedulerProvider, mainSchedulerProvider, interactorProvider);
  }
}
