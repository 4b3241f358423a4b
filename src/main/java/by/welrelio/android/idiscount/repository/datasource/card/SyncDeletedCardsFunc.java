/*
 * Same adapter for deletions: it hands the pending list to sendDeletedCards on behalf of
 * syncDeletedCards and returns that method's Boolean.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Func1;

import java.util.List;

final class SyncDeletedCardsFunc implements Func1 {

    private final CardDataSource dataSource;

    private SyncDeletedCardsFunc(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static Func1 of(CardDataSource dataSource) {
        return new SyncDeletedCardsFunc(dataSource);
    }

    @Override
    public Object call(Object o) {
        return dataSource.sendDeletedCards((List) o);
    }

}
