/*
 * The four callbacks the presenter uses to show a recovery outcome or an input error.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface PasswordRecoveryView extends MvpView {

    void showUserNotFound();

    void showEmailSent();

    void showPhoneSent();

    void showInvalidInput();
}
