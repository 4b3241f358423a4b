/*
 * Rx mapping step that turns a raw club card list into the mapper's output via mapClubCards;
 * loadCards applies it to the cached club cards before they are sorted in place.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import rx.functions.Func1;

import java.util.List;

final class CardMapFunc implements Func1<List, Object> {

  private final CardMapper converter;

  private CardMapFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static Func1<List, Object> create(CardMapper converter) {
    return new CardMapFunc(converter);
  }

  @Override
  public Object call(List clubCards) {
    return converter.mapClubCards(clubCards);
  }
}
