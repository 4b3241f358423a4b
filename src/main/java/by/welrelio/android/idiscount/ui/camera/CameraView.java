/*
 * Lets CameraPresenter tell its view that the photo file has been written.
 */
package by.welrelio.android.idiscount.ui.camera;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface CameraView extends MvpView {

  void finishWithResult();

}
