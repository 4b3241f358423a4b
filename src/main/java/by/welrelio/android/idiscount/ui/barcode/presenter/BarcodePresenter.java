/*
 * Drives the barcode screen: it draws the code, then decides whether to look the card up and which
 * dialog to show first. loadBarcode stores the barcode and type. The later entry points retry and
 * onPermissionGranted reuse them through fetchBarcode, so loadBarcode must run before either.
 * Results come back through BarcodeSubscriber, whose failure path asks the view for its retry
 * dialog.
 */
package by.welrelio.android.idiscount.ui.barcode.presenter;

import android.text.TextUtils;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.barcode.model.CardType;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeView;

import rx.Scheduler;

public class BarcodePresenter extends BasePresenter<BarcodeView> {

    private final BarcodeInteractor interactor;

    /**
     * Kept from the last loadBarcode call so retries and the permission callback repeat the same
     * request.
     */
    private String barcode;

    private CardType cardType;

    public BarcodePresenter(AppComponent appComponent,
                            BarcodeInteractor interactor,
                            Scheduler subscribeScheduler,
                            Scheduler observeScheduler) {
        super(appComponent, subscribeScheduler, observeScheduler);
        this.interactor = interactor;
    }

    /**
     * A null or empty barcode closes the screen, and USER_CARD is only drawn. For other types the
     * checks run in a fixed order: location on, then permission, then network. The first check
     * that fails picks the view call; for example, location on, permission granted and no network
     * gives showGenericError. A null cardType with a non-empty barcode throws NullPointerException
     * at equals.
     */
    public void loadBarcode(String barcode, CardType cardType) {
        this.barcode = barcode;
        this.cardType = cardType;
        if (!TextUtils.isEmpty(barcode)) {
            getView().showMessage(barcode);

            if (!cardType.equals(CardType.USER_CARD)) {
                // Both flags are read up front, even when the location check then fails and
                // neither is used.
                boolean hasPermission = interactor.hasLocationPermission();
                boolean hasInternet = interactor.hasInternetConnection();
                if (interactor.isLocationEnabled()) {
                    errorHandler.trackEvent("barcode_screen_location_enabled");
                    if (hasPermission) {
                        errorHandler.trackEvent("barcode_screen_has_permission");
                        if (!hasInternet) {
                            getView().showGenericError();
                        } else {
                            interactor.loadCard(barcode, cardType)
                                    .compose(defaultCompletableTransformer())
                                    .subscribe(new BarcodeSubscriber());
                        }
                    } else {
                        errorHandler.trackEvent("barcode_screen_has_not_permission");
                        // In BarcodeActivity this shows the dialog whose OK button requests the
                        // location permissions; the answer returns through onPermissionGranted or
                        // onPermissionDenied.
                        getView().showLocationPermissionDialog();
                    }
                } else {
                    errorHandler.trackEvent("barcode_screen_location_not_enabled");
                    // In BarcodeActivity this shows a dialog whose OK button opens the system
                    // location settings.
                    getView().showNoInternetError();
                }
            }
        } else {
            getView().finish();
        }
    }

    public void resolveViewType() {
        getView().finish();
    }

    public void retry() {
        fetchBarcode();
    }

    public void onPermissionGranted() {
        errorHandler.trackEvent("barcode_screen_permission_granted");
        fetchBarcode();
    }

    public void onPermissionDenied() {
        errorHandler.trackEvent("barcode_screen_permission_denied");
        getView().finish();
    }

    /**
     * Skips the location and permission checks of loadBarcode and tests only the network. Without
     * a connection the view shows the skip and retry dialog, and retry comes back here.
     */
    private void fetchBarcode() {
        if (interactor.hasInternetConnection()) {
            interactor.loadCard(barcode, cardType)
                    .compose(defaultCompletableTransformer())
                    .subscribe(new BarcodeSubscriber());
        } else {
            getView().showGenericError();
        }
    }

    /**
     * onRequestFailed asks the view for its retry dialog, whose button calls retry and so
     * fetchBarcode again.
     */
    private class BarcodeSubscriber extends BasePresenter<BarcodeView>.CompletableCallback {

        @Override
        public void onRequestFailed() {
            getView().showConnectionError();
        }

        @Override
        public void onCompleted() {

        }
    }
}
