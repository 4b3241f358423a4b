/*
 * Callbacks the checkout presenter uses to drive its screen. CheckoutActivity meets finish() with
 * the finish it inherits.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;

public interface CheckoutView extends MvpView {

    void showCheckout(Checkout checkout);

    void openBankCardChooser();

    void showCompletion();

    void showError();

    void finish();
}
