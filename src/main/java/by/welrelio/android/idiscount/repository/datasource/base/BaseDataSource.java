/*
 * Holds the Android context, API client and local store shared by every data source, and turns
 * Retrofit responses into bodies or errors. Subclasses compose each API Single with
 * getTransformer(). That goes through ApplySchedulersTransformer to applySchedulers, which
 * flatMaps each Response through ResponseToObservableFunc into toObservable. isNetworkAvailable
 * lets subclasses fail fast before a request.
 */
package by.welrelio.android.idiscount.repository.datasource.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.db.DataStore;

import retrofit2.Response;

import rx.Single;

public class BaseDataSource {

    protected final Context context;
    protected final IdiscountApi apiClient;
    protected final DataStore database;

    public BaseDataSource(Context context, IdiscountApi apiClient, DataStore database) {
        this.context = context;
        this.apiClient = apiClient;
        this.database = database;
    }

    /**
     * Only nulls are checked and the HTTP status code is not consulted, so any response that
     * carries a body counts as success.
     */
    private boolean isSuccessful(Response<? extends BaseResponse> response) {
        return response != null && response.body() != null;
    }

    // Maps each response to its body or to an error.
    Single applySchedulers(Single source) {
        return source.flatMap(ResponseToObservableFunc.create(this));
    }

    protected <T extends BaseResponse> Single.Transformer<Response<T>, T> getTransformer() {
        return ApplySchedulersTransformer.create(this);
    }

    /**
     * A null response, or a response with a null body, becomes Single.error with a Throwable that
     * has no message; otherwise the body is emitted.
     */
    Single toObservable(Response response) {
        Single result;
        if (isSuccessful(response)) {
            //noinspection unchecked
            result = Single.just((BaseResponse) response.body());
        } else {
            if (response != null && response.body() != null) {
                final String message = ((BaseResponse) response.body()).getMessage();
                //noinspection unchecked
                result = Single.error(new Throwable(message == null ? "" : message));
            } else {
                //noinspection unchecked
                result = Single.error(new Throwable());
            }
        }

        return result;
    }

    /**
     * Reads the active network from ConnectivityManager; no active network, or one that is not yet
     * connected, gives false.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
