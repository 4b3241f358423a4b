/*
 * Sits between the profile presenter and the data sources. It loads the stored user and maps it to
 * a ProfileModel, sends password changes and profile edits to ProfileDataSource, and turns
 * responses and errors into small result enums. A successful password change also stores the
 * returned token in AppPreferences. Profile updates first encode the avatar through
 * ImageDataSource and only then send the edit, so an encoding failure means the update request is
 * never made.
 */
package by.welrelio.android.idiscount.ui.profile.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.ChangePasswordResponse;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.profile.model.ProfileModel;
import by.welrelio.android.idiscount.ui.profile.model.mapper.ProfileMapper;

import rx.Single;

import java.io.File;

public class ProfileInteractor extends ErrorResultMapper {

    /**
     * Outcomes of updateProfile that subscribers receive as values rather than as errors.
     */
    public enum ProfileUpdateResult {
        OK, NO_INTERNET, EMAIL_EXIST
    }

    public enum ChangePasswordResult {
        OK, NO_INTERNET, INVALID_CURRENT_PASSWORD
    }

    private final ProfileDataSource profileRepository;
    private final ImageDataSource fileRepository;
    private final AppPreferences sessionManager;
    private final ProfileMapper mapper;

    public ProfileInteractor(ProfileDataSource profileRepository,
                             ImageDataSource fileRepository,
                             AppPreferences sessionManager,
                             ProfileMapper mapper) {
        this.profileRepository = profileRepository;
        this.fileRepository = fileRepository;
        this.sessionManager = sessionManager;
        this.mapper = mapper;
    }

    public Single<ProfileModel> loadProfile() {
        // The stored user is read through the data source and converted by ProfileMapper; nothing
        // is fetched from the network here.
        return profileRepository.getLocalUser().map(mapper::map);
    }

    public Single<ChangePasswordResult> changePassword(String newPassword,
                                                   String currentPassword) {
        // Because onErrorResumeNext sits after map, two cases reach mapChangePasswordError: a
        // failed request, and a response that is neither OK nor an invalid-current-password error
        // (which mapChangePasswordResponse throws).
        return profileRepository.changePassword(newPassword, currentPassword)
                .map(this::mapChangePasswordResponse)
                .onErrorResumeNext(this::mapChangePasswordError);
    }

    private ChangePasswordResult mapChangePasswordResponse(ChangePasswordResponse response) {
        // The token is saved before OK is returned, so preferences already hold the new token by
        // the time subscribers receive OK.
        if (response.isOk()) {
            sessionManager.setUserToken(response.getToken());
            return ChangePasswordResult.OK;
        } else if (response.isError() && response.isCurrentPasswordInvalid()) {
            return ChangePasswordResult.INVALID_CURRENT_PASSWORD;
        } else {
            // Throwing turns an unexpected response into a stream error, which the
            // onErrorResumeNext in changePassword hands to mapChangePasswordError.
            throw new RuntimeException("invalid changePasswordResponse");
        }
    }

    private Single mapChangePasswordError(Throwable error) {
        // Delegates to the inherited toResult, supplying NO_INTERNET as the result value it may
        // emit for the error.
        return toResult(error, ChangePasswordResult.NO_INTERNET);
    }

    public Single<ProfileUpdateResult> updateProfile(String firstName,
                                                  String lastName,
                                                  String email,
                                                  int gender,
                                                  String phone,
                                                  String birthDate,
                                                  String avatarPath) {
        // Order matters here. map turns any successful User into OK without inspecting it, and the
        // second handler receives whatever error the first leaves in place. For example, a failure
        // with exactly the message "This email address has already been taken" that
        // mapNoInternetError does not absorb becomes EMAIL_EXIST, while any other message stays an
        // error.
        return fileRepository.encodeImage(avatarPath)
                .flatMap((String encodedFile) -> updateProfileRemote(firstName, lastName, email, gender, phone, birthDate, encodedFile))
                .map(ProfileInteractor::mapUserToResult)
                .onErrorResumeNext(this::mapNoInternetError)
                .onErrorResumeNext(this::mapProfileUpdateError);
    }

    final Single<User> updateProfileRemote(String firstName, String lastName, String email, int gender, String phone, String birthDate, String healpixEncodedFile) {
        return profileRepository.updateProfile(firstName, lastName, email, gender, phone, birthDate, healpixEncodedFile);
    }

    private Single<ProfileUpdateResult> mapProfileUpdateError(Throwable error) {
        String errorMessage = error.getMessage();
        // This is an exact, case-sensitive comparison; a null message takes the else branch
        // because equals is called on the literal.
        if ("This email address has already been taken".equals(errorMessage)) {
            return Single.just(ProfileUpdateResult.EMAIL_EXIST);
        } else {
            return Single.error(error);
        }
    }

    /**
     * The User is ignored: reaching this map at all means the remote update emitted a user.
     */
    private static ProfileUpdateResult mapUserToResult(User user) {
        return ProfileUpdateResult.OK;
    }

    final Single<ProfileUpdateResult> mapNoInternetError(Throwable error) {
        return toResult(error, ProfileUpdateResult.NO_INTERNET);
    }

    /**
     * File creation is delegated to ImageDataSource; the presenter passes the returned file to the
     * view for photo capture.
     */
    public File getAvatarFile() {
        return fileRepository.createImageFile();
    }

}
