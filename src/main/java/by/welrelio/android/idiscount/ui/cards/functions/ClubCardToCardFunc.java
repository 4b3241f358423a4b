/*
 * Converts one club card entity into the mapper's card form via mapClubCard; loadAllCards applies
 * it to each club card fetched for a pushed id, so each fetched card yields one converted card.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import rx.functions.Func1;

final class ClubCardToCardFunc implements Func1<ClubCard, Object> {

  private final CardMapper converter;

  private ClubCardToCardFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static Func1<ClubCard, Object> create(CardMapper converter) {
    return new ClubCardToCardFunc(converter);
  }

  @Override
  public Object call(ClubCard clubCard) {
    return converter.mapClubCard(clubCard);
  }
}
