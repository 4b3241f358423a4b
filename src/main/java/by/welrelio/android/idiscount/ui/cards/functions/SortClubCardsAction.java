/*
 * Shared stateless action that sorts the synced club card list in place through sortClubCards when
 * the refresh stream's club cards succeed.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Action1;

import java.util.List;

final class SortClubCardsAction implements Action1<List> {

  private static final SortClubCardsAction instance = new SortClubCardsAction();

  private SortClubCardsAction() {
  }

  public static Action1<List> getInstance() {
    return instance;
  }

  @Override
  public void call(List clubCards) {
    CardsInteractor.sortClubCards(clubCards);
  }
}
