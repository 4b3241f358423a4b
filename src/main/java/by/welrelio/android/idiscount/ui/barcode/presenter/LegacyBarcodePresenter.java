/*
 * Older presenter for BarcodeActivityDeprecated, which forwards location fixes and permission
 * results here. A received location goes through subscribe, which builds a request with
 * createRequest and registers it with addSubscription. Failures reach the view through
 * BarcodeObserver.
 */
package by.welrelio.android.idiscount.ui.barcode.presenter;

import android.content.pm.PackageManager;
import android.location.Location;

import by.welrelio.android.idiscount.core.api.entity.response.BarcodeResponse;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeView;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

@Deprecated
public class LegacyBarcodePresenter extends BasePresenter<BarcodeView> {

    /**
     * Finishes the view at the first entry that is not PERMISSION_GRANTED and stops looking.
     * grantResults is indexed by the loop over permissions, so it needs at least as many entries.
     */
    public void handlePermissionResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                getView().finish();
                break;
            }
        }
    }

    public void onLocationReceived(Location location) {
        subscribe(location.getLatitude(), location.getLongitude());
    }

    public void resolveViewType() {
        getView().finish();
    }

    public void onConnected() {
    }

    public void retry() {
    }

    private void subscribe(Double latitude, Double longitude) {
        Observable<Response<BarcodeResponse>> request = createRequest(latitude, longitude);
        addSubscription(request.compose(defaultObservableTransformer()).subscribe(new BarcodeObserver()));
    }

    /**
     * The coordinates are not read; the result is built only from a new IllegalStateException.
     */
    private Observable<Response<BarcodeResponse>> createRequest(Double latitude, Double longitude) {
        return Observable.error(new IllegalStateException("Illegal card type"));
    }

    private class BarcodeObserver extends Subscriber<Response<BarcodeResponse>> {

        @Override
        public void onNext(Response<BarcodeResponse> barcodeResponseM) {
            onResponse(barcodeResponseM);
        }

        @Override
        public void onCompleted() {

        }

        public void onResponse(Response<BarcodeResponse> barcodeResponseM) {

        }

        /**
         * The error callback shows the view's retry dialog.
         */
        @Override
        public void onError(Throwable e) {
            getView().showConnectionError();
        }
    }
}
