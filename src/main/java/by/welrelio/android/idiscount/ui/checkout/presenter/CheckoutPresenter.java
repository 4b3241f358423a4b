package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;
import by.welrelio.android.idiscount.ui.checkout.view.CheckoutView;

import f.h_2;

public class CheckoutPresenter extends BasePresenter<CheckoutView> {

    private final CheckoutInteractor interactor;
    private long checkoutId;

    public CheckoutPresenter(AppComponent appComponent, h_2 subscribeScheduler,
                             h_2 observeScheduler, CheckoutInteractor interactor) {
        super(appComponent, subscribeScheduler, observeScheduler);
        this.interactor = interactor;
    }

    public void loadCheckout(long checkoutId) {
        this.checkoutId = checkoutId;
        interactor.loadCheckout(checkoutId)
                .a(defaultSingleTransformer())
                .a(new CheckoutObserver());
    }

    public void resolveViewType() {
        getView().openBankCardChooser();
    }

    public void onPayClicked() {
        interactor.payCheckout(checkoutId)
                .a(defaultSingleTransformer())
                .a(new PayObserver());
        getView().finish();
    }

    public void onCardSelected(long cardId) {
        interactor.attachCard(checkoutId, cardId)
                .a(defaultSingleTransformer())
                .a(new CardAttachObserver());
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
