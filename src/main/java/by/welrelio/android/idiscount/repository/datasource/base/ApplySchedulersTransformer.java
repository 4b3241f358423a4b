package by.welrelio.android.idiscount.repository.datasource.base;

import f.i_2;

final class ApplySchedulersTransformer implements i_2.b_2 {

    private final BaseDataSource dataSource;

    private ApplySchedulersTransformer(BaseDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static i_2.b_2 create(BaseDataSource source) {
        return new ApplySchedulersTransformer(source);
    }

    @Override
    public Object a(Object source) {
        return dataSource.applySchedulers((i_2) source);
    }

}
