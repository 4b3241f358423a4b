/*
 * Drives the QR scanner view. It shows the scanner or asks for camera permission, and for each
 * scanned code it stops scanning, runs the interactor's scanCode and maps the emitted ScanResult
 * to view calls. Progress is shown on subscribe and hidden after the Single terminates, and most
 * result kinds record a tracking event before updating the view.
 */
package by.welrelio.android.idiscount.ui.qrscanner.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.qrscanner.model.ScanResult;
import by.welrelio.android.idiscount.ui.qrscanner.view.QrScannerView;

import rx.Scheduler;

public class QrScannerPresenter extends BasePresenter<QrScannerView> {

  private final QrScannerInteractor interactor;

  public QrScannerPresenter(AppComponent appComponent, Scheduler ioScheduler, Scheduler mainScheduler,
      QrScannerInteractor interactor) {
    super(appComponent, ioScheduler, mainScheduler);
    this.interactor = interactor;
  }

  public void resolveViewType() {
    if (interactor.hasCameraPermission()) {
      getView().showScanner();
    } else {
      getView().requestCameraPermission();
    }
  }

  public void onCodeScanned(String linkUrl) {
    // Scanning stops before the lookup. The Retry, Failure and onRetry paths bring the scanner
    // back through showScanner, Barcode only shows a dialog, and the two card results finish the
    // screen.
    getView().stopScanning();
    addSubscription(interactor.scanCode(linkUrl)
            .compose(defaultSingleTransformer())
            .doOnSubscribe(this::showProgress)
            .doAfterTerminate(this::hideProgress)
            .subscribe(new ScanResultObserver())
    );
  }

  final void showProgress() {
    getView().showScanning();
  }

  final void hideProgress() {
    getView().hideScanning();
  }

  public void showError(String message) {
    getView().stopScanning();
    getView().showErrorMessage();
  }

  public void startScanning() {
    resolveViewType();
  }

  public void onClose() {
    getView().finish();
  }

  /**
   * Pairs with the Barcode branch below, which only shows a dialog; this method opens the result
   * and brings the scanner back.
   */
  public void showUrlResult(ScanResult.Barcode result) {
    getView().openBarcode(result);
    getView().showScanner();
  }

  public void resumeScanning() {
    getView().showScanner();
  }

  private class ScanResultObserver extends ErrorRetrySubscriber<ScanResult> {

    @Override
    public void onRetry() {
      getView().showScanner();
      getView().showErrorMessage();
    }

    @Override
    public void onNext(ScanResult data) {
      // Types are checked in order, and a ScanResult subtype with no branch leaves the view
      // unchanged apart from hiding progress.
      if (data instanceof ScanResult.Barcode) {
        errorHandler.trackEvent("qr_screen_url_scanned");
        getView().showBarcodeDialog((ScanResult.Barcode) data);
      } else if (data instanceof ScanResult.Retry) {
        errorHandler.trackEvent("qr_screen_dynamic_link_scanned");
        getView().showScanner();
      } else if (data instanceof ScanResult.Dismissed) {
        getView().showNoInternetError();
      } else if (data instanceof ScanResult.Failure) {
        errorHandler.trackEvent("qr_screen_card_exists");
        getView().showCardExists();
        getView().showScanner();
      } else if (data instanceof ScanResult.NewCard) {
        errorHandler.trackEvent("qr_screen_business_card_scanned");
        getView().finishWithNewCard((ScanResult.NewCard) data);
      } else if (data instanceof ScanResult.ExistingCard) {
        errorHandler.trackEvent("qr_screen_business_card_exists");
        getView().showBusinessCardExists();
        getView().finishWithExistingCard((ScanResult.ExistingCard) data);
      }
    }
  }
}
