package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.b_2;

import java.util.List;

final class SortClubCardsOnLoadAction implements b_2<List> {

  private static final SortClubCardsOnLoadAction instance = new SortClubCardsOnLoadAction();

  private SortClubCardsOnLoadAction() {
  }

  public static b_2<List> getInstance() {
    return instance;
  }

  @Override
  public void a(List clubCards) {
    CardsInteractor.sortClubCardsOnLoad(clubCards);
  }
}
