/*
 * Drives the card details view through CardModel, with each request registered through
 * addSubscription and run on the schedulers given to BasePresenter. loadCard and refreshCard both
 * end by storing the received card in the card field and showing it. The click handlers and
 * setReceivePush read that field, so they must only run after a card has arrived. Push toggling
 * reports the switch state back to the view, reverting it when the save fails. Each handled user
 * action also logs an analytics event name through errorHandler.
 */
package by.welrelio.android.idiscount.ui.card.details;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.view.BaseCardView;

import rx.Scheduler;

public class CardPresenter extends BasePresenter<BaseCardView> {

    /**
     * Despite its name, this holds the CardModel, not a raw data source.
     */
    private final CardModel cardDataSource;
    /**
     * Null until CardSubscriber or CardResultSubscriber receives a card; replaced on each later
     * load.
     */
    private DiscountCard card;

    public CardPresenter(AppComponent component,
                         CardModel cardModel,
                         Scheduler subscribeScheduler,
                         Scheduler observeScheduler) {
        super(component, subscribeScheduler, observeScheduler);
        this.cardDataSource = cardModel;
    }

    /**
     * Progress is shown on subscribe and hidden after the Single terminates, on both success and
     * error.
     */
    public void loadCard(long cardId) {
        addSubscription(cardDataSource
                .getCard(cardId)
                .compose(defaultSingleTransformer())
                .doOnSubscribe(this::showProgress)
                .doAfterTerminate(this::hideProgress)
                .subscribe(new CardSubscriber()));
    }

    final void showProgress() {
        getView().showProgress();
    }

    final void hideProgress() {
        getView().hideProgress();
    }

    /**
     * Uses CardModel.loadCard, whose errors arrive as an EmptyResult rather than an error. The
     * refresh indicator is cleared once the Single terminates.
     */
    public void refreshCard(long cardId) {
        errorHandler.logEvent("card_screen_refresh");
        addSubscription(cardDataSource.loadCard(cardId)
                .compose(defaultSingleTransformer())
                .doAfterTerminate(this::showContent)
                .subscribe(new CardResultSubscriber()));
    }

    final void showContent() {
        getView().hideRefreshing();
    }

    public void setFavorite(long cardId, boolean enable) {
        cardDataSource.saveFavorite(cardId, enable);
    }

    /**
     * doOnError runs before onErrorReturn, so the network error is shown before the failure is
     * replaced. For example, if enabling (true) fails, negate emits false and PushSubscriber
     * unchecks the switch again.
     */
    public void setReceivePush(boolean enable) {
        errorHandler.logEvent("card_screen_switch_receive_push");
        addSubscription(cardDataSource.fetchPushReceive(card.getId(), enable)
                .compose(defaultSingleTransformer())
                .doOnError(this::showPushError)
                .onErrorReturn(throwable -> negate(enable, throwable))
                .subscribe(new PushSubscriber()));
    }

    private void showPushError(Throwable e) {
        getView().showNetworkError();
    }

    private static Boolean negate(boolean enable, Throwable throwable) {
        return !enable;
    }

    /**
     * Reads the cached card; a call before any card has loaded would dereference null.
     */
    public void onAllAddressesClick() {
        errorHandler.logEvent("card_screen_click_company");
        getView().openAddresses(card.getCompany().getId());
    }

    public void onPhoneClick() {
        errorHandler.logEvent("card_screen_click_phone");
        getView().openPhone(card.getCompany().getPhone());
    }

    public void onEmailClick() {
        errorHandler.logEvent("card_screen_click_email");
        getView().openEmail(card.getCompany().getEmail());
    }

    public void onUrlClick() {
        errorHandler.logEvent("card_screen_click_url");
        getView().openUrl(card.getCompany().getUrl());
    }

    public void onBarcodeClick() {
        errorHandler.logEvent("card_screen_click_barcode");
        getView().openBarcode(card.getCode());
    }

    /**
     * onNext caches the card before showing it, so later clicks use the displayed data.
     */
    private class CardSubscriber extends ErrorRetrySubscriber<DiscountCard> {
        @Override
        public void onRetry() {
            getView().showUnknownError();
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
            getView().showUnknownError();
        }

        /**
         * LoadedResult updates the cached card and confirms the refresh. EmptyResult is shown as a
         * network error, and any other Result subtype is ignored.
         */
        @Override
        public void onNext(CardModel.Result result) {
            if (result instanceof CardModel.LoadedResult) {
                CardPresenter.this.card = ((CardModel.LoadedResult) result).getCard();
                getView().showCard(CardPresenter.this.card);
                getView().showUpdateSuccess();
            } else if (result instanceof CardModel.EmptyResult) {
                getView().showNetworkError();
            }
        }
    }

    private class PushSubscriber extends ErrorRetrySubscriber<Boolean> {
        @Override
        public void onRetry() {
            getView().showUnknownError();
        }

        /**
         * Receives either the saved value or, after a failure, the negated request, keeping the
         * switch in step with the stored state.
         */
        @Override
        public void onNext(Boolean push) {
            getView().setPushChecked(push);
        }
    }
}
