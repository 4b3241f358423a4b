package by.welrelio.android.idiscount.ui.barcode.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.barcode.mvp.BarcodeInteractor;

public interface BarcodeComponent extends PresenterProvider<BarcodeInteractor> {
}
