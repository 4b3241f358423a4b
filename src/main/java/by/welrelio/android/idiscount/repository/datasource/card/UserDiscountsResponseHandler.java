/*
 * Passes each UserDiscountsResponse to CardDataSource.loadNextUserDiscountsPage together with the
 * index fixed by of(), and returns that call's result. A new instance is needed for each index
 * value.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountsResponse;

import rx.functions.Func1;

final class UserDiscountsResponseHandler implements Func1 {

    private final CardDataSource dataSource;
    private final int index;

    private UserDiscountsResponseHandler(CardDataSource dataSource, int index) {
        this.dataSource = dataSource;
        this.index = index;
    }

    public static Func1 of(CardDataSource dataSource, int index) {
        return new UserDiscountsResponseHandler(dataSource, index);
    }

    @Override
    public Object call(Object response) {
        return dataSource.loadNextUserDiscountsPage(index, (UserDiscountsResponse) response);
    }
}
