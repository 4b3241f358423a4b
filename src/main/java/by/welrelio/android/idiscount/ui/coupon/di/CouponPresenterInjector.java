/*
 * Marker interface that binds the generic PresenterProvider contract to CouponPresenter and
 * declares no members of its own.
 */
package by.welrelio.android.idiscount.ui.coupon.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponPresenter;

public interface CouponPresenterInjector extends PresenterProvider<CouponPresenter> {
}
