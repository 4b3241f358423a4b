/*
 * Operations a barcode presenter can call on its screen: messages, closing, delete progress and
 * error states.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface BarcodeView extends MvpView {

    void showMessage(String message);

    void finish();

    void showLocationPermissionDialog();

    void showNoInternetError();

    void showGenericError();

    void showConnectionError();
}
