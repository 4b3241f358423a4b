package by.welrelio.android.idiscount.repository.datasource.card.push;

import f.e_2;

public interface CardPreferences {
    e_2<Long> observeCardIds();

    e_2<Long> observeClubCardIds();
}
