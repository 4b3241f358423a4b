/*
 * Function object that lets applySchedulers flatMap each Response through the owning data source's
 * toObservable, so the body-or-error rule lives in one place. applySchedulers makes a new instance
 * on each call.
 */
package by.welrelio.android.idiscount.repository.datasource.base;

import retrofit2.Response;

import rx.functions.Func1;

final class ResponseToObservableFunc implements Func1 {

    private final BaseDataSource dataSource;

    private ResponseToObservableFunc(BaseDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static Func1 create(BaseDataSource dataSource) {
        return new ResponseToObservableFunc(dataSource);
    }

    @Override
    public Object call(Object source) {
        return dataSource.toObservable((Response) source);
    }

}
