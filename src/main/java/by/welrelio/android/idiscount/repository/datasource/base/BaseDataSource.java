package by.welrelio.android.idiscount.repository.datasource.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.db.DataStore;

import e.m;

import f.i_2;

public class BaseDataSource {

    protected final Context context;
    protected final IdiscountApi apiClient;
    protected final DataStore database;

    public BaseDataSource(Context context, IdiscountApi apiClient, DataStore database) {
        this.context = context;
        this.apiClient = apiClient;
        this.database = database;
    }

    private boolean isSuccessful(m<? extends BaseResponse> response) {
        return response != null && response.d() != null;
    }

    // Maps each response to its body or to an error.
    i_2 applySchedulers(i_2 source) {
        return source.a(ResponseToObservableFunc.create(this));
    }

    protected <T extends BaseResponse> i_2.b_2<m<T>, T> getTransformer() {
        return ApplySchedulersTransformer.create(this);
    }

    i_2 toObservable(m response) {
        i_2 result;
        if (isSuccessful(response)) {
            //noinspection unchecked
            result = i_2.a((BaseResponse) response.d());
        } else {
            if (response != null && response.d() != null) {
                final String message = ((BaseResponse) response.d()).getMessage();
                //noinspection unchecked
                result = i_2.a(new Throwable(message == null ? "" : message));
            } else {
                //noinspection unchecked
                result = i_2.a(new Throwable());
            }
        }

        return result;
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
