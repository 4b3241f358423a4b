package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.d_2;

final class BooleanResultHandler implements d_2 {

    private final CardDataSource dataSource;

    private BooleanResultHandler(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static d_2 of(CardDataSource dataSource) {
        return new BooleanResultHandler(dataSource);
    }

    @Override
    public Object a(Object result) {
        return dataSource.handleDeleteUserResult((Boolean) result);
    }
}
