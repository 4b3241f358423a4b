/*
 * View contract for the profile screen, which its presenter drives. It covers showing the profile,
 * progress, photo capture and cropping, the change-password dialog, and per-field validation
 * errors.
 */
package by.welrelio.android.idiscount.ui.profile.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.profile.model.ProfileModel;

import java.io.File;

public interface ProfileView extends MvpView {

    void showProfile(ProfileModel profileModel);

    void finish();

    void showProgress();

    void hideProgress();

    void showLoading();

    void showEditTitle();

    /**
     * The presenter can check this before takePhoto and call requestStoragePermissions when it
     * answers false.
     */
    boolean hasStoragePermissions();

    void requestStoragePermissions();

    /**
     * Receives the file meant to hold the captured photo; cropImage then takes a source path for
     * that image.
     */
    void takePhoto(File imageFile);

    void cropImage(String sourcePath);

    void showChangePasswordDialog();

    void dismissChangePasswordDialog();

    void showPasswordChanged();

    void showCurrentPasswordIncorrect();

    void showNoInternet();

    void showRetryError();

    void showNameError();

    void showSecondNameError();

    void showEmailEmptyError();

    void showEmailIncorrectError();

    void showPhoneError();

    void showEmailExistsError();

    void finishWithResult();
}
