/*
 * Drives the profile editing screen. It loads the profile into a cached ProfileModel and compares
 * edits against that cache to decide whether anything needs saving. Interactor calls run through
 * the base class's defaultSingleTransformer and are tracked with addSubscription. Results arrive
 * in inner subscriber classes that turn each enum outcome into a view call. Avatar capture first
 * checks storage permission, and the validate methods only report errors, never clear them.
 */
package by.welrelio.android.idiscount.ui.profile.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.profile.model.ProfileModel;
import by.welrelio.android.idiscount.ui.profile.view.ProfileView;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import rx.Scheduler;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    private ProfileInteractor interactor;
    /**
     * Starts as the empty model so updateProfile can compare fields before any load finishes; the
     * cache changes only when loadProfile succeeds.
     */
    private ProfileModel profile = ProfileModel.empty();

    public ProfilePresenter(AppComponent appComponent,
                            ProfileInteractor interactor,
                            Scheduler ioScheduler,
                            Scheduler mainScheduler) {
        super(appComponent, ioScheduler, mainScheduler);
        this.interactor = interactor;
    }

    public void loadProfile() {
        // doOnSuccess runs before the subscriber's onSuccess, so the cache is updated before the
        // view is shown the profile.
        addSubscription(interactor.loadProfile()
                .compose(defaultSingleTransformer())
                .doOnSuccess(this::setProfile)
                .subscribe(new ProfileLoadSubscriber()));
    }

    private void setProfile(ProfileModel profile) {
        this.profile = profile;
    }

    public void updateProfile(String firstName,
                              String lastName,
                              String email,
                              boolean male,
                              String phone,
                              String birthDay,
                              boolean avatarChanged,
                              String avatarFullPath) {
        // The save is skipped and the screen closed only when all six fields equal the cached
        // profile and the avatar is unchanged; a difference in any one field sends the full set of
        // values. Boolean.valueOf boxes the cached flag so it can be compared with the boxed male
        // parameter.
        if (profile.getName().equals(firstName) &&
                profile.getSecondName().equals(lastName) &&
                profile.getEmail().equals(email) &&
                Boolean.valueOf(profile.isMale()).equals(male) &&
                profile.getPhoneNumber().equals(phone) &&
                profile.getBirthDate().equals(birthDay) &&
                !avatarChanged) {
            getView().finish();
        } else {
            // Gender is sent as 0 for male and 1 otherwise, so male=false sends 1. Progress is
            // shown on subscribe and hidden after either success or error.
            addSubscription(interactor.updateProfile(firstName, lastName, email, male ? 0 : 1, phone, birthDay, avatarFullPath)
                    .compose(defaultSingleTransformer())
                    .doOnSubscribe(this::showProgress)
                    .doAfterTerminate(this::hideProgress)
                    .subscribe(new ProfileUpdateSubscriber()));
        }
    }

    final void showProgress() {
        getView().showProgress();
    }

    final void hideProgress() {
        getView().hideProgress();
    }

    public void onAvatarClicked() {
        // Without storage permission, only the permission request is made and no file is created.
        if (getView().hasStoragePermissions()) {
            getView().takePhoto(interactor.getAvatarFile());
        } else {
            getView().requestStoragePermissions();
        }
    }

    public void showAvatar() {
        // Unlike onAvatarClicked, this makes no permission check before creating the file and
        // starting capture.
        getView().takePhoto(interactor.getAvatarFile());
    }

    public void showAvatarUrl(String avatar) {
        getView().cropImage(avatar);
    }

    public void onChangePasswordClick() {
        getView().showChangePasswordDialog();
    }

    public void changePassword(String newPassword, String currentPassword) {
        addSubscription(interactor.changePassword(newPassword, currentPassword)
                .compose(defaultSingleTransformer())
                .subscribe(new ChangePasswordSubscriber()));
    }

    private class ChangePasswordSubscriber extends ErrorRetrySubscriber<ProfileInteractor.ChangePasswordResult> {

        @Override
        public void onRetry() {
            getView().showRetryError();
        }

        @Override
        public void onSuccess(ProfileInteractor.ChangePasswordResult result) {
            // The dialog is dismissed only on OK, so it stays open after a wrong current password
            // or a missing connection.
            if (result == ProfileInteractor.ChangePasswordResult.OK) {
                getView().showPasswordChanged();
                getView().dismissChangePasswordDialog();
            } else if (result == ProfileInteractor.ChangePasswordResult.INVALID_CURRENT_PASSWORD) {
                getView().showCurrentPasswordIncorrect();
            } else if (result == ProfileInteractor.ChangePasswordResult.NO_INTERNET) {
                getView().showNoInternet();
            }
        }
    }

    public void validateFirstName(String firstName) {
        // Only emptiness is checked, so a whitespace-only name passes; a null argument throws a
        // NullPointerException.
        if (firstName.length() == 0) {
            getView().showNameError();
        }
    }

    public void validateLastName(String lastName) {
        if (lastName.length() == 0) {
            getView().showSecondNameError();
        }
    }

    public void validateEmail(String email) {
        // Empty input reports the empty error and skips the format check, so at most one of the
        // two email errors is shown per call.
        if (email.length() == 0) {
            getView().showEmailEmptyError();
        } else if (!PhoneNumbers.isValidEmail(email)) {
            getView().showEmailIncorrectError();
        }
    }

    public void validatePhone(String phone) {
        // Validity is decided entirely by PhoneNumbers.isValidPhone, and nothing is shown for a
        // valid number.
        if (!PhoneNumbers.isValidPhone(phone)) {
            getView().showPhoneError();
        }
    }


    private class ProfileLoadSubscriber extends ErrorRetrySubscriber<ProfileModel> {

        @Override
        public void onRetry() {
            getView().showRetryError();
        }

        @Override
        public void onSuccess(ProfileModel profile) {
            getView().showProfile(profile);
        }
    }

    private class ProfileUpdateSubscriber extends ErrorRetrySubscriber<ProfileInteractor.ProfileUpdateResult> {

        @Override
        public void onRetry() {
            getView().showRetryError();
        }

        @Override
        public void onSuccess(ProfileInteractor.ProfileUpdateResult result) {
            // Any result other than NO_INTERNET or EMAIL_EXIST, which means OK, closes the screen
            // with a result.
            if (result == ProfileInteractor.ProfileUpdateResult.NO_INTERNET) {
                getView().showNoInternet();
            } else if (result == ProfileInteractor.ProfileUpdateResult.EMAIL_EXIST) {
                getView().showEmailExistsError();
            } else {
                getView().finishWithResult();
            }

        }
    }
}
