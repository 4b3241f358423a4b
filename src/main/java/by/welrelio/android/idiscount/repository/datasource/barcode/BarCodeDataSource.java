/*
 * Sends a scanned barcode with the device's coordinates to one of two API endpoints and returns
 * the server's reply as a Single. Both methods build the same BarCodeRequest and pass the call
 * through the inherited transformer. That transformer turns a response with a body into that body
 * and anything else into an error.
 */
package by.welrelio.android.idiscount.repository.datasource.barcode;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.BarCodeRequest;
import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;

import rx.Single;

public class BarCodeDataSource extends BaseDataSource {

    public BarCodeDataSource(Context context, IdiscountApi apiClient, DataStore database) {
        super(context, apiClient, database);
    }

    /**
     * No connectivity check is made before the request, unlike most methods in CardDataSource.
     */
    public Single<BaseResponse> checkBarCode(String barCode, double latitude,
                                          double longitude) {
        return apiClient.getCardBarcode(new BarCodeRequest(barCode, latitude, longitude))
                .compose(getTransformer());
    }

    /**
     * Same request as checkBarCode, sent to the coupon endpoint instead of the card endpoint.
     */
    public Single<BaseResponse> checkBarCodeLegacy(String barCode, double latitude,
                                                double longitude) {
        return apiClient.getCouponBarcode(new BarCodeRequest(barCode, latitude, longitude))
                .compose(getTransformer());
    }

}
