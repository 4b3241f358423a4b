/*
 * Hands each List it receives to CardDataSource.saveUserDiscounts as an RxJava Action1. It returns
 * nothing. Non-List input fails the cast with ClassCastException.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Action1;

import java.util.List;

final class CardListPersister implements Action1 {

    private final CardDataSource dataSource;

    private CardListPersister(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1 of(CardDataSource dataSource) {
        return new CardListPersister(dataSource);
    }

    @Override
    public void call(Object remoteCards) {
        dataSource.saveUserDiscounts((List) remoteCards);
    }
}
