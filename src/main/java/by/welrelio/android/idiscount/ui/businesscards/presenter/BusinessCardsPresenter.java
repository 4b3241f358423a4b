/*
 * Drives the business-cards view: list and single-card loads from BusinessCardsLoader go through
 * defaultSingleTransformer and are registered with addSubscription, and each result is routed to
 * the view by a private subscriber. Click handlers log a named event through errorHandler before
 * telling the view what to do.
 */
package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;
import by.welrelio.android.idiscount.ui.businesscards.view.BusinessCardsView;

import rx.Scheduler;

import java.util.List;

public class BusinessCardsPresenter extends BasePresenter<BusinessCardsView> {

    private BusinessCardsLoader loader;

    public BusinessCardsPresenter(AppComponent errorHandler, BusinessCardsLoader loader, Scheduler ioScheduler, Scheduler uiScheduler) {
        super(errorHandler, ioScheduler, uiScheduler);
        this.loader = loader;
    }

    public void resolveViewType() {
        addSubscription(loader.loadAllCards()
                .compose(defaultSingleTransformer())
                .subscribe(new CardListSubscriber())
        );
    }

    /**
     * position is passed to the view as is; no range check happens here.
     */
    public void onCardClick(int position) {
        errorHandler.logEvent("business_cards_screen_click_business_card");
        getView().openCardDetails(position);
    }

    public void onPhoneClick(String phone) {
        errorHandler.logEvent("business_cards_screen_click_business_card_phone");
        // The phone number is only shown as a message; nothing here dials it.
        getView().showMessage(phone);
    }

    public void onAddCardClick() {
        errorHandler.logEvent("business_cards_screen_add_business_card");
        getView().openAddCard();
    }

    /**
     * openCard and editCard run the same load and differ only in subscriber: opening hides the
     * empty state and scrolls to the card, editing updates it in the view.
     */
    public void openCard(long cardId) {
        addSubscription(loader.loadCard(cardId)
                .compose(defaultSingleTransformer())
                .subscribe(new OpenCardSubscriber())
        );
    }

    public void editCard(long cardId) {
        addSubscription(loader.loadCard(cardId)
                .compose(defaultSingleTransformer())
                .subscribe(new EditCardSubscriber())
        );
    }

    public void showCardDetails(long cardId) {
        getView().removeCard(cardId);
    }

    /**
     * The subscribers are inner classes so they can reach getView; each one shows the view's error
     * on failure.
     */
    private class EditCardSubscriber extends ErrorRetrySubscriber<BusinessCardModel> {

        @Override
        public void onError() {
            getView().showError();
        }

        @Override
        public void onNext(BusinessCardModel card) {
            getView().updateCard(card);
        }
    }

    private class OpenCardSubscriber extends ErrorRetrySubscriber<BusinessCardModel> {

        @Override
        public void onError() {
            getView().showError();
        }

        @Override
        public void onNext(BusinessCardModel card) {
            getView().hideEmptyState();
            getView().scrollToCard(card);
        }
    }

    private class CardListSubscriber extends ErrorRetrySubscriber<List<BusinessCardModel>> {

        @Override
        public void onError() {
            getView().showError();
        }

        @Override
        public void onNext(List<BusinessCardModel> cards) {
            // An empty result switches to the empty state; otherwise the empty state is hidden
            // before the cards are shown.
            if (!cards.isEmpty()) {
                getView().hideEmptyState();
                getView().showCards(cards);
            } else {
                getView().showEmptyState();
            }
        }
    }
}
