package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.f_2;

import java.util.List;

final class MergeListsFunc implements f_2<List, List, List, Object> {

  private static final MergeListsFunc instance = new MergeListsFunc();

  private MergeListsFunc() {
  }

  public static f_2<List, List, List, Object> getInstance() {
    return instance;
  }

  @Override
  public Object a(List clubCards, List discounts, List userDiscounts) {
    return CardsInteractor.mergeCards(clubCards, discounts, userDiscounts);
  }
}
