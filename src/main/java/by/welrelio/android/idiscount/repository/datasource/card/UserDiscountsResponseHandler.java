package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountsResponse;

import f.c.d_2;

final class UserDiscountsResponseHandler implements d_2 {

    private final CardDataSource dataSource;
    private final int index;

    private UserDiscountsResponseHandler(CardDataSource dataSource, int index) {
        this.dataSource = dataSource;
        this.index = index;
    }

    public static d_2 of(CardDataSource dataSource, int index) {
        return new UserDiscountsResponseHandler(dataSource, index);
    }

    @Override
    public Object a(Object response) {
        return dataSource.handleUserCardsResponseWithRecords(index, (UserDiscountsResponse) response);
    }
}
