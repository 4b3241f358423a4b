package by.welrelio.android.idiscount.repository.datasource.base;

import e.m;

import f.c.d_2;

final class ResponseToObservableFunc implements d_2 {

    private final BaseDataSource dataSource;

    private ResponseToObservableFunc(BaseDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static d_2 create(BaseDataSource dataSource) {
        return new ResponseToObservableFunc(dataSource);
    }

    @Override
    public Object a(Object source) {
        return dataSource.toObservable((m) source);
    }

}
