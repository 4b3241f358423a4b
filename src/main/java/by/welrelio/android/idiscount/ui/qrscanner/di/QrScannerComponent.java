/*
 * Exposes the QR scanner presenter through the generic PresenterProvider contract, adding no
 * members of its own.
 */
package by.welrelio.android.idiscount.ui.qrscanner.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerPresenter;

public interface QrScannerComponent extends PresenterProvider<QrScannerPresenter> {

}
