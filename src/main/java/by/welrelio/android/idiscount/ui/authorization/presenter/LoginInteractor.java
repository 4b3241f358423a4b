/*
 * Turns login attempts by email, VK, Facebook or Google into a LoginResult. Each public method
 * builds an rx Single from an AuthRemoteSource call; for VK and Facebook, it first fetches the
 * user's profile from the social source. The response then goes through mapLoginResponse and
 * mapError. A successful client login writes the token to AppPreferences, the only state the class
 * changes. Error responses other than a bad login or password, and failures that are not
 * AppException, reach the subscriber as errors.
 */
package by.welrelio.android.idiscount.ui.authorization.presenter;

import by.welrelio.android.idiscount.exception.AppException;
import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;
import by.welrelio.android.idiscount.core.api.entity.response.VkUserResponse;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.model.FacebookUser;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

public class LoginInteractor extends ErrorResultMapper {

    /** Результат выполнения запроса. */
    public enum RequestResult {
        /** Запрос выполнен успешно. */
        OK,
        /** Отсутствует интернет-подключение. */
        NO_INTERNET,
        /** Достигнут лимит запросов. */
        REQUEST_LIMIT_REACHED,
        /** При выполнении запроса произошла ошибка. */
        ERROR
    }

    /** Результат авторизации. */
    public enum LoginResult {
        /** Операция выполнена успешно. */
        OK,
        /**
         * Produced by mapError for any AppException, not from a server response.
         */
        NO_INTERNET,
        /**
         * The server accepted the credentials but the account does not have the client role, so no
         * token is stored.
         */
        ACCESS_DENIED,
        /**
         * The server reported an invalid login or password.
         */
        INCORRECT
    }

    /** Предоставляет доступ к данным в авторизационном сервисе. */
    private final AuthRemoteSource authDataSource;

    /** Предоставляет доступ к данным ВКонтакте. */
    private final VkDataSource vkDataSource;

    /**
     * Profile source used before the Facebook session login.
     */
    private final FacebookDataSource socialDataSource;

    /**
     * Receives the user token after a successful client login.
     */
    private final AppPreferences appPreferences;

    /**
     * Создает экземпляр класса {@link LoginInteractor}.
     *
     * @param authDataSource источник данных авторизации.
     * @param vkDataSource источник данных ВКонтакте.
     */
    public LoginInteractor(AuthRemoteSource authDataSource,
                              VkDataSource vkDataSource,
                              FacebookDataSource facebookDataSource,
                              AppPreferences appPreferences) {
        this.authDataSource = authDataSource;
        this.vkDataSource = vkDataSource;
        this.socialDataSource = facebookDataSource;
        this.appPreferences = appPreferences;
    }

    /**
     * The login string is sent as given. The presenter has already checked that it is a non-empty
     * email or phone.
     */
    public Single<LoginResult> loginWithEmail(String login, String password) {
        return authDataSource.login(login, password)
                .map(this::mapLoginResponse)
                .onErrorResumeNext(this::mapError);
    }

    /**
     * The same token is used twice, first to fetch the VK profile and then to log in to the auth
     * service.
     */
    public Single<LoginResult> loginWithVk(String token) {
        return vkDataSource.fetchUser(token)
                .flatMap(response -> mapVkUser(token, response))
                .map(this::mapLoginResponse)
                .onErrorResumeNext(this::mapError);
    }

    /**
     * The email comes from the VK SDK's current access token, not from the fetched response, so it
     * relies on the SDK holding a token. With no city, both the title and the id are sent as null.
     * Otherwise the id is boxed to a Long.
     */
    private Single<LoginResponse> mapVkUser(String token, VkUserResponse response) {
        return authDataSource.loginSocialNetwork(token,
                com.vk.sdk.VKAccessToken.currentToken().email,
                response.getUser().getCity() != null ? response.getUser().getCity().getTitle() : null,
                response.getUser().getCity() != null ? Long.valueOf(response.getUser().getCity().getId()) : null);
    }

    /**
     * The code goes only to the auth service. The Facebook profile is fetched with no argument.
     */
    public Single<LoginResult> loginWithFacebook(String code) {
        return socialDataSource.fetchUser()
                .flatMap(user -> mapSocialAuth(code, user))
                .map(this::mapLoginResponse)
                .onErrorResumeNext(this::mapError);
    }

    /**
     * The location name and id are read from the Facebook user's location object and sent with the
     * email.
     */
    private Single<LoginResponse> mapSocialAuth(String token, FacebookUser user) {
        return authDataSource.loginSocialNetworkSession(
                token,
                user.getEmail(),
                user.getLocation().getName(),
                user.getLocation().getId());
    }

    /**
     * An error response with invalid credentials gives INCORRECT. Any other error response throws
     * a plain RuntimeException, and mapError passes it on as a failure, not NO_INTERNET. A success
     * with the client role stores the token and gives OK; without the role it gives ACCESS_DENIED.
     */
    private LoginResult mapLoginResponse(LoginResponse response) {
        LoginResult result;
        if (response.isError()) {
            if (response.isInvalidLoginOrPassword()) {
                result = LoginResult.INCORRECT;
            } else {
                throw new RuntimeException();
            }
        } else {
            if (response.isRoleClient()) {
                appPreferences.setUserToken(response.getToken());
                result = LoginResult.OK;
            } else {
                result = LoginResult.ACCESS_DENIED;
            }
        }
        return result;
    }

    private Single<LoginResult> mapError(Throwable e) {
        // Only AppException becomes a normal NO_INTERNET result. Every other throwable keeps the
        // Single in the error state.
        return e instanceof AppException ? Single.just(LoginResult.NO_INTERNET) : Single.error(e);
    }

    /**
     * Unlike VK and Facebook, this needs no profile fetch, only a single auth call with the token.
     */
    public Single<LoginResult> loginWithGoogle(String token) {
        return authDataSource.loginSocialNetworkToken(token)
                .map(this::mapLoginResponse)
                .onErrorResumeNext(this::mapError);
    }
}
