/*
 * Callbacks a presenter uses to drive the scanner screen: camera control, the permission request,
 * dialogs and messages, and the finish methods that hand a ScanResult outcome back to the caller.
 * QrScannerActivity implements every one of them.
 */
package by.welrelio.android.idiscount.ui.qrscanner.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.qrscanner.model.ScanResult;

public interface QrScannerView extends MvpView {
  void finish();

  void showScanner();

  void stopScanning();

  void requestCameraPermission();

  void showBarcodeDialog(ScanResult.Barcode barcode);

  void finishWithNewCard(ScanResult.NewCard newCard);

  void finishWithExistingCard(ScanResult.ExistingCard existingCard);

  void finishCancelled();

  void showCardExists();

  void showBusinessCardExists();

  void openBarcode(ScanResult.Barcode barcode);

  void finishWithBarcodeText(String text);

  void showNoInternetError();

  void showScanning();

  void hideScanning();

  void showErrorMessage();
}
