package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.b_2;

import java.util.List;

final class SortDiscountsAction implements b_2<List> {

  private static final SortDiscountsAction instance = new SortDiscountsAction();

  private SortDiscountsAction() {
  }

  public static b_2<List> getInstance() {
    return instance;
  }

  @Override
  public void a(List discounts) {
    CardsInteractor.sortDiscounts(discounts);
  }
}
