package by.welrelio.android.idiscount.ui.qrscanner.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.qrscanner.model.ScanResult;
import by.welrelio.android.idiscount.ui.qrscanner.view.QrScannerView;

import f.h_2;

public class QrScannerPresenter extends BasePresenter<QrScannerView> {

  private final QrScannerInteractor interactor;

  public QrScannerPresenter(AppComponent appComponent, h_2 ioScheduler, h_2 mainScheduler,
      QrScannerInteractor interactor) {
    super(appComponent, ioScheduler, mainScheduler);
    this.interactor = interactor;
  }

  public void resolveViewType() {
    if (interactor.isLoggedIn()) {
      getView().showScanner();
    } else {
      getView().showLoginPrompt();
    }
  }

  public void onCodeScanned(String linkUrl) {
    getView().hideScanner();
    addSubscription(interactor.scanCode(linkUrl)
            .a(defaultSingleTransformer())
            .a(this::showProgress)
            .c(this::hideProgress)
            .a(new ScanResultObserver())
    );
  }

  final void showProgress() {
    getView().showProgress();
  }

  final void hideProgress() {
    getView().hideProgress();
  }

  public void showError(String message) {
    getView().hideScanner();
    getView().showError(message);
  }

  public void onStart2() {
    resolveViewType();
  }

  public void onClose() {
    getView().finish();
  }

  public void showUrlResult(ScanResult.Barcode result) {
    getView().showUrl(result);
    getView().showScanner();
  }

  public void onStop() {
    getView().showScanner();
  }

  private class ScanResultObserver extends ErrorRetrySubscriber<ScanResult> {

    @Override
    public void onRetry() {
      getView().showScanner();
      getView().showLoadError();
    }

    @Override
    public void onNext(ScanResult data) {
      if (data instanceof ScanResult.Barcode) {
        errorHandler.trackEvent("qr_screen_url_scanned");
        getView().showBarcode((ScanResult.Barcode) data);
      } else if (data instanceof ScanResult.Retry) {
        errorHandler.trackEvent("qr_screen_dynamic_link_scanned");
        getView().showRetry();
      } else if (data instanceof ScanResult.Dismissed) {
        getView().showDismissed();
      } else if (data instanceof ScanResult.Failure) {
        errorHandler.trackEvent("qr_screen_card_exists");
        getView().showCardExists();
        getView().showScanner();
      } else if (data instanceof ScanResult.NewCard) {
        errorHandler.trackEvent("qr_screen_business_card_scanned");
        getView().showNewCard((ScanResult.NewCard) data);
      } else if (data instanceof ScanResult.ExistingCard) {
        errorHandler.trackEvent("qr_screen_business_card_exists");
        getView().showBusinessCardExists();
        getView().showExistingCard((ScanResult.ExistingCard) data);
      }
    }
  }
}
