package by.welrelio.android.idiscount.ui.card.details;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.view.BaseCardView;

import f.h_2;

public class CardPresenter extends BasePresenter<BaseCardView> {

    private final CardModel cardDataSource;
    private DiscountCard card;

    public CardPresenter(AppComponent component,
                         CardModel cardModel,
                         h_2 subscribeScheduler,
                         h_2 observeScheduler) {
        super(component, subscribeScheduler, observeScheduler);
        this.cardDataSource = cardModel;
    }

    public void loadCard(long cardId) {
        addSubscription(cardDataSource
                .getCard(cardId)
                .a(defaultSingleTransformer())
                .a(this::showProgress)
                .c(this::hideProgress)
                .a(new CardSubscriber()));
    }

    final void showProgress() {
        getView().showProgress();
    }

    final void hideProgress() {
        getView().hideProgress();
    }

    public void refreshCard(long cardId) {
        errorHandler.logEvent("card_screen_refresh");
        addSubscription(cardDataSource.loadCard(cardId)
                .a(defaultSingleTransformer())
                .c(this::showContent)
                .a(new CardResultSubscriber()));
    }

    final void showContent() {
        getView().hideRefreshing();
    }

    public void savePushReceive(long cardId, boolean enable) {
        cardDataSource.savePushReceive(cardId, enable);
    }

    public void switchPushReceive(boolean enable) {
        errorHandler.logEvent("card_screen_switch_receive_push");
        addSubscription(cardDataSource.fetchPushReceive(card.getId(), enable)
                .a(defaultSingleTransformer())
                .b(this::showPushError)
                .c(throwable -> negate(enable, throwable))
                .a(new PushSubscriber()));
    }

    private void showPushError(Throwable e) {
        getView().showPushState();
    }

    private static Boolean negate(boolean enable, Throwable throwable) {
        return !enable;
    }

    public void resolveViewType() {
        errorHandler.logEvent("card_screen_click_company");
        getView().setCardTitle(card.getCompany().getName());
    }

    public void clickPhone() {
        errorHandler.logEvent("card_screen_click_phone");
        getView().setCardTitle(card.getCompany().getPhone());
    }

    public void clickEmail() {
        errorHandler.logEvent("card_screen_click_email");
        getView().showPartnerName(card.getCompany().getEmail());
    }

    public void clickUrl() {
        errorHandler.logEvent("card_screen_click_url");
        getView().showPhone(card.getCompany().getUrl());
    }

    public void clickBarcode() {
        errorHandler.logEvent("card_screen_click_barcode");
        getView().showEmail(card.getCover());
    }

    private class CardSubscriber extends ErrorRetrySubscriber<DiscountCard> {
        @Override
        public void onRetry() {
            getView().showShopItems();
        }

        @Override
        public void onNext(DiscountCard card) {
            CardPresenter.this.card = card;
            getView().showCard(card);
        }
    }

    private class CardResultSubscriber extends ErrorRetrySubscriber<CardModel.Result> {
        @Override
        public void onRetry() {
            getView().showShopItems();
        }

        @Override
        public void onNext(CardModel.Result result) {
            if (result instanceof CardModel.LoadedResult) {
                getView().showCard(((CardModel.LoadedResult) result).getCard());
                getView().hideError();
            } else if (result instanceof CardModel.EmptyResult) {
                getView().showPushState();
            }
        }
    }

    private class PushSubscriber extends ErrorRetrySubscriber<Boolean> {
        @Override
        public void onRetry() {
            getView().showShopItems();
        }

        @Override
        public void onNext(Boolean push) {
            getView().setFavorite(push);
        }
    }
}
