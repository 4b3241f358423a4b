package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.cards.view.CardsView;

import f.h_2;

import java.util.List;

public class CardsPresenter extends BasePresenter<CardsView> {

  private CardsInteractor interactor;

  public CardsPresenter(AppComponent component, CardsInteractor interactor,
                        h_2 subscribeScheduler, h_2 observeScheduler) {
    super(component, subscribeScheduler, observeScheduler);
    this.interactor = interactor;
  }

  public void resolveViewType() {
    addSubscription(interactor.loadCards()
        .a(defaultSingleTransformer())
        .a(new CardsListSubscriber()));
    addSubscription(interactor.loadCurrentCard()
        .a(defaultObservableTransformer())
        .b(new CardOpenSubscriber()));
    addSubscription(interactor.loadAllCards()
        .a(defaultObservableTransformer())
        .b(new CardUpdateSubscriber()));
    addSubscription(interactor.observeCardsUpdate()
        .a(defaultObservableTransformer())
        .b(new CardsUpdateSubscriber()));
  }

  public void refreshCards() {
    errorHandler.logEvent("cards_screen_refresh_cards");
    addSubscription(interactor.loadCardsResult()
        .a(defaultSingleTransformer())
        .a(new CardsRefreshSubscriber()));
  }

  public void onCardClicked(CardModel card) {
    errorHandler.logEvent("cards_screen_click_card");
    switch (card.cardType()) {
      case CARD:
        if (card.isNew()) {
          interactor.removeUserCard(card.id());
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
          interactor.removeClubCard(card.id());
          card = card.toBuilder().setNew(false).build();
          getView().updateCard(card);
          getView().notifyHost();
        }
        getView().openClubCard(card.id());
        break;
    }
  }

  public void onAddCardClicked() {
    errorHandler.logEvent("cards_screen_click_add_card");
    getView().openAddCardManually();
  }

  public void onScanCardClicked() {
    errorHandler.logEvent("cards_screen_click_add_card_qr");
    getView().openQrScanner();
  }

  public void onCardDeleted(long id) {
    getView().removeCard(id);
  }

  public void openCard(long id) {
    addSubscription(interactor.loadCard(id)
        .a(defaultSingleTransformer())
        .a(new CardDetailsSubscriber()));
  }

  public void onCardAdded(long id) {
    addSubscription(interactor.loadCard(id)
        .a(defaultSingleTransformer())
        .a(new NewCardSubscriber()));
  }

  private class CardsListSubscriber extends ErrorRetrySubscriber<List<CardModel>> {

    @Override
    public void onRetry() {
      getView().showGenericError();
    }

    @Override
    public void onSuccess(List<CardModel> cards) {
      if (!cards.isEmpty()) {
        getView().hideNoCards();
        getView().showCards(cards);
      } else {
        getView().showNoCards();
      }
    }
  }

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
      getView().addCard(card);
    }
  }

  private class CardOpenSubscriber extends ErrorSingleSubscriber<CardModel> {

    @Override
    public void a_(Object o) {
      showOpenedCard((CardModel) o);
    }

    @Override
    public void c_() {

    }

    @Override
    public void K_() {

    }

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

  private class CardUpdateSubscriber extends ErrorSingleSubscriber<CardModel> {

    @Override
    public void a_(Object o) {
      showUpdatedCard((CardModel) o);
    }

    @Override
    public void c_() {

    }

    @Override
    public void K_() {

    }

    public void showUpdatedCard(CardModel card) {
      getView().notifyHost();
      getView().hideNoCards();
      getView().scrollToCard(card);
    }
  }

  private class CardsUpdateSubscriber extends ErrorSingleSubscriber<SyncStore.SyncState> {

    @Override
    public void a_(Object o) {
      showCardsUpdate((SyncStore.SyncState) o);
    }

    @Override
    public void c_() {

    }

    @Override
    public void K_() {

    }

    public void showCardsUpdate(SyncStore.SyncState result) {
      getView().applyRepositoryChange(result);
    }
  }

}
