/*
 * Hands each ClubCard it receives to CardDataSource.saveClubCard as an RxJava Action1. It returns
 * nothing, and any other input type fails the cast with ClassCastException.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;

import rx.functions.Action1;

final class ClubCardDbSaver implements Action1 {

    private final CardDataSource dataSource;

    private ClubCardDbSaver(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1 of(CardDataSource dataSource) {
        return new ClubCardDbSaver(dataSource);
    }

    @Override
    public void call(Object card) {
        dataSource.saveClubCard((ClubCard) card);
    }
}
