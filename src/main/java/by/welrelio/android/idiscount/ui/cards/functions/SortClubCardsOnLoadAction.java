/*
 * Shared stateless action that sorts the cached club card list in place via sortClubCardsOnLoad;
 * loadCards runs it after mapping and before the zip.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Action1;

import java.util.List;

final class SortClubCardsOnLoadAction implements Action1<List> {

  private static final SortClubCardsOnLoadAction instance = new SortClubCardsOnLoadAction();

  private SortClubCardsOnLoadAction() {
  }

  public static Action1<List> getInstance() {
    return instance;
  }

  @Override
  public void call(List clubCards) {
    CardsInteractor.sortClubCardsOnLoad(clubCards);
  }
}
