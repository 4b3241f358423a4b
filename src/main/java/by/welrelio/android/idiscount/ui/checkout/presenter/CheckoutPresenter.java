/*
 * Drives the checkout screen: it loads a checkout through the interactor and shows it, opens a
 * card chooser on pay, pays with the chosen card, and cancels. Each request goes through the base
 * presenter's defaultSingleTransformer, and a matching subscriber then reports the outcome to the
 * view.
 */
package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;
import by.welrelio.android.idiscount.ui.checkout.view.CheckoutView;

import rx.Scheduler;

public class CheckoutPresenter extends BasePresenter<CheckoutView> {

    private final CheckoutInteractor interactor;
    /**
     * Set by loadCheckout and read by cancel and card payment, so loadCheckout must run first;
     * until then it is 0.
     */
    private long checkoutId;

    public CheckoutPresenter(AppComponent appComponent, Scheduler subscribeScheduler,
                             Scheduler observeScheduler, CheckoutInteractor interactor) {
        super(appComponent, subscribeScheduler, observeScheduler);
        this.interactor = interactor;
    }

    public void loadCheckout(long checkoutId) {
        this.checkoutId = checkoutId;
        interactor.loadCheckout(checkoutId)
                .compose(defaultSingleTransformer())
                .subscribe(new CheckoutObserver());
    }

    public void onPayClick() {
        getView().openBankCardChooser();
    }

    public void onCancelClick() {
        // The view is finished right after the cancel request is subscribed, without waiting for
        // its result.
        interactor.cancelCheckout(checkoutId)
                .compose(defaultSingleTransformer())
                .subscribe(new PayObserver());
        getView().finish();
    }

    public void onBankCardChosen(long cardId) {
        interactor.attachCard(checkoutId, cardId)
                .compose(defaultSingleTransformer())
                .subscribe(new CardAttachObserver());
    }

    private class CheckoutObserver extends ErrorRetrySubscriber<Checkout> {

        @Override
        public void onRetry() {
        }

        @Override
        public void onSuccess(Checkout checkout) {
            getView().showCheckout(checkout);
        }
    }

    private class CardAttachObserver extends ErrorRetrySubscriber<BaseResponse> {

        /**
         * The retry path shows an error on the view instead of repeating the request.
         */
        @Override
        public void onRetry() {
            getView().showError();
        }

        @Override
        public void onSuccess(BaseResponse checkout) {
            getView().showCompletion();
        }
    }

    private class PayObserver extends ErrorRetrySubscriber<BaseResponse> {

        @Override
        public void onRetry() {
        }

        @Override
        public void onSuccess(BaseResponse checkout) {
        }
    }
}
