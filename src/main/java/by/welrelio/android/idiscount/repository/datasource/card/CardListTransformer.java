/*
 * Passes a List through CardDataSource.transformList as an RxJava Func1 and returns its result.
 * This puts the data source's own list handling into a mapping step.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Func1;

import java.util.List;

final class CardListTransformer implements Func1 {

    private final CardDataSource dataSource;

    private CardListTransformer(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Func1 of(CardDataSource dataSource) {
        return new CardListTransformer(dataSource);
    }

    @Override
    public Object call(Object remoteCards) {
        return dataSource.transformList((List) remoteCards);
    }
}
