/*
 * Declares a source of CheckoutPresenter instances with no members beyond those inherited from
 * PresenterProvider.
 */
package by.welrelio.android.idiscount.ui.checkout.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutPresenter;

public interface CheckoutComponent extends PresenterProvider<CheckoutPresenter> {
}
