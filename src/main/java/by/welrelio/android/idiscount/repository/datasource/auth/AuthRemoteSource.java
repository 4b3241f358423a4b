/*
 * Wraps the authentication endpoints of the API client in RxJava Singles. Each call checks network
 * availability first, builds a request object from its arguments, sends it through the API client
 * and applies the shared transformer from the base class; when offline it returns a Single that
 * fails with AppException and the API is not called. Device registration differs: it gets a push
 * token from GcmTokenSource, passes it to sendRegisterDevice through RegisterDeviceFunction inside
 * flatMap, and applies the transformer to the combined result.
 */
package by.welrelio.android.idiscount.repository.datasource.auth;

import android.content.Context;

import by.welrelio.android.idiscount.exception.AppException;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.AuthorizationRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CheckEmailRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CheckPhoneRequest;
import by.welrelio.android.idiscount.core.api.entity.request.LoginDeepLink;
import by.welrelio.android.idiscount.core.api.entity.request.LoginSocialNetworkRequest;
import by.welrelio.android.idiscount.core.api.entity.request.RegisterDeviceRequestModel;
import by.welrelio.android.idiscount.core.api.entity.request.RegistrationRequest;
import by.welrelio.android.idiscount.core.api.entity.request.RestoreRequest;
import by.welrelio.android.idiscount.core.api.entity.response.CheckEmailResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckPhoneResponse;
import by.welrelio.android.idiscount.core.api.entity.response.IsLoggedInResponse;
import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RegisterDeviceResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RegistrationResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RestoreResponse;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;

import rx.Single;

public class AuthRemoteSource extends BaseDataSource {

    /**
     * Supplies the push token that registerDevice sends to the server.
     */
    private final GcmTokenSource tokenSource;


    public AuthRemoteSource(Context context,
                            IdiscountApi apiClient,
                            DataStore dataStore,
                            GcmTokenSource tokenSource) {
        super(context, apiClient, dataStore);
        this.tokenSource = tokenSource;
    }

    public Single<IsLoggedInResponse> isLoggedIn() {
        // The network check runs when this method is called, not when the Single is subscribed, so
        // a Single built offline stays failed even if the network returns before subscription.
        return isNetworkAvailable() ? apiClient.isLoggedIn().compose(getTransformer()) : Single.error(new AppException());
    }

    /**
     * Has no network check; if the token fetch throws IOException, the Single fails with it and no
     * registration request is sent.
     */
    public Single<RegisterDeviceResponse> registerDevice() {
        return tokenSource.observeToken()
                .flatMap(RegisterDeviceFunction.create(this))
                .compose(getTransformer());
    }

    /**
     * Package-private hook called by RegisterDeviceFunction; it returns the raw retrofit Response,
     * and registerDevice applies the transformer to it afterwards.
     */
    final Single<retrofit2.Response<RegisterDeviceResponse>> sendRegisterDevice(String token) {
        return apiClient.registerDevice(new RegisterDeviceRequestModel(token));
    }

    public Single<LoginResponse> login(String login, String password) {
        return isNetworkAvailable() ? apiClient.login(new AuthorizationRequest(login, password)).compose(getTransformer()) : Single.error(new AppException());
    }

    /**
     * Sends through the API client's loginVk call; city and email are wrapped together in a City
     * object, with city first, beside the two tokens.
     */
    public Single<LoginResponse> loginSocialNetwork(String accessToken, String idToken, String email, Long city) {
        return isNetworkAvailable() ? apiClient.loginVk(
                new LoginSocialNetworkRequest(accessToken, idToken,
                        new LoginSocialNetworkRequest.City(city, email))).compose(getTransformer())
                : Single.error(new AppException());
    }

    /**
     * Builds the same request as loginSocialNetwork but sends it through loginFacebook.
     */
    public Single<LoginResponse> loginSocialNetworkSession(String accessToken, String idToken, String email, Long city) {
        return isNetworkAvailable() ? apiClient.loginFacebook(
                new LoginSocialNetworkRequest(accessToken, idToken,
                        new LoginSocialNetworkRequest.City(city, email))).compose(getTransformer())
                : Single.error(new AppException());
    }

    public Single<LoginResponse> loginSocialNetworkToken(String accessToken) {
        // Only the access token is sent; the id token and the City part are null.
        return isNetworkAvailable() ? apiClient.loginGoogle(
                new LoginSocialNetworkRequest(accessToken, null, null)).compose(getTransformer())
                : Single.error(new AppException());
    }

    public Single<LoginResponse> loginDeepLink(String deepLink) {
        return isNetworkAvailable() ? apiClient.loginDeepLink(new LoginDeepLink(deepLink)).compose(getTransformer()) : Single.error(new AppException());
    }

    /**
     * The type string is passed through unchanged in the request.
     */
    public Single<RestoreResponse> restore(String login, String type) {
        return isNetworkAvailable() ? apiClient.restore(new RestoreRequest(login, type)).compose(getTransformer()) : Single.error(new AppException());
    }

    public Single<CheckEmailResponse> checkEmail(String email) {
        return isNetworkAvailable() ? apiClient.checkEmail(new CheckEmailRequest(email)).compose(getTransformer()) : Single.error(new AppException());
    }

    public Single<CheckPhoneResponse> checkPhone(String phone) {
        return isNetworkAvailable() ? apiClient.checkPhone(new CheckPhoneRequest(phone)).compose(getTransformer()) : Single.error(new AppException());
    }

    public Single<RegistrationResponse> register(String name, String surname, String email, String password, String phone) {
        return isNetworkAvailable() ? apiClient.register(new RegistrationRequest(name, surname, email, password, phone)).compose(getTransformer()) : Single.error(new AppException());
    }

}
