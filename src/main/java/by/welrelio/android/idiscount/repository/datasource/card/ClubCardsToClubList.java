package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.ClubCardsResponse;

import f.c.d_2;

final class ClubCardsToClubList implements d_2 {

    private static final ClubCardsToClubList INSTANCE = new ClubCardsToClubList();

    private ClubCardsToClubList() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object clubCardsResponse) {
        return ((ClubCardsResponse) clubCardsResponse).getClubs();
    }
}
