/*
 * Lists what the authorization screen must do at an MvpView caller's request. This covers showing
 * and clearing field errors and progress, opening registration, password recovery or the splash
 * screen, closing, starting VK, Facebook or Google login, and toggling password visibility.
 * isPasswordVisible is the only method that returns a value.
 */
package by.welrelio.android.idiscount.ui.authorization.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface AuthorizationView extends MvpView {

    void hideErrors();

    void showEmptyLoginError();

    void showInvalidLoginError();

    void showEmptyPasswordError();

    void showProgress();

    void hideProgress();

    void hideAuthorizationProgress();

    void openRegistration();

    void closeScreen();

    void startVkLogin();

    void loginWithFacebook();

    void loginWithGoogle();

    void showError();

    void handleFacebookCancel();

    void openSplashScreen();

    void showAccessDenied();

    void showNoInternetError();

    void showIncorrectCredentialsError();

    void openPasswordRecovery();

    boolean isPasswordVisible();

    void hidePassword();

    void showPassword();
}
