package by.welrelio.android.idiscount.ui.profile.presenter;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.profile.model.ProfileModel;
import by.welrelio.android.idiscount.ui.profile.view.ProfileView;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import f.h_2;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    private ProfileInteractor interactor;
    private ProfileModel profile = ProfileModel.empty();

    public ProfilePresenter(AppComponent appComponent,
                            ProfileInteractor interactor,
                            h_2 ioScheduler,
                            h_2 mainScheduler) {
        super(appComponent, ioScheduler, mainScheduler);
        this.interactor = interactor;
    }

    public void resolveViewType() {
        addSubscription(interactor.loadProfile()
                .a(defaultSingleTransformer())
                .c(this::setProfile)
                .a(new ProfileLoadSubscriber()));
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
        if (profile.getFirstName().equals(firstName) &&
                profile.getLastName().equals(lastName) &&
                profile.getEmail().equals(email) &&
                Boolean.valueOf(profile.isMale()).equals(male) &&
                profile.getPhone().equals(phone) &&
                profile.getBirthDay().equals(birthDay) &&
                !avatarChanged) {
            getView().finish();
        } else {
            addSubscription(interactor.updateProfile(firstName, lastName, email, male ? 0 : 1, phone, birthDay, avatarFullPath)
                    .a(defaultSingleTransformer())
                    .a(this::showProgress)
                    .c(this::hideProgress)
                    .a(new ProfileUpdateSubscriber()));
        }
    }

    final void showProgress() {
        getView().showProgress();
    }

    final void hideProgress() {
        getView().hideProgress();
    }

    public void onAvatarClicked() {
        if (getView().hasCameraPermission()) {
            getView().takePhoto(interactor.getAvatarFile());
        } else {
            getView().requestCameraPermission();
        }
    }

    public void showAvatar() {
        getView().takePhoto(interactor.getAvatarFile());
    }

    public void showAvatarUrl(String avatar) {
        getView().showAvatar(avatar);
    }

    public void openAvatarPicker() {
        getView().showAvatarPicker();
    }

    public void changePassword(String oldPassword, String newPassword) {
        addSubscription(interactor.changePassword(oldPassword, newPassword)
                .a(defaultSingleTransformer())
                .a(new ChangePasswordSubscriber()));
    }

    private class ChangePasswordSubscriber extends ErrorRetrySubscriber<ProfileInteractor.ChangePasswordResult> {

        @Override
        public void onRetry() {
            getView().showRetryError();
        }

        @Override
        public void onSuccess(ProfileInteractor.ChangePasswordResult result) {
            if (result == ProfileInteractor.ChangePasswordResult.OK) {
                getView().showPasswordChanged();
                getView().hidePasswordDialog();
            } else if (result == ProfileInteractor.ChangePasswordResult.INVALID_CURRENT_PASSWORD) {
                getView().showInvalidCurrentPassword();
            } else if (result == ProfileInteractor.ChangePasswordResult.NO_INTERNET) {
                getView().showNoInternet();
            }
        }
    }

    public void validateFirstName(String firstName) {
        if (firstName.length() == 0) {
            getView().showFirstNameEmpty();
        }
    }

    public void validateLastName(String lastName) {
        if (lastName.length() == 0) {
            getView().showLastNameEmpty();
        }
    }

    public void validateEmail(String email) {
        if (email.length() == 0) {
            getView().showEmailEmpty();
        } else if (!PhoneNumbers.isValidEmail(email)) {
            getView().showEmailInvalid();
        }
    }

    public void validatePhone(String phone) {
        if (!PhoneNumbers.isValidPhone(phone)) {
            getView().showPhoneInvalid();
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
            if (result == ProfileInteractor.ProfileUpdateResult.NO_INTERNET) {
                getView().showNoInternet();
            } else if (result == ProfileInteractor.ProfileUpdateResult.EMAIL_EXIST) {
                getView().showEmailExists();
            } else {
                getView().onProfileUpdated();
            }

        }
    }
}
