/*
 * Screen that runs a camera barcode scanner and returns the first scan to the caller. onCreate
 * binds the views, sets the toolbar title and back arrow, and registers this activity as the
 * scanner's result handler. onResume, onPause and onDestroy each make a call on the scanner view.
 * handleResult puts a value from the scan Result into the launching intent, sets RESULT_OK and
 * finishes.
 */
package by.welrelio.android.idiscount.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ActivityBarcodeScanner
        extends BaseActivity
        implements ZXingScannerView.ResultHandler {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sv_scanner)
    ZXingScannerView scannerView;

    public static Intent createIntent(Context c) {
        // Start this with startActivityForResult, because the scan only comes back through
        // setResult.
        return new Intent(c, ActivityBarcodeScanner.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.barcode_scanning);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The handler must be registered before scanning starts so handleResult receives the
        // decode.
        scannerView.setResultHandler(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar home arrow behaves the same as the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void handleResult(Result rawResult) {
        // The launching intent is reused as result data, so the caller gets its own extras back
        // along with "KEY_BARCODE".
        getIntent().putExtra("KEY_BARCODE", rawResult.getText());
        setResult(RESULT_OK, getIntent());
        // Finishing right away means each launch delivers at most one scan.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.startCamera();
        scannerView.resumeCameraPreview(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCameraPreview();
        scannerView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scannerView.stopCamera();
    }
}
