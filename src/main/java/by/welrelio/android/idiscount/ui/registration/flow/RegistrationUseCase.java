/*
 * Runs the registration network calls and turns their outcomes into enum results for the
 * presenter. checkAvailability queries the email and phone together via zip and merges the two
 * answers. register checks the email again, registers, logs in with the same credentials, stores
 * the login and token in preferences, and emits OK. The small function classes in this package
 * only forward flatMap, map and doOnSuccess steps back into the package-private methods here. Any
 * error in the register chain is turned into a result through the inherited toResult.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.CheckEmailResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckPhoneResponse;
import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RegistrationResponse;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

public class RegistrationUseCase extends ErrorResultMapper {

    private AuthRemoteSource dataSource;
    private AppPreferences session;

    public RegistrationUseCase(AppPreferences session, AuthRemoteSource dataSource) {
        this.dataSource = dataSource;
        this.session = session;
    }

    public Single<CheckResult> checkAvailability(String email, String phone) {
        return Single.zip(
                dataSource.checkEmail(email),
                dataSource.checkPhone(phone),
                CombineCheckFunction.create(this)
        );
    }

    CheckResult combineCheckResults(CheckEmailResponse emailResponse, CheckPhoneResponse phoneResponse) {
        // For example, if the email is free and the phone is taken, the first test fails and so
        // does the both-taken test. !emailResponse.isOk() is then false, so the result is
        // PHONE_IS_ALREADY_EXISTS.
        return emailResponse.isOk() && phoneResponse.isOk() ? CheckResult.OK : (!emailResponse.isOk() && !phoneResponse.isOk()) ? CheckResult.EMAIL_AND_PHONE_ARE_ALREADY_EXIST : !emailResponse.isOk() ? CheckResult.EMAIL_IS_ALREADY_EXISTS : CheckResult.PHONE_IS_ALREADY_EXISTS;
    }

    public Single<RegisterResult> register(String name, String surname, String email, String password, String phone) {
        // Only the email is checked again before registering. The phone is not re-checked on this
        // path.
        return dataSource.checkEmail(email)
                .flatMap(RegisterFunction.create(this, name, surname, email, password, phone))
                .onErrorResumeNext(ErrorFunction.create(this));
    }

    // После успешной регистрации сразу выполняется вход и сохраняется сессия.
    final Single registerAfterEmailCheck(String name, String surname, String email, String password, String phone, CheckEmailResponse response) {
        // If the email check fails, no register call is made and EMAIL_IS_ALREADY_EXISTS is
        // emitted directly. doOnSuccess runs before map, so OK is emitted only after the session
        // is saved.
        return response.isOk()
                ? dataSource.register(name, surname, email, password, phone)
                .flatMap(LoginAfterRegistrationFunction.create(this, email, password))
                .doOnSuccess(SaveSessionAction.create(this, email))
                .map(ToLoginResultFunction.create())
                : Single.just(RegisterResult.EMAIL_IS_ALREADY_EXISTS);
    }

    final Single loginAfterRegistration(String email, String password, RegistrationResponse registrationResponse) {
        // The registration response is ignored. Login uses the same credentials that were just
        // submitted.
        return dataSource.login(email, password);
    }

    void saveSession(String email, LoginResponse response) {
        // Stores the email the user entered, not a value from the response, together with the
        // token from the login response.
        session.setUserLogin(email);
        session.setUserToken(response.getToken());
    }

    static RegisterResult toLoginResult(LoginResponse loginResponse) {
        return RegisterResult.OK;
    }

    final Single toError(Throwable throwable) {
        // Passes the failure to the inherited toResult along with NO_INTERNET as its second
        // argument.
        return toResult(throwable, RegisterResult.NO_INTERNET);
    }

    /**
     * Результат регистрации.
     */
    public enum RegisterResult {

        /**
         * Если регистрация прошла успешно.
         */
        OK,

        /**
         * Если произошла ошибка.
         */
        ERROR,

        /**
         * Если проблемы с интернетом. Например, он вообще отсутствует.
         */
        NO_INTERNET,

        /**
         * Если email уже занят.
         */
        EMAIL_IS_ALREADY_EXISTS,

        /**
         * Если номер уже занят.
         */
        PHONE_IS_ALREADY_EXISTS
    }

    public enum CheckResult {

        /**
         * Если email и номер свободны.
         */
        OK,

        /**
         * Если email и номер уже заняты.
         */
        EMAIL_AND_PHONE_ARE_ALREADY_EXIST,

        /**
         * Если email уже занят, а номер свободен.
         */
        EMAIL_IS_ALREADY_EXISTS,

        /**
         * Если номер уже занят, а email свободен.
         */
        PHONE_IS_ALREADY_EXISTS
    }
}
