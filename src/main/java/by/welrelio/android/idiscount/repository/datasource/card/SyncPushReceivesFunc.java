/*
 * Adapts CardDataSource.sendPushReceives to an untyped RxJava Func1. call casts its input to a
 * List and returns whatever sendPushReceives returns.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Func1;

import java.util.List;

final class SyncPushReceivesFunc implements Func1 {

    private final CardDataSource dataSource;

    private SyncPushReceivesFunc(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static Func1 of(CardDataSource dataSource) {
        return new SyncPushReceivesFunc(dataSource);
    }

    @Override
    public Object call(Object o) {
        // An input that is not a List throws ClassCastException here.
        return dataSource.sendPushReceives((List) o);
    }

}
