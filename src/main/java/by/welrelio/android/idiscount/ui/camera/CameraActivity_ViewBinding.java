/*
 * Looks up CameraActivity's capture button and preview frame by id in the given root view, and
 * assigns them to its fields. unbind nulls both fields and releases the activity.
 */
package by.welrelio.android.idiscount.ui.camera;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  public CameraActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong class, the lookup fails and reports the
    // quoted field name.
    target.fabCapture = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_capture, "field 'fabCapture'", FloatingActionButton.class);
    target.flCameraPreview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'flCameraPreview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fabCapture = null;
    target.flCameraPreview = null;

    this.target = null;
  }
}
