package by.welrelio.android.idiscount.ui.bankcards.presenter;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;
import by.welrelio.android.idiscount.ui.bankcards.view.BankCardsView;

import f.h_2;

import java.util.List;

public class BankCardsPresenter extends BasePresenter<BankCardsView> {

    private final LoadBankCardsUseCase useCase;

    public BankCardsPresenter(AppComponent api, h_2 subscribeOn, h_2 observeOn,
                              LoadBankCardsUseCase useCase) {
        super(api, subscribeOn, observeOn);
        this.useCase = useCase;
    }

    @Override
    public void resolveViewType() {
        addSubscription(useCase.load().a(getIoScheduler()).a(new BankCardsSubscriber()));
    }

    private class BankCardsSubscriber extends ErrorRetrySubscriber<List<BankCardModel>> {

        @Override
        public void onSuccess(List<BankCardModel> bankCardModelList) {
            getView().showCards(bankCardModelList);
        }

        @Override
        public void onRetry() {
        }

    }

}
