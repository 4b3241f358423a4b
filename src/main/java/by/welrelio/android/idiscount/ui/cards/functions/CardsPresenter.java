/*
 * Drives the cards screen: when the view is ready it subscribes to the cached card list, pushed
 * card ids, pushed club card ids and sync-state events, and on refresh it subscribes to the synced
 * result. Click handlers log a named event, clear the new flag where needed and open the matching
 * screen. Every subscription is registered through addSubscription and composed with the base
 * class transformers, which get the injected schedulers, and each subscriber updates the CardsView
 * returned by getView.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.cards.view.CardsView;

import rx.Scheduler;

import java.util.List;

public class CardsPresenter extends BasePresenter<CardsView> {

  private CardsInteractor interactor;

  public CardsPresenter(AppComponent component, CardsInteractor interactor,
                        Scheduler subscribeScheduler, Scheduler observeScheduler) {
    super(component, subscribeScheduler, observeScheduler);
    this.interactor = interactor;
  }

  /**
   * Starts four independent streams: the list subscriber fills the screen once, while the other
   * three keep reacting to pushed cards and sync changes for as long as their subscriptions live.
   */
  public void onViewReady() {
    addSubscription(interactor.loadCards()
        .compose(defaultSingleTransformer())
        .subscribe(new CardsListSubscriber()));
    addSubscription(interactor.loadCurrentCard()
        .compose(defaultObservableTransformer())
        .subscribe(new CardOpenSubscriber()));
    addSubscription(interactor.loadAllCards()
        .compose(defaultObservableTransformer())
        .subscribe(new CardUpdateSubscriber()));
    addSubscription(interactor.observeCardsUpdate()
        .compose(defaultObservableTransformer())
        .subscribe(new CardsUpdateSubscriber()));
  }

  /**
   * Uses loadCardsResult, which syncs club cards, rather than the cached loadCards; its subscriber
   * hides the refresh indicator on every outcome.
   */
  public void onRefresh() {
    errorHandler.logEvent("cards_screen_refresh_cards");
    addSubscription(interactor.loadCardsResult()
        .compose(defaultSingleTransformer())
        .subscribe(new CardsRefreshSubscriber()));
  }

  /**
   * CARD and CLUB_CARD cards that are new are first marked seen in storage, rebuilt with
   * setNew(false), replaced in the view and reported to the host, then opened; USER_CARD opens
   * directly, and any other type does nothing beyond the logged event.
   */
  public void onCardClick(CardModel card) {
    errorHandler.logEvent("cards_screen_click_card");
    switch (card.cardType()) {
      case CARD:
        if (card.isNew()) {
          interactor.markCardSeen(card.id());
          card = card.toBuilder().setNew(false).build();
          getView().updateCard(card);
          getView().notifyHost();
        }
        getView().openCardByType(card.id(), card.numericDiscountType());
        break;
      case USER_CARD:
        getView().openUserCard(card.id());
        break;
      case CLUB_CARD:
        if (card.isNew()) {
          interactor.markClubCardSeen(card.id());
          card = card.toBuilder().setNew(false).build();
          getView().updateCard(card);
          getView().notifyHost();
        }
        getView().openClubCard(card.id());
        break;
    }
  }

  public void onAddCardManuallyClick() {
    errorHandler.logEvent("cards_screen_click_add_card");
    getView().openAddCardManually();
  }

  public void onAddCardQrClick() {
    errorHandler.logEvent("cards_screen_click_add_card_qr");
    getView().openQrScanner();
  }

  /**
   * Removes the card only from the view; no data source call is made here.
   */
  public void onUserCardDeleted(long id) {
    getView().removeCard(id);
  }

  public void onUserCardUpdated(long id) {
    addSubscription(interactor.loadCard(id)
        .compose(defaultSingleTransformer())
        .subscribe(new CardDetailsSubscriber()));
  }

  /**
   * Loads the added card only to hide the empty state and scroll to it; it does not insert the
   * card into the list itself.
   */
  public void onUserCardAdded(long id) {
    addSubscription(interactor.loadCard(id)
        .compose(defaultSingleTransformer())
        .subscribe(new NewCardSubscriber()));
  }

  private class CardsListSubscriber extends ErrorRetrySubscriber<List<CardModel>> {

    @Override
    public void onRetry() {
      getView().showGenericError();
    }

    @Override
    public void onSuccess(List<CardModel> cards) {
      // An empty list switches to the no-cards state instead of showing an empty list.
      if (!cards.isEmpty()) {
        getView().hideNoCards();
        getView().showCards(cards);
      } else {
        getView().showNoCards();
      }
    }
  }

  /**
   * Notifies the host for every result and then branches on its type: EmptyResult comes from the
   * interactor's error fallback and gets a connection error, and both branches hide the refresh
   * indicator.
   */
  private class CardsRefreshSubscriber extends ErrorRetrySubscriber<CardsInteractor.CardsResultBase> {

    @Override
    public void onRetry() {
      getView().hideRefreshing();
      getView().showGenericError();
    }

    @Override
    public void onSuccess(CardsInteractor.CardsResultBase result) {
      getView().notifyHost();
      if (result instanceof CardsInteractor.CardsResult) {
        List<CardModel> cards =
            ((CardsInteractor.CardsResult) result).getCards();
        getView().hideRefreshing();
        if (!cards.isEmpty()) {
          getView().hideNoCards();
          getView().showCards(cards);
        } else {
          getView().showNoCards();
        }
        // Shown for an empty list as well, since it follows both branches of the check above.
        getView().showCardsUpdatedMessage();
      } else if (result instanceof CardsInteractor.EmptyResult) {
        getView().hideRefreshing();
        getView().showConnectionError();
      }
    }
  }

  private class CardDetailsSubscriber extends ErrorRetrySubscriber<CardModel> {

    @Override
    public void onRetry() {
      getView().showGenericError();
    }

    @Override
    public void onSuccess(CardModel card) {
      // Swaps the shown user card for the freshly loaded one.
      getView().replaceUserCard(card);
    }
  }

  /**
   * Receives one card for each pushed card id; onStart and onCompleted are left empty, so nothing
   * happens when the stream starts or ends.
   */
  private class CardOpenSubscriber extends ErrorSingleSubscriber<CardModel> {

    @Override
    public void onNext(CardModel o) {
      showOpenedCard(o);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Notifies the host and hides the empty state before scrolling to the pushed card, so this
     * works even when the list was showing no cards.
     */
    public void showOpenedCard(CardModel card) {
      getView().notifyHost();
      getView().hideNoCards();
      getView().scrollToCard(card);
    }
  }

  private class NewCardSubscriber extends ErrorRetrySubscriber<CardModel> {

    @Override
    public void onRetry() {
      getView().showGenericError();
    }

    @Override
    public void onSuccess(CardModel card) {
      getView().hideNoCards();
      getView().scrollToCard(card);
    }
  }

  /**
   * Same handling as CardOpenSubscriber, fed by the pushed club card ids from loadAllCards.
   */
  private class CardUpdateSubscriber extends ErrorSingleSubscriber<CardModel> {

    @Override
    public void onNext(CardModel o) {
      showUpdatedCard(o);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    public void showUpdatedCard(CardModel card) {
      getView().notifyHost();
      getView().hideNoCards();
      getView().scrollToCard(card);
    }
  }

  /**
   * Forwards each sync state from observeCardsUpdate to the view unchanged, with no start or
   * completion handling.
   */
  private class CardsUpdateSubscriber extends ErrorSingleSubscriber<SyncStore.SyncState> {

    @Override
    public void onNext(SyncStore.SyncState o) {
      showCardsUpdate(o);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    public void showCardsUpdate(SyncStore.SyncState result) {
      getView().applyRepositoryChange(result);
    }
  }

}
