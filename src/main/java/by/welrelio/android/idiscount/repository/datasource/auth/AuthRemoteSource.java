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

import f.i_2;

public class AuthRemoteSource extends BaseDataSource {

    private final GcmTokenSource tokenSource;


    public AuthRemoteSource(Context context,
                            IdiscountApi apiClient,
                            DataStore dataStore,
                            GcmTokenSource tokenSource) {
        super(context, apiClient, dataStore);
        this.tokenSource = tokenSource;
    }

    public i_2<IsLoggedInResponse> isLoggedIn() {
        return isNetworkAvailable() ? apiClient.isLoggedIn().a(getTransformer()) : i_2.a(new AppException());
    }

    public i_2<RegisterDeviceResponse> registerDevice() {
        return tokenSource.observeToken()
                .a(RegisterDeviceFunction.create(this))
                .a(getTransformer());
    }

    final i_2<RegisterDeviceResponse> sendRegisterDevice(String token) {
        return apiClient.registerDevice(new RegisterDeviceRequestModel(token));
    }

    public i_2<LoginResponse> login(String login, String password) {
        return isNetworkAvailable() ? apiClient.login(new AuthorizationRequest(login, password)).a(getTransformer()) : i_2.a(new AppException());
    }

    public i_2<LoginResponse> loginSocialNetwork(String accessToken, String idToken, String email, Long city) {
        return isNetworkAvailable() ? apiClient.loginVk(
                new LoginSocialNetworkRequest(accessToken, idToken,
                        new LoginSocialNetworkRequest.City(city, email))).a(getTransformer())
                : i_2.a(new AppException());
    }

    public i_2<LoginResponse> loginSocialNetworkSession(String accessToken, String idToken, String email, Long city) {
        return isNetworkAvailable() ? apiClient.loginFacebook(
                new LoginSocialNetworkRequest(accessToken, idToken,
                        new LoginSocialNetworkRequest.City(city, email))).a(getTransformer())
                : i_2.a(new AppException());
    }

    public i_2<LoginResponse> loginSocialNetworkToken(String accessToken) {
        return isNetworkAvailable() ? apiClient.loginGoogle(
                new LoginSocialNetworkRequest(accessToken, null, null)).a(getTransformer())
                : i_2.a(new AppException());
    }

    public i_2<LoginResponse> loginDeepLink(String deepLink) {
        return isNetworkAvailable() ? apiClient.loginDeepLink(new LoginDeepLink(deepLink)).a(getTransformer()) : i_2.a(new AppException());
    }

    public i_2<RestoreResponse> restore(String login, String type) {
        return isNetworkAvailable() ? apiClient.restore(new RestoreRequest(login, type)).a(getTransformer()) : i_2.a(new AppException());
    }

    public i_2<CheckEmailResponse> checkEmail(String email) {
        return isNetworkAvailable() ? apiClient.checkEmail(new CheckEmailRequest(email)).a(getTransformer()) : i_2.a(new AppException());
    }

    public i_2<CheckPhoneResponse> checkPhone(String phone) {
        return isNetworkAvailable() ? apiClient.checkPhone(new CheckPhoneRequest(phone)).a(getTransformer()) : i_2.a(new AppException());
    }

    public i_2<RegistrationResponse> register(String name, String email, String confirmationCode, String confirmationType, String password) {
        return isNetworkAvailable() ? apiClient.register(new RegistrationRequest(name, email, confirmationCode, confirmationType, password)).a(getTransformer()) : i_2.a(new AppException());
    }

}
