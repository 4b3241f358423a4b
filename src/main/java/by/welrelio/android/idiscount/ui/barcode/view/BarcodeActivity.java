/*
 * Screen that shows a barcode and hosts the dialogs the presenter asks for. On every start it
 * reads the barcode and an integer type from its Intent, maps the type to CardType and calls
 * loadBarcode on the presenter from its BarcodeComponent. Dialog buttons and permission results
 * call back into that presenter through retry, onPermissionGranted and onPermissionDenied. A tap
 * on the barcode container closes the screen through resolveViewType.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.barcode.model.CardType;
import by.welrelio.android.idiscount.ui.barcode.di.BarcodeComponent;
import by.welrelio.android.idiscount.ui.barcode.di.BarcodeModule;
import by.welrelio.android.idiscount.util.BarcodeUtils;

public class BarcodeActivity extends BaseActivity implements BarcodeView {

    /**
     * Callers pass the type as 1 for CARD, 2 for COUPON or 3 for USER_CARD, the values onStart
     * decodes; the extra keys must match the ones read there.
     */
    public static Intent newIntent(Context context, String barcode, int cardType) {
        Intent intent = new Intent(context, BarcodeActivity.class);
        intent.putExtra("extra_barcode", barcode);
        intent.putExtra("extra_card_type", cardType);
        return intent;
    }

    /**
     * Builds the barcode subcomponent from the application component; getPresenterProvider calls
     * this, so every call creates a fresh BarcodeModule.
     */
    protected BarcodeComponent createPresenter() {
        return DiscountApp.get(this).getComponent()
                .plus(new BarcodeModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // -1 comes back when the extra is missing; like any value other than 1 to 3 it matches no
        // case, so nothing is loaded or drawn.
        int type = getIntent().getIntExtra("extra_card_type", -1);
        String barcode = getIntent().getStringExtra("extra_barcode");
        // Runs on every onStart, so coming back to the screen, for example from the settings
        // opened by showNoInternetError, repeats the whole check-and-load sequence.
        switch (type) {
            case 1:
                ((BarcodeComponent) getComponent()).presenter().loadBarcode(barcode, CardType.CARD);
                break;
            case 2:
                ((BarcodeComponent) getComponent()).presenter().loadBarcode(barcode, CardType.COUPON);
                break;
            // Case 3 has no break but falls only into the empty default, so loadBarcode still runs
            // exactly once.
            case 3:
                ((BarcodeComponent) getComponent()).presenter().loadBarcode(barcode, CardType.USER_CARD);
            default:
        }
    }

    @OnClick
    public void onBarcodeContainerClick() {
        ((BarcodeComponent) getComponent()).presenter().resolveViewType();
    }

    @Override
    public void showMessage(String barcode) {
        ImageView barcodeView = (ImageView) findViewById(R.id.iv_barcode);
        barcodeView.setImageBitmap(BarcodeUtils.createBarcodeBitmap(barcode, 700, 350, -90));
    }

    @Override
    protected PresenterProvider getPresenterProvider() {
        return createPresenter();
    }

    /**
     * Shows the permission dialog; its OK button requests fine and coarse location with request
     * code 1, and the answer arrives in onRequestPermissionsResult.
     */
    @Override
    public void showLocationPermissionDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setTitle(R.string.request_location_permission)
                .setMessage(R.string.request_location_permission_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    requestLocationPermission(dialog1, which);
                })
                .create();
        dialog.show();
    }

    final void requestLocationPermission(DialogInterface dialog1, int which) {
        android.support.v4.app.ActivityCompat.requestPermissions(BarcodeActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                1);
    }

    /**
     * Uses the same texts as the permission dialog, but OK opens the system location settings; the
     * presenter calls this when no location provider is enabled.
     */
    @Override
    public void showNoInternetError() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setTitle(R.string.request_location_permission)
                .setMessage(R.string.request_location_permission_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    openLocationSettings(dialog1, which);
                })
                .create();
        dialog.show();
    }

    final void openLocationSettings(DialogInterface dialog1, int which) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Skip only cancels the dialog and leaves the screen as it is. Retry cancels it and calls
     * presenter.retry, which tests the network again before loading.
     */
    @Override
    public void showGenericError() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setTitle(R.string.connection_error)
                .setMessage(R.string.error_message_barcode_internet_connection)
                .setCancelable(false)
                .setNegativeButton(R.string.barcode_dialog_btn_skip, (dialog1, which) -> cancelDialog(dialog1, which))
                .setPositiveButton(R.string.barcode_dialog_btn_retry, (dialog1, which) -> retryConnection(dialog1, which))
                .create();
        dialog.show();
    }

    /**
     * Static because it touches only the dialog, never the activity.
     */
    static void cancelDialog(DialogInterface dialog1, int which) {
        dialog1.cancel();
    }

    final void retryConnection(DialogInterface dialog1, int which) {
        dialog1.cancel();
        ((BarcodeComponent) getComponent()).presenter().retry();
    }

    /**
     * Shown when BarcodeSubscriber reports a failed request; its only button retries through
     * presenter.retry.
     */
    @Override
    public void showConnectionError() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setTitle(R.string.connection_error)
                .setMessage(R.string.error_message_barcode)
                .setCancelable(false)
                .setPositiveButton(R.string.barcode_dialog_btn_retry, (dialog1, which) -> retryBarcode(dialog1, which))
                .create();
        dialog.show();
    }

    final void retryBarcode(DialogInterface dialog1, int which) {
        dialog1.cancel();
        ((BarcodeComponent) getComponent()).presenter().retry();
    }

    /**
     * Any PERMISSION_DENIED entry reports a denial and returns. For example, {GRANTED, DENIED}
     * ends in onPermissionDenied, while {GRANTED, GRANTED} ends in onPermissionGranted. An empty
     * grantResults array reaches onPermissionDenied, and requestCode is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            ((BarcodeComponent) getComponent()).presenter().onPermissionDenied();
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_DENIED) {
                ((BarcodeComponent) getComponent()).presenter().onPermissionDenied();
                return;
            }
        }
        ((BarcodeComponent) getComponent()).presenter().onPermissionGranted();
    }
}
