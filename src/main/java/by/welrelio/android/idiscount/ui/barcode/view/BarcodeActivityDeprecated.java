/*
 * Older barcode screen that implements the Play services callback interfaces itself and forwards
 * each event to LegacyBarcodePresenter. It binds views with ButterKnife and attaches itself to the
 * presenter in onCreate. Location fixes go to onLocationReceived and permission results go to
 * handlePermissionResult. Its dialogs match those of BarcodeActivity, and their retry buttons call
 * the presenter's retry.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import android.Manifest;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;
import by.welrelio.android.idiscount.ui.barcode.presenter.LegacyBarcodePresenter;
import by.welrelio.android.idiscount.util.BarcodeUtils;

@Deprecated
public class BarcodeActivityDeprecated extends BaseActivity implements BarcodeView,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener {

    /**
     * Read from onCreate onward for attachView and every callback, so it must be set before
     * onCreate runs.
     */
    LegacyBarcodePresenter presenter;

    private com.google.android.gms.common.api.GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        // Creates BarcodeActivityDeprecated_ViewBinding, which wires the container click to
        // onBarcodeContainerClick; it must follow setContentView so the container view exists.
        ButterKnife.bind(this);

        googleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .build();

        // Attaching before any callback arrives lets the presenter's getView calls reach this
        // activity.
        presenter.attachView(this);
    }

    @Override
    public void showNoInternetError() {

    }

    @OnClick
    public void onBarcodeContainerClick() {
        presenter.resolveViewType();
    }

    @Override
    public void showMessage(String barcode) {
        ImageView barcodeView = (ImageView) findViewById(R.id.iv_barcode);
        barcodeView.setImageBitmap(BarcodeUtils.createBarcodeBitmap(barcode, 700, 350, -90));
    }

    @Override
    protected void onStart() {
        // googleApiClient is used only when non-null, so start and stop still work without it;
        // connect runs before super.onStart here, and disconnect before super.onStop below.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onConnected(Bundle bundle) {
        presenter.onConnected();
    }

    /**
     * Each Location is passed on, and the presenter's subscribe reads only its latitude and
     * longitude.
     */
    @Override
    public void onLocationChanged(Location location) {
        presenter.onLocationReceived(location);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    /**
     * Permission results go straight to the presenter, which finishes the screen at the first
     * result that is not granted; requestCode is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.handlePermissionResult(permissions, grantResults);
    }

    /**
     * Same permission dialog as in BarcodeActivity; OK requests fine and coarse location with
     * request code 1, and the result comes back in onRequestPermissionsResult.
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
        android.support.v4.app.ActivityCompat.requestPermissions(BarcodeActivityDeprecated.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                1);
    }

    /**
     * Skip only cancels the dialog; retry cancels it and calls presenter.retry.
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

    static void cancelDialog(DialogInterface dialog1, int which) {
        dialog1.cancel();
    }

    final void retryConnection(DialogInterface dialog1, int which) {
        dialog1.cancel();
        presenter.retry();
    }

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
        presenter.retry();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_empty, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item acts like the back key; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
