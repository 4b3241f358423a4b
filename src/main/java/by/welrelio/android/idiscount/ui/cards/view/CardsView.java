/*
 * Lists what the cards presenter can ask of its screen: show, update, remove or scroll to cards,
 * toggle the empty state and the refresh spinner, open the card, add and scanner screens, and show
 * messages.
 */
package by.welrelio.android.idiscount.ui.cards.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;

import java.util.List;

public interface CardsView extends MvpView {

    void openUserCard(long id);

    /**
     * The type is the numeric discount type carried by CardModel. In FragmentCards only 1, 2 and 5
     * open a screen.
     */
    void openCardByType(long id, int type);

    void applyRepositoryChange(SyncStore.SyncState status);

    void scrollToCard(CardModel card);

    void showCards(List<CardModel> cards);

    void openClubCard(long id);

    void replaceUserCard(CardModel card);

    void removeCard(long id);

    void updateCard(CardModel card);

    void hideNoCards();

    void hideRefreshing();

    void showNoCards();

    void openAddCardManually();

    void openQrScanner();

    void notifyHost();

    void showCardsUpdatedMessage();

    void showConnectionError();

    void showGenericError();

}
