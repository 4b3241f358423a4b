package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.b_2;

import java.util.List;

final class SortClubCardsAction implements b_2<List> {

  private static final SortClubCardsAction instance = new SortClubCardsAction();

  private SortClubCardsAction() {
  }

  public static b_2<List> getInstance() {
    return instance;
  }

  @Override
  public void a(List clubCards) {
    CardsInteractor.sortClubCards(clubCards);
  }
}
