package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.ClubCardResponse;

import f.c.d_2;

final class ClubCardResponseToClub implements d_2 {

    private static final ClubCardResponseToClub INSTANCE = new ClubCardResponseToClub();

    private ClubCardResponseToClub() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return ((ClubCardResponse) response).getClub();
    }
}
