/*
 * Full-screen capture screen that takes one photo and returns it to the caller. The caller passes
 * a target Uri in EXTRA_OUTPUT_PATH. A CameraPreview is placed in the preview frame, and the
 * capture button sends a JPEG shot through CameraPresenter, which writes the file. When saving
 * succeeds, the presenter calls finishWithResult, which returns RESULT_OK with the same Uri. On
 * first launch, a one-off dialog about the OCR language is shown and remembered in AppPreferences.
 */
package by.welrelio.android.idiscount.ui.camera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.r.R;

public class CameraActivity extends android.support.v7.app.AppCompatActivity implements CameraView {

  AppPreferences preferences;

  @BindView(R.id.btn_capture)
  FloatingActionButton fabCapture;

  @BindView(R.id.camera_preview)
  FrameLayout flCameraPreview;

  private CameraPresenter presenter;

  private CameraPreview preview;

  private Uri outputUri;

  private boolean capturing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fullscreen mode (no StatusBar) and no ActionBar
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Window features must be requested before content is added, so the title request comes before
    // setContentView.
    setContentView(R.layout.activity_camera);
    ButterKnife.bind(this);

    ((DiscountApp) getApplication()).getAppComponent().inject(this);

    outputUri = getIntent().getParcelableExtra("EXTRA_OUTPUT_PATH");
    presenter = new CameraPresenter(outputUri);
    presenter.attachView(this);

    preview = new CameraPreview(this);
    // Inserting at index 0 puts the camera surface under the frame's other children, so it is
    // drawn first.
    flCameraPreview.addView(preview, 0);


    // preferences is set only by the injection just above, so this check must come after it.
    if (!preferences.isLanguageDialogShowed()) {
      showOcrLanguageDialog();
      preferences.setLanguageDialogShowed(true);
    }
    fabCapture.setOnClickListener(this::onCaptureClicked);
  }

  private void onCaptureClicked(View view) {
    // Once a capture has started, further taps are ignored. This stops a second takePicture call
    // while the camera is busy.
    if (capturing) {
      return;
    }
    capturing = true;
    takePicture();
  }

      public void takePicture() {
        // The first two callbacks (shutter and raw) are skipped. Only the third, the JPEG
        // callback, is given, and it passes the compressed bytes on for saving.
        preview.getCamera().takePicture(null, null, (data, camera) -> savePicture(data,camera));
      }

  private void savePicture(byte[] data, Camera camera) {
    presenter.savePhoto(data);
  }

  public void showOcrLanguageDialog() {
    android.support.v7.app.AlertDialog.Builder builder =
        new android.support.v7.app.AlertDialog.Builder(this, R.style.BlueAlertDialogStyle);
    builder.setMessage(R.string.only_russian_language_is_available_for_ocr)
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_btn_ok, (dialog, which) -> cancelDialog(dialog, which))
        .create()
        .show();
  }

  private static void cancelDialog(DialogInterface dialog, int id) {
    dialog.cancel();
  }

  @Override
  public void finishWithResult() {
    // The result carries the same Uri the caller supplied, since the presenter writes the photo to
    // that path.
    Intent intent = new Intent();
    intent.setData(outputUri);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
