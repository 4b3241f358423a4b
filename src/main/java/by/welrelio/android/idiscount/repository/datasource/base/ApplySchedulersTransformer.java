/*
 * Adapts a BaseDataSource to Single.Transformer, so that compose() hands each Single of responses
 * to that source's applySchedulers. getTransformer makes a new instance on each call, and each
 * instance keeps the source it was built for.
 */
package by.welrelio.android.idiscount.repository.datasource.base;

import rx.Single;

final class ApplySchedulersTransformer implements Single.Transformer {

    private final BaseDataSource dataSource;

    private ApplySchedulersTransformer(BaseDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static Single.Transformer create(BaseDataSource source) {
        return new ApplySchedulersTransformer(source);
    }

    @Override
    public Object call(Object source) {
        // Raw cast: the incoming Single is taken to emit Retrofit Responses, which is what
        // toObservable expects.
        return dataSource.applySchedulers((Single) source);
    }

}
