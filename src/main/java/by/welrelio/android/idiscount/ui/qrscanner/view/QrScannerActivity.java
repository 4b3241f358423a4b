/*
 * Full-screen camera screen that decodes codes with a ZXingScannerView and returns what it found
 * to its caller as an activity result. A presenter, reached through the injected
 * QrScannerComponent, drives the screen: onCreate asks it to resolveViewType, and it answers
 * through the QrScannerView callbacks such as showScanner, requestCameraPermission or the finish
 * methods. handleResult sends QR codes to the presenter and finishes at once for every other
 * format. Two flags, cameraRunning and cameraPaused, carry the camera state across onPause and
 * onResume, so the camera restarts only when a pause actually stopped it.
 */
package by.welrelio.android.idiscount.ui.qrscanner.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.qrscanner.di.QrScannerComponent;
import by.welrelio.android.idiscount.ui.qrscanner.di.QrScannerModule;
import by.welrelio.android.idiscount.ui.qrscanner.model.ScanResult;
import by.welrelio.android.idiscount.util.AppUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrScannerActivity extends BaseActivity implements QrScannerView,
    ZXingScannerView.ResultHandler {

  @BindView(R.id.sv_scanner)
  ZXingScannerView scannerView;

  /**
   * True from showScanner until stopScanning; onPause reads it to decide whether the camera must
   * be stopped.
   */
  private boolean cameraRunning;

  /**
   * Set only by onPause after it stopped a running camera; onResume then calls showScanner, which
   * clears the flag again.
   */
  private boolean cameraPaused;

  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, QrScannerActivity.class);
    return intent;
  }

  @Override
  protected PresenterProvider createComponent() {
    QrScannerComponent component = createPresenterComponent();
    return component;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // requestWindowFeature has to run before setContentView, otherwise Android throws; the flags
    // hide the status bar.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_qr_scanner);

    // The cast assumes getComponent returns the QrScannerComponent built in
    // createPresenterComponent; the presenter answers through the view callbacks below.
    QrScannerComponent component = (QrScannerComponent) getComponent();
    component.getPresenter().resolveViewType();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // On the first resume cameraPaused is false, so starting the camera is left to the presenter;
    // later resumes restart a camera that onPause stopped.
    if (cameraPaused) {
      showScanner();
    }
    scannerView.resumeCameraPreview(this);
  }

  @Override
  protected void onPause() {
    super.onPause();

    // The preview stops on every pause, but the camera is released only if showScanner had started
    // it, and cameraPaused records that for onResume.
    scannerView.stopCameraPreview();
    if (cameraRunning) {
      stopScanning();
      cameraPaused = true;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    scannerView.stopCamera();
  }

  @Override
  public void handleResult(Result result) {
    QrScannerComponent component = (QrScannerComponent) getComponent();
    // Only QR_CODE results go to the presenter; any other format, for example EAN_13, ends the
    // activity with code 503 and the raw text.
    if (result.getBarcodeFormat().equals(BarcodeFormat.QR_CODE)) {
      component.getPresenter().onCodeScanned(result.getText());
    } else {
      finishWithBarcodeText(result.getText());
    }
  }

  @Override
  public void showScanner() {
    // Makes this activity the receiver of decoded results, then starts the camera and records it
    // as running with no pause pending.
    scannerView.setResultHandler(this);
    scannerView.startCamera();
    cameraRunning = true;
    cameraPaused = false;
  }

  @Override
  public void stopScanning() {
    scannerView.stopCamera();
    cameraRunning = false;
    cameraPaused = false;
  }

  @Override
  public void requestCameraPermission() {
    // Request code 1 is handled in onRequestPermissionsResult
    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
  }

  @Override
  public void showBarcodeDialog(ScanResult.Barcode barcode) {
    // setCancelable(false) blocks the back key and taps outside the dialog, so one of the two
    // buttons always decides how scanning continues.
    new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
        .setTitle("Сканер QR-кода")
        .setMessage(barcode.getText())
        .setCancelable(false)
        .setPositiveButton("Открыть", (dialog, which) -> {
          QrScannerComponent component = (QrScannerComponent) getComponent();
          component.getPresenter().resumeScanning();
          AppUtils.openUrl(this, barcode.getText());
          dialog.dismiss();
        })
        .setNegativeButton("Отмена", (dialog, which) -> {
          QrScannerComponent component = (QrScannerComponent) getComponent();
          component.getPresenter().startScanning();
          dialog.dismiss();
        })
        .create()
        .show();
  }

  @Override
  public void showNoInternetError() {
    new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
        .setMessage(R.string.error_message_check_internet_connection)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          // Restarts the camera from the activity itself once the user acknowledges the message.
          showScanner();
          dialog.dismiss();
        })
        .create()
        .show();
  }

  @Override
  public void openBarcode(ScanResult.Barcode barcode) {
    AppUtils.openUrl(this, barcode.getText());
  }

  @Override
  public void finishWithNewCard(ScanResult.NewCard newCard) {
    // The caller finds the card id under KEY_BUSINESS_CARD_ID in both cases; only code 501 here
    // versus 502 in finishWithExistingCard tells a new card from an existing one.
    Intent data = new Intent();
    data.putExtra("KEY_BUSINESS_CARD_ID", newCard.getCardId());
    setResult(501, data);
    finish();
  }

  @Override
  public void finishWithExistingCard(ScanResult.ExistingCard existingCard) {
    Intent data = new Intent();
    data.putExtra("KEY_BUSINESS_CARD_ID", existingCard.getCardId());
    setResult(502, data);
    finish();
  }

  @Override
  public void finishCancelled() {
    // setResult without an Intent, so the caller receives code 504 and null data.
    setResult(504);
    finish();
  }

  @Override
  public void finishWithBarcodeText(String barcodeText) {
    Intent data = new Intent();
    // handleResult calls this directly for formats other than QR, so those results never reach the
    // presenter.
    data.putExtra("KEY_BARCODE_TEXT", barcodeText);
    setResult(503, data);
    finish();
  }

  @Override
  public void showScanning() {
    showProgress(R.string.qr_scanning);
  }

  @Override
  public void hideScanning() {
    hideProgress();
  }

  @Override
  public void showCardExists() {
    showMessage(R.string.card_exists);
  }

  @Override
  public void showBusinessCardExists() {
    showMessage(R.string.business_card_exists);
  }

  @Override
  public void showErrorMessage() {
    showMessage(R.string.error_message_error_happen);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Any other request code falls through the switch and is ignored.
    switch (requestCode) {
      case 1: {
        // An empty grantResults array comes from an interrupted request and counts as a denial.
        if (grantResults.length == 0) {
          ((QrScannerComponent) getComponent()).getPresenter().onClose();
          return;
        }
        // A single denied entry closes the screen; scanning starts only when every entry is
        // granted, for example {PERMISSION_GRANTED} reaches startScanning.
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            QrScannerComponent component = (QrScannerComponent) getComponent();
            component.getPresenter().onClose();
            return;
          }
        }
        QrScannerComponent component = (QrScannerComponent) getComponent();
        component.getPresenter().startScanning();
      }
    }
  }

  protected QrScannerComponent createPresenterComponent() {
    // Extends the application-wide component with a new QrScannerModule; each cast of getComponent
    // in this class expects this type.
    QrScannerComponent component =
        DiscountApp.get(this).getAppComponent().plus(new QrScannerModule());
    return component;
  }
}
