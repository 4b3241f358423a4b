/*
 * View contract for the two-step registration screen. The presenter reads the entered fields and
 * the agreement checkbox through it, switches between the steps, and shows the various error
 * messages and dialogs.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface RegistrationView extends MvpView {

    String getName();

    String getSecondName();

    String getEmail();

    String getPassword();

    String getPhone();

    boolean isUserAgreementChecked();

    void showAcceptAgreementError();

    void openUserAgreement();

    void closeWithAnimation();

    void showFirstStep();

    void showSecondStep();

    /**
     * Passes along the entered email and phone when moving the user to password recovery.
     */
    void openPasswordRecovery(String email, String phone);

    void showError();

    void openSplashScreen();

    void showNoInternetError();

    void showEmailExistsOrInvalidError();

    void showPhoneExistsOrInvalidError();

    void showEmailOrPhoneExistsDialog();

    void showEmailExistsDialog();

    void showPhoneExistsDialog();
}
