/*
 * Presenter for the bank cards screen: it starts the load use case, runs the result through the
 * base presenter's default Single transformer, and hands the resulting card list to the view.
 */
package by.welrelio.android.idiscount.ui.bankcards.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;
import by.welrelio.android.idiscount.ui.bankcards.view.BankCardsView;

import rx.Scheduler;

import java.util.List;

public class BankCardsPresenter extends BasePresenter<BankCardsView> {

    private final LoadBankCardsUseCase useCase;

    /**
     * The app component and both schedulers go to BasePresenter; this class keeps only the use
     * case.
     */
    public BankCardsPresenter(AppComponent api, Scheduler subscribeOn, Scheduler observeOn,
                              LoadBankCardsUseCase useCase) {
        super(api, subscribeOn, observeOn);
        this.useCase = useCase;
    }

    public void resolveViewType() {
        // Each call starts a new load and registers its subscription with addSubscription.
        addSubscription(useCase.load().compose(defaultSingleTransformer()).subscribe(new BankCardsSubscriber()));
    }

    private class BankCardsSubscriber extends ErrorRetrySubscriber<List<BankCardModel>> {

        @Override
        public void onSuccess(List<BankCardModel> bankCardModelList) {
            // Passes the mapped list to the view, in response order.
            getView().showCards(bankCardModelList);
        }

        @Override
        public void onRetry() {
        }

    }

}
