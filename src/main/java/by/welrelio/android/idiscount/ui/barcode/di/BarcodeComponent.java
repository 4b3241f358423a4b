/*
 * Exposes the barcode screen's presenter, both through presenter() and as its PresenterProvider.
 */
package by.welrelio.android.idiscount.ui.barcode.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodePresenter;

public interface BarcodeComponent extends PresenterProvider<BarcodePresenter> {
    BarcodePresenter presenter();
}
