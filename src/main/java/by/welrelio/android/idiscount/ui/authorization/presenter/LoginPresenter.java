package by.welrelio.android.idiscount.ui.authorization.presenter;

import by.welrelio.android.idiscount.analytics.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.authorization.view.AuthorizationView;
import by.welrelio.android.idiscount.util.PhoneNumbers;
import by.welrelio.android.idiscount.util.StringUtils;

import f.h_2;

/**
 * Обрабатывает события экрана авторизации.
 */
public class LoginPresenter extends BasePresenter<AuthorizationView> {

    private final LoginInteractor interactor;

    /**
     * Создает экземпляр класса {@link LoginPresenter}.
     *
     * @param analytics инструмент для сбора аналитики.
     * @param interactor интерактор выполнения операций авторизации.
     * @param ioScheduler планировщик выполнения операций ввода-вывода.
     * @param mainScheduler основной планировщик.
     */
    public LoginPresenter(AppComponent analytics, LoginInteractor interactor, h_2 ioScheduler, h_2 mainScheduler) {
        super(analytics, ioScheduler, mainScheduler);
        this.interactor = interactor;
    }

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

        if (valid) {
            addSubscription(interactor.loginWithEmail(login, password)
                    .a(defaultSingleTransformer())
                    .a(singleTransformer(this::onEmailLoginSuccess, this::onEmailNoInternet))
                    .a(new LoginObserver()));
        }
    }

    final void onEmailLoginSuccess() {
        getView().showProgress();
    }

    final void onEmailNoInternet() {
        getView().hideProgress();
    }

    public void resolveViewType() {
        errorHandler.logEvent("authorization_screen_click_register");
        getView().openRegistration();
    }

    public void onCancelClick() {
        getView().closeScreen();
    }

    public void loginWithVk(String token) {
        errorHandler.logEvent("authorization_screen_login_vk");
        addSubscription(interactor.loginWithVk(token)
                .a(defaultSingleTransformer())
                .a(singleTransformer(this::onVkLoginDenied, this::onVkNoInternet))
                .a(new LoginObserver()));
    }

    final void onVkLoginDenied() {
        getView().showProgress();
    }

    final void onVkNoInternet() {
        getView().hideProgress();
    }

    public void onVkLoginClick() {
        getView().startVkLogin();
    }

    public void loginWithFacebook(String code) {
        errorHandler.logEvent("authorization_screen_login_facebook");
        addSubscription(interactor.loginWithFacebook(code)
                .a(defaultSingleTransformer())
                .a(singleTransformer(this::onFacebookLoginDenied, this::onFacebookNoInternet))
                .a(new LoginObserver()));
    }

    final void onFacebookLoginDenied() {
        getView().showProgress();
    }

    final void onFacebookNoInternet() {
        getView().hideProgress();
    }

    public void onFacebookError() {
        errorHandler.logEvent("authorization_screen_facebook_error");
        getView().showError();
    }

    public void onFacebookCancel() {
        getView().handleFacebookCancel();
    }

    public void loginWithGoogle(String token) {
        errorHandler.logEvent("authorization_screen_login_google");
        addSubscription(interactor.loginWithGoogle(token)
                .a(defaultSingleTransformer())
                .a(singleTransformer(this::onGoogleLoginDenied, this::onGoogleNoInternet))
                .a(new LoginObserver()));
    }

    final void onGoogleLoginDenied() {
        getView().showProgress();
    }

    final void onGoogleNoInternet() {
        getView().hideProgress();
    }

    public void onGoogleError() {
        errorHandler.logEvent("authorization_screen_google_error");
        getView().showError();
    }

    public void onForgotPasswordClick() {
        errorHandler.logEvent("authorization_screen_forgot_password_click");
        getView().openPasswordRecovery();
    }

    public void onShowPasswordToggle() {
        errorHandler.logEvent("authorization_screen_show_password");
        if (getView().isPasswordVisible()) {
            getView().hidePassword();
        } else {
            getView().showPassword();
        }
    }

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
            switch (result) {
                case OK:
                    getView().openMainScreen();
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
