/*
 * Extracts the clubs from a ClubCardsResponse through getClubs as an RxJava Func1. Being
 * stateless, it is exposed as one shared instance, and other input types fail the cast.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.ClubCardsResponse;

import rx.functions.Func1;

final class ClubCardsToClubList implements Func1 {

    private static final ClubCardsToClubList INSTANCE = new ClubCardsToClubList();

    private ClubCardsToClubList() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object clubCardsResponse) {
        return ((ClubCardsResponse) clubCardsResponse).getClubs();
    }
}
