/*
 * A PresenterProvider fixed to CouponsPresenter that adds no members of its own.
 */
package by.welrelio.android.idiscount.ui.coupons.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsPresenter;

public interface CouponsPresenterFactory extends PresenterProvider<CouponsPresenter> {
}
