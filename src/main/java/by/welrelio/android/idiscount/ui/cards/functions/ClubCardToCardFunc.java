package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import f.c.d_2;

final class ClubCardToCardFunc implements d_2<ClubCard, Object> {

  private final CardMapper converter;

  private ClubCardToCardFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static d_2<ClubCard, Object> create(CardMapper converter) {
    return new ClubCardToCardFunc(converter);
  }

  @Override
  public Object a(ClubCard clubCard) {
    return converter.mapClubCard(clubCard);
  }
}
