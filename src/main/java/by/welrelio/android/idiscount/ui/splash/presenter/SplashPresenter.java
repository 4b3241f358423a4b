/*
 * Decides at startup whether the stored session is still valid and, if it is, loads the profile,
 * cards, discounts, club cards and coupons before reporting OK. checkLoginState returns
 * UNAUTHORIZED at once when no token is stored; otherwise it asks the server, may resolve a saved
 * deep link first, and then zips all startup loads. An unauthorized answer wipes preferences and
 * every data source's cache. loginWithCode saves a new token and then re-runs checkLoginState, so
 * the token must be stored before that recheck. The shared state is AppPreferences: token, login
 * email, deep link and pending business card fields.
 */
package by.welrelio.android.idiscount.ui.splash.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.api.entity.response.DynamicLinkResponse;
import by.welrelio.android.idiscount.core.api.entity.response.IsLoggedInResponse;
import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RegisterDeviceResponse;
import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.util.StringUtils;

import rx.Observable;
import rx.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashPresenter extends ErrorResultMapper {

    private final AppPreferences session;
    private final AuthRemoteSource authDataSource;
    private final BusinessCardDataSource discountDataSource;
    private final CardDataSource cardDataSource;
    private final CouponDataSource couponDataSource;
    private final ProfileDataSource profileDataSource;
    private final DynamicLinkDataSource dynamicLinkDataSource;
    /**
     * In this class it is used only to report a failed deep-link lookup.
     */
    private final AppComponent errorReporter;

    public SplashPresenter(AppPreferences session, AuthRemoteSource authDataSource,
            BusinessCardDataSource discountDataSource, CardDataSource cardDataSource,
            CouponDataSource couponDataSource, ProfileDataSource profileDataSource,
            DynamicLinkDataSource dynamicLinkDataSource, AppComponent errorReporter) {
        this.session = session;
        this.authDataSource = authDataSource;
        this.discountDataSource = discountDataSource;
        this.cardDataSource = cardDataSource;
        this.couponDataSource = couponDataSource;
        this.profileDataSource = profileDataSource;
        this.dynamicLinkDataSource = dynamicLinkDataSource;
        this.errorReporter = errorReporter;
    }

    public Single<AuthOutcome> checkLoginState() {
        // An empty token leaves nothing to verify, so no network call is made.
        if (StringUtils.isEmpty(session.getUserToken())) {
            return Single.just(AuthOutcome.UNAUTHORIZED);
        }
        // Errors from isLoggedIn and from every later step go to onError, including a failed
        // startup load or the RuntimeException for an unexpected response.
        return authDataSource.isLoggedIn()
                .flatMap(this::handleLoggedInResponse)
                .onErrorResumeNext(this::onError);
    }

    /**
     * Hands the throwable to the inherited toResult with OK as the fallback value; the mapping
     * itself is decided in ErrorResultMapper.
     */
    final Single onError(Throwable throwable) {
        return toResult(throwable, AuthOutcome.OK);
    }

    /**
     * A response that is neither OK nor unauthorized becomes an error carrying the server message,
     * which checkLoginState's onErrorResumeNext then handles.
     */
    private Single<AuthOutcome> handleLoggedInResponse(IsLoggedInResponse loggedInResponse) {
        if (loggedInResponse.isOk()) {
            if (session.hasDeepLink()) {
                // A failed link lookup is reported and then ignored, so startup data still loads.
                return dynamicLinkDataSource.createDynamicLink(session.getDeepLink())
                        .doOnSuccess(this::saveDynamicLinkSession)
                        .doOnError(errorReporter::reportError)
                        .onErrorReturn(SplashPresenter::emptyDynamicLinkOnError)
                        .doAfterTerminate(this::clearDeepLink)
                        .flatMap(this::skipDynamicLink);
            }
            return loadStartupData();
        } else if (loggedInResponse.isUnauthorized()) {
            clearSession();
            return Single.just(AuthOutcome.UNAUTHORIZED);
        }
        return Single.error(new RuntimeException(loggedInResponse.getMessage()));
    }

    /**
     * Because doOnSuccess comes before onErrorReturn, this empty substitute is never passed to
     * saveDynamicLinkSession.
     */
    private static DynamicLinkResponse emptyDynamicLinkOnError(Throwable throwable) {
        return new DynamicLinkResponse();
    }

    /**
     * Runs after the link request ends, whether it succeeded or failed, so the same link is not
     * resolved again on the next check.
     */
    final void clearDeepLink() {
        session.setDeepLink(null);
    }

    /**
     * The link result is already stored by saveDynamicLinkSession, so only the startup load
     * matters here.
     */
    private Single skipDynamicLink(DynamicLinkResponse dynamicLinkResponse) {
        return loadStartupData();
    }

    /**
     * Runs on an unauthorized answer and before a new login token is saved.
     */
    private void clearSession() {
        session.clearAll();
        profileDataSource.clearUser();
        discountDataSource.clear();
        cardDataSource.clearCache();
        couponDataSource.clearCoupons();
    }

    private void saveDynamicLinkSession(DynamicLinkResponse dynamicLinkResponse) {
        // Type 20 links point to a business card that is remembered for later.
        if (dynamicLinkResponse.getType() == 20) {
            // Other link types leave these pending business card fields unchanged.
            session.setNewBusinessCardId(dynamicLinkResponse.getId());
            session.setNewBusinessCardAlreadyExists(dynamicLinkResponse.isAlreadyExists());
        }
    }

    /**
     * If any of the seven requests fails, the whole zip fails and onError in checkLoginState
     * decides the outcome.
     */
    private Single<AuthOutcome> loadStartupData() {
        return Single.zip(authDataSource.registerDevice(),
                profileDataSource.fetchUser(),
                discountDataSource.fetchCards(0),
                cardDataSource.getDiscounts(),
                cardDataSource.getUserDiscounts(),
                cardDataSource.syncClubCards(),
                couponDataSource.loadCoupons(),
                this::combineStartupData);
    }

    final AuthOutcome combineStartupData(RegisterDeviceResponse deviceResponse,
            User user, List<BusinessCard> businessCards, List<Discount> discounts,
            List<UserDiscount> discountUsages, List<ClubCard> clubCards, List<Coupon> coupons) {
        // The user's email is the only one of the zipped results that is read.
        session.setUserLogin(user.getEmail());
        return AuthOutcome.OK;
    }

    public Single<Long> delay(int delay) {
        // The timer emits one value after the given number of milliseconds, so the Single succeeds
        // once that time has passed.
        return Observable.timer(delay, TimeUnit.MILLISECONDS).toSingle();
    }

    public Single<Boolean> saveDeepLink(String link) {
        // The link is only stored here; the next checkLoginState call resolves it. The Single
        // always emits true.
        session.setDeepLink(link);
        return Single.just(true);
    }

    public enum AuthOutcome {
        OK,
        UNAUTHORIZED
    }

    public Single<AuthOutcome> loginWithCode(String code) {
        // A login failure is passed on unchanged, because the onError mapping sits inside
        // checkLoginState, after this step.
        return authDataSource.loginDeepLink(code)
                .doOnSuccess(this::saveLoginSession)
                .flatMap(this::recheckLoginState);
    }

    /**
     * This relies on saveLoginSession having already stored the new token, so the recheck does not
     * return UNAUTHORIZED at once.
     */
    private Single recheckLoginState(LoginResponse loginResponse) {
        return checkLoginState();
    }

    private void saveLoginSession(LoginResponse loginResponse) {
        // Clearing must come first; clearing after setUserToken would erase the token just saved.
        clearSession();
        session.setUserToken(loginResponse.getToken());
        session.setUserLogin(loginResponse.getProfile().getEmail());
    }
}
