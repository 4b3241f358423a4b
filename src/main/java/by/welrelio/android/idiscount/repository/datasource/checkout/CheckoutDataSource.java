/*
 * Wraps the checkout endpoints of IdiscountApi as RxJava Singles. Each method builds the matching
 * request object from the given ids and returns the API call unsubscribed, so nothing is sent
 * until a caller subscribes. Only loading the checkout passes through the shared transformer from
 * BaseDataSource.
 */
package by.welrelio.android.idiscount.repository.datasource.checkout;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.CancelCheckoutRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CheckoutRequest;
import by.welrelio.android.idiscount.core.api.entity.request.PayCheckoutRequest;
import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckoutResponse;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;

import rx.Single;

public class CheckoutDataSource extends BaseDataSource {

    public CheckoutDataSource(Context context, IdiscountApi apiClient, DataStore database) {
        super(context, apiClient, database);
    }

    public Single<CheckoutResponse> loadCheckout(final long checkoutId) {
        return apiClient.checkout(new CheckoutRequest(checkoutId))
                .compose(getTransformer());
    }

    /**
     * Pairs the checkout id with the Google transaction id and returns the API Single directly,
     * with no getTransformer() applied.
     */
    public Single<BaseResponse> payCheckout(long checkoutId, long googleTransactionId) {
        return apiClient.payCheckout(new PayCheckoutRequest(checkoutId, googleTransactionId));
    }

    public Single<BaseResponse> cancelCheckout(long checkoutId) {
        return apiClient.cancelCheckout(new CancelCheckoutRequest(checkoutId));
    }
}
