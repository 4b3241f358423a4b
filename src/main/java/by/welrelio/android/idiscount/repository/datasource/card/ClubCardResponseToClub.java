/*
 * Extracts the club from a ClubCardResponse through getClub as an RxJava Func1. It holds no state,
 * so a single shared instance serves every caller.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.ClubCardResponse;

import rx.functions.Func1;

final class ClubCardResponseToClub implements Func1 {

    private static final ClubCardResponseToClub INSTANCE = new ClubCardResponseToClub();

    private ClubCardResponseToClub() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return ((ClubCardResponse) response).getClub();
    }
}
