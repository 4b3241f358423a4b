/*
 * Function that passes the pending created-card list to CardDataSource.sendCreatedCards and
 * returns its Boolean; syncCreatedCards uses it as the map step after loading the records.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Func1;

import java.util.List;

final class SyncCreatedCardsFunc implements Func1 {

    private final CardDataSource dataSource;

    private SyncCreatedCardsFunc(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static Func1 of(CardDataSource dataSource) {
        return new SyncCreatedCardsFunc(dataSource);
    }

    @Override
    public Object call(Object o) {
        return dataSource.sendCreatedCards((List) o);
    }

}
