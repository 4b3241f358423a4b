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

import f.i_2;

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
        NO_INTERNET,
        ACCESS_DENIED,
        INCORRECT
    }

    /** Предоставляет доступ к данным в авторизационном сервисе. */
    private final AuthRemoteSource authDataSource;

    /** Предоставляет доступ к данным ВКонтакте. */
    private final VkDataSource vkDataSource;

    private final FacebookDataSource socialDataSource;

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

    public i_2<LoginResult> loginWithEmail(String login, String password) {
        return authDataSource.login(login, password)
                .b(this::mapLoginResponse)
                .d(this::mapError);
    }

    public i_2<LoginResult> loginWithVk(String token) {
        return vkDataSource.fetchUser(token)
                .a(response -> mapVkUser(token, response))
                .b(this::mapLoginResponse)
                .d(this::mapError);
    }

    private i_2 mapVkUser(String token, VkUserResponse response) {
        return authDataSource.loginSocialNetwork(token,
                com.vk.sdk.b_2.d().g,
                response.getUser().getCity() != null ? response.getUser().getCity().getTitle() : null,
                response.getUser().getCity() != null ? Long.valueOf(response.getUser().getCity().getId()) : null);
    }

    public i_2<LoginResult> loginWithFacebook(String code) {
        return socialDataSource.fetchUser()
                .a(user -> mapSocialAuth(code, user))
                .b(this::mapLoginResponse)
                .d(this::mapError);
    }

    private i_2 mapSocialAuth(String token, FacebookUser user) {
        return authDataSource.loginSocialNetworkSession(
                token,
                user.getEmail(),
                user.getLocation().getName(),
                user.getLocation().getId());
    }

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

    private i_2<LoginResult> mapError(Throwable e) {
        return e instanceof AppException ? i_2.a(LoginResult.NO_INTERNET) : i_2.a(e);
    }

    public i_2<LoginResult> loginWithGoogle(String token) {
        return authDataSource.loginSocialNetworkToken(token)
                .b(this::mapLoginResponse)
                .d(this::mapError);
    }
}
