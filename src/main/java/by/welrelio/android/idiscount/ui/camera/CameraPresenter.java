/*
 * Turns raw JPEG bytes from the camera into a file of under about 1 MB at the Uri given at
 * construction. savePhoto wraps the work in an Observable, applies the shared transformer from
 * BasePresenter, and on success tells the attached CameraView to finish with the result. Errors
 * are swallowed, so a failed save leaves the view open.
 */
package by.welrelio.android.idiscount.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;

import rx.Subscriber;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraPresenter extends BasePresenter<CameraView> {

  private Uri imageUri;

  public CameraPresenter(Uri imageUri) {
    this.imageUri = imageUri;
  }

  public void savePhoto(byte[] data) {
    // The work runs only when subscribed. It emits true once the file is written, or passes an
    // IOException to onError.
    rx.Observable.<Boolean>create(emitter -> writeCompressedImage(data, emitter))
        .compose(defaultObservableTransformer())
        .subscribe(
            this::onPhotoSaved,
            CameraPresenter::ignoreError
        );
  }

  private void writeCompressedImage(final byte[] data, Subscriber emitter) {
    try {

      BitmapFactory.Options options = new BitmapFactory.Options();
      // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory the decoded bitmap
      // needs.
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      Bitmap original = BitmapFactory.decodeByteArray(data, 0, data.length, options);

      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      // Lower the JPEG quality step by step until the image is smaller than the size limit
      int quality = 100;
      int maxSizeBytes = 1000 * 1024;
      int sizeBytes = maxSizeBytes;
      // Trace: the first pass compresses at 95. If that gives 1.5 MB, the next pass tries 90, and
      // if that gives 900 KB (under 1,024,000 bytes), the loop stops. The last pass possible is at
      // quality 5, and its output is written even if still over the limit.
      while ( sizeBytes >= maxSizeBytes && quality > 5) {
        try {
          baos.flush();
          // The buffer is reset before each pass, so only the latest compression is measured and
          // written.
          baos.reset();
        } catch (IOException e) {
          e.printStackTrace();
        }
        quality -= 5;
        original.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        sizeBytes = baos.toByteArray().length;
      }
      // The Uri is treated as a file path. try-with-resources closes the stream even if the write
      // fails.
      try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(imageUri.getPath()))) {
        out.write(baos.toByteArray());
        out.flush();
      }
      emitter.onNext(true);
      emitter.onCompleted();
    } catch (IOException e) {
      emitter.onError(e);
    }
  }

  private void onPhotoSaved(Boolean param) {
    getView().finishWithResult();
  }

  private static void ignoreError(Throwable throwable) {
    //do nothing
  }

}
