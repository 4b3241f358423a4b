/*
 * Handles the authorization screen. It checks the email or phone and password input, logs
 * analytics events for logins, errors and some clicks through errorHandler, and starts logins
 * through LoginInteractor. Each login Single is added with addSubscription and passed through the
 * base class's default transformer. It then goes through a transformer given two view callbacks,
 * and finally to a LoginObserver, which turns each LoginResult into one view call. Navigation
 * clicks go straight to the view.
 */
package by.welrelio.android.idiscount.ui.authorization.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.authorization.view.AuthorizationView;
import by.welrelio.android.idiscount.util.PhoneNumbers;
import by.welrelio.android.idiscount.util.StringUtils;

import rx.Scheduler;

/**
 * Обрабатывает события экрана авторизации.
 */
public class LoginPresenter extends BasePresenter<AuthorizationView> {

    /**
     * Supplies every login Single. The presenter itself only checks input and forwards the result.
     */
    private final LoginInteractor interactor;

    /**
     * Создает экземпляр класса {@link LoginPresenter}.
     *
     * @param analytics инструмент для сбора аналитики.
     * @param interactor интерактор выполнения операций авторизации.
     * @param ioScheduler планировщик выполнения операций ввода-вывода.
     * @param mainScheduler основной планировщик.
     */
    public LoginPresenter(AppComponent analytics, LoginInteractor interactor, Scheduler ioScheduler, Scheduler mainScheduler) {
        super(analytics, ioScheduler, mainScheduler);
        this.interactor = interactor;
    }

    /**
     * The event is logged before validation, so rejected attempts are counted too. hideErrors
     * clears earlier messages first. Login and password are checked independently, so both errors
     * can show at once. An empty login shows only the empty-login error, never the format error.
     * For example, "" and "" show the empty-login and empty-password errors, and no request is
     * made.
     */
    public void login(String login, String password) {
        boolean valid = true;
        errorHandler.logEvent("authorization_screen_login_default");
        getView().hideErrors();
        if (StringUtils.isEmpty(login)) {
            getView().showEmptyLoginError();
            valid = false;
        } else if (!PhoneNumbers.isValidEmail(login) && !PhoneNumbers.isValidPhone(login)) {
            getView().showInvalidLoginError();
            valid = false;
        }

        if (StringUtils.isEmpty(password)) {
            getView().showEmptyPasswordError();
            valid = false;
        }

        // A request starts only when every check passed.
        if (valid) {
            addSubscription(interactor.loginWithEmail(login, password)
                    .compose(defaultSingleTransformer())
                    .compose(singleTransformer(this::onEmailLoginSuccess, this::onEmailNoInternet))
                    .subscribe(new LoginObserver()));
        }
    }

    /**
     * Shows progress. It is passed as the first callback to singleTransformer.
     */
    final void onEmailLoginSuccess() {
        getView().showProgress();
    }

    /**
     * Hides progress. It is passed as the second callback to singleTransformer.
     */
    final void onEmailNoInternet() {
        getView().hideProgress();
    }

    public void onRegisterClick() {
        errorHandler.logEvent("authorization_screen_click_register");
        getView().openRegistration();
    }

    public void onCancelClick() {
        getView().closeScreen();
    }

    /**
     * The token is not checked here. An empty or stale token is handed straight to the interactor.
     */
    public void loginWithVkToken(String token) {
        errorHandler.logEvent("authorization_screen_login_vk");
        addSubscription(interactor.loginWithVk(token)
                .compose(defaultSingleTransformer())
                .compose(singleTransformer(this::onVkLoginDenied, this::onVkNoInternet))
                .subscribe(new LoginObserver()));
    }

    /**
     * The VK counterpart of onEmailLoginSuccess: shows progress.
     */
    final void onVkLoginDenied() {
        getView().showProgress();
    }

    /**
     * Hides progress for the VK flow.
     */
    final void onVkNoInternet() {
        getView().hideProgress();
    }

    public void onVkAuthorizationClick() {
        getView().startVkLogin();
    }

    public void onFacebookAuthorizationClick() {
        getView().loginWithFacebook();
    }

    public void onGoogleAuthorizationClick() {
        getView().loginWithGoogle();
    }

    /**
     * Same pipeline as the VK login, with the Facebook code and its own pair of progress
     * callbacks.
     */
    public void loginWithFacebookToken(String code) {
        errorHandler.logEvent("authorization_screen_login_facebook");
        addSubscription(interactor.loginWithFacebook(code)
                .compose(defaultSingleTransformer())
                .compose(singleTransformer(this::onFacebookLoginDenied, this::onFacebookNoInternet))
                .subscribe(new LoginObserver()));
    }

    final void onFacebookLoginDenied() {
        getView().showProgress();
    }

    final void onFacebookNoInternet() {
        getView().hideProgress();
    }

    /**
     * A Facebook SDK failure is logged and shown as the same generic error that
     * LoginObserver.onRetry uses.
     */
    public void onFacebookAuthorizationError() {
        errorHandler.logEvent("authorization_screen_facebook_error");
        getView().showError();
    }

    public void onFacebookCancel() {
        getView().handleFacebookCancel();
    }

    /**
     * The Google flow goes through the same transformer chain and LoginObserver as the other
     * providers.
     */
    public void loginWithGoogleToken(String token) {
        errorHandler.logEvent("authorization_screen_login_google");
        addSubscription(interactor.loginWithGoogle(token)
                .compose(defaultSingleTransformer())
                .compose(singleTransformer(this::onGoogleLoginDenied, this::onGoogleNoInternet))
                .subscribe(new LoginObserver()));
    }

    final void onGoogleLoginDenied() {
        getView().showProgress();
    }

    final void onGoogleNoInternet() {
        getView().hideProgress();
    }

    /**
     * A Google failure is logged and shown as a generic error, with no retry.
     */
    public void onGoogleAuthorizationError() {
        errorHandler.logEvent("authorization_screen_google_error");
        getView().showError();
    }

    public void onForgotPasswordClick() {
        errorHandler.logEvent("authorization_screen_forgot_password_click");
        getView().openPasswordRecovery();
    }

    /**
     * Toggles based on what the view reports now, so the presenter keeps no visibility state of
     * its own.
     */
    public void onShowPasswordClick() {
        errorHandler.logEvent("authorization_screen_show_password");
        if (getView().isPasswordVisible()) {
            getView().hidePassword();
        } else {
            getView().showPassword();
        }
    }

    /**
     * Shared by all four login flows, so one result mapping serves every provider. Errors are left
     * to ErrorRetrySubscriber, and onRetry only shows a generic error.
     */
    private class LoginObserver extends ErrorRetrySubscriber<LoginInteractor.LoginResult> {

        private LoginObserver() {
            super();
        }

        @Override
        public void onRetry() {
            getView().showError();
        }

        @Override
        public void onNext(LoginInteractor.LoginResult result) {
            // OK opens the splash screen. The other results each show their own message. Any new
            // enum constant would fall to default and do nothing.
            switch (result) {
                case OK:
                    getView().openSplashScreen();
                    break;
                case ACCESS_DENIED:
                    getView().showAccessDenied();
                    break;
                case NO_INTERNET:
                    getView().showNoInternetError();
                    break;
                case INCORRECT:
                    getView().showIncorrectCredentialsError();
                    break;
                default:
                    break;
            }
        }
    }
}
