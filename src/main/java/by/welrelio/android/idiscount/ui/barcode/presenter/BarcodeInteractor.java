/*
 * Looks up a scanned card or coupon through BarCodeDataSource, sending the coordinates from
 * LocationProvider.locate, or latitude 0 and longitude 0 when a TimeoutException is reported
 * instead. BarcodePresenter first calls the permission, network and location checks here, then
 * calls loadCard. loadCard passes the coordinates through requestCardAtLocation into requestCard,
 * which picks the data source call by card type. The four collaborators are set once in the
 * constructor and only read afterwards, so no state is kept between calls.
 */
package by.welrelio.android.idiscount.ui.barcode.presenter;

import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.repository.datasource.barcode.BarCodeDataSource;
import by.welrelio.android.idiscount.ui.barcode.presenter.location.LocationProvider;
import by.welrelio.android.idiscount.ui.barcode.model.CardType;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BarcodeInteractor extends ErrorResultMapper {

    private final BarCodeDataSource cardRepository;

    private final LocationProvider locationProvider;

    private final PermissionChecker permissionChecker;

    private final Condition networkChecker;

    public BarcodeInteractor(BarCodeDataSource cardRepository,
                             LocationProvider locationProvider,
                             PermissionChecker permissionChecker,
                             Condition networkChecker) {
        this.cardRepository = cardRepository;
        this.locationProvider = locationProvider;
        this.permissionChecker = permissionChecker;
        this.networkChecker = networkChecker;
    }

    public boolean hasLocationPermission() {
        return permissionChecker.hasLocationPermission();
    }

    public boolean hasInternetConnection() {
        return networkChecker.isSatisfied();
    }

    /**
     * Chains locate with the arguments 5 and TimeUnit.SECONDS, then builds the request from the
     * coordinates it receives. In the handler given to onErrorResumeNext, only a TimeoutException
     * becomes a request at 0, 0. Every other throwable is handed unchanged to Single.error. The chain
     * ends with toCompletable, which yields the Completable the presenter subscribes to.
     */
    public rx.Completable loadCard(final String barcode, final CardType cardType) {
        return locationProvider.locate()
                .timeout(5, TimeUnit.SECONDS)
                .flatMap(coordinates -> requestCardAtLocation(barcode, cardType, coordinates))
                .onErrorResumeNext(throwable -> {
                    // Without a location fix in time the card is requested with zero coordinates
                    if (throwable instanceof TimeoutException) {
                        return requestCard(barcode, cardType, new LocationProvider.Coordinates(0, 0));
                    }
                    return Single.error(throwable);
                }).toCompletable();
    }

    /**
     * Package-visible final wrapper called from the lambda in loadCard; it forwards straight to
     * requestCard with no extra handling.
     */
    final Single<BaseResponse> requestCardAtLocation(String barcode, CardType cardType, LocationProvider.Coordinates coordinates) {
        return requestCard(barcode, cardType, coordinates);
    }

    /**
     * CARD goes to checkBarCode and COUPON to checkBarCodeLegacy. USER_CARD falls to the default
     * branch, which hands an IllegalArgumentException to Single.error without touching the data source. A
     * null cardType throws NullPointerException from the switch itself.
     */
    private Single<BaseResponse> requestCard(String barcode, CardType cardType, LocationProvider.Coordinates location) {
        switch (cardType) {
            case CARD:
                return cardRepository.checkBarCode(barcode,
                        location.getLatitude(),
                        location.getLongitude());
            case COUPON:
                return cardRepository.checkBarCodeLegacy(barcode,
                        location.getLatitude(),
                        location.getLongitude());
            default:
                return Single.error(new IllegalArgumentException("wrong card type = " + cardType));
        }
    }

    public boolean isLocationEnabled() {
        return locationProvider.isLocationAvailable();
    }
}
