/*
 * Hands each List it receives to CardDataSource.saveDiscounts as an RxJava Action1. It returns
 * nothing, and non-List input fails the cast with ClassCastException.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Action1;

import java.util.List;

final class CardListSaver implements Action1 {

    private final CardDataSource dataSource;

    private CardListSaver(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1 of(CardDataSource dataSource) {
        return new CardListSaver(dataSource);
    }

    @Override
    public void call(Object remoteCards) {
        dataSource.saveDiscounts((List) remoteCards);
    }
}
