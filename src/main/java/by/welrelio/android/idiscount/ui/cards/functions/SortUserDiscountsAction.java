package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.b_2;

import java.util.List;

final class SortUserDiscountsAction implements b_2<List> {

  private static final SortUserDiscountsAction instance = new SortUserDiscountsAction();

  private SortUserDiscountsAction() {
  }

  public static b_2<List> getInstance() {
    return instance;
  }

  @Override
  public void a(List userDiscounts) {
    CardsInteractor.sortUserDiscounts(userDiscounts);
  }
}
