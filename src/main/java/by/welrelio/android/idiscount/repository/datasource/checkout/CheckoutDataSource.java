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

import f.i_2;

public class CheckoutDataSource extends BaseDataSource {

    public CheckoutDataSource(Context context, IdiscountApi apiClient, DataStore database) {
        super(context, apiClient, database);
    }

    public i_2<CheckoutResponse> loadCheckout(final long checkoutId) {
        return apiClient.checkout(new CheckoutRequest(checkoutId))
                .a(getTransformer());
    }

    public i_2<BaseResponse> payCheckout(long checkoutId, long googleTransactionId) {
        return apiClient.payCheckout(new PayCheckoutRequest(checkoutId, googleTransactionId));
    }

    public i_2<BaseResponse> cancelCheckout(long checkoutId) {
        return apiClient.cancelCheckout(new CancelCheckoutRequest(checkoutId));
    }
}
