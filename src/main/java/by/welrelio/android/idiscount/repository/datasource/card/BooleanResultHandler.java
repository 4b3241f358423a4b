/*
 * Turns a Boolean result into whatever CardDataSource.loadDiscountsFromFirstPage returns for it.
 * This lets an earlier boolean-producing step chain into that data-source call as an RxJava Func1.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Func1;

final class BooleanResultHandler implements Func1 {

    private final CardDataSource dataSource;

    private BooleanResultHandler(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Func1 of(CardDataSource dataSource) {
        return new BooleanResultHandler(dataSource);
    }

    @Override
    public Object call(Object result) {
        return dataSource.loadDiscountsFromFirstPage((Boolean) result);
    }
}
