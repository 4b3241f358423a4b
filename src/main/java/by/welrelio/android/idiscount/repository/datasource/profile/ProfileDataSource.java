/*
 * Manages the user profile on the server and keeps a local copy in the DataStore. Remote calls
 * check the network first, then apply the inherited transformer. Profile responses are converted
 * by ProfileMapper into a User, and that User is saved through database. Only a successful fetch
 * or edit replaces the stored user. clearUser and getLocalUser work on the local copy alone.
 */
package by.welrelio.android.idiscount.repository.datasource.profile;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.ChangePasswordRequestModel;
import by.welrelio.android.idiscount.core.api.entity.request.EditProfileRequestModel;
import by.welrelio.android.idiscount.core.api.entity.response.ChangePasswordResponse;
import by.welrelio.android.idiscount.core.api.entity.response.ProfileResponse;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.exception.AppException;
import by.welrelio.android.idiscount.repository.mapper.ProfileMapper;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.ProfileJobScheduler;

import rx.Single;

public class ProfileDataSource extends BaseDataSource {

    /**
     * This is the mapper that turns the API profile into the stored User entity, despite its field
     * name.
     */
    private final ProfileMapper profileRepository;
    private final ProfileJobScheduler jobScheduler;

    public ProfileDataSource(Context context, IdiscountApi api, DataStore dataStore,
             ProfileMapper profileRepository, ProfileJobScheduler jobScheduler) {

        super(context, api, dataStore);
        this.profileRepository = profileRepository;
        this.jobScheduler = jobScheduler;
    }

    public Single<User> fetchUser() {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        // doOnSuccess runs after mapping, so the local User is overwritten only when the request
        // and mapping both succeed.
        return apiClient.getProfile()
                .compose(getTransformer())
                .map(ProfileResponse::getProfile)
                .map(profileRepository::mapProfile)
                .doOnSuccess(this::saveUser);
    }

    public Single<User> updateProfile(String firstName, String lastName, String email,
                                          int gender, String phone, String birthDate,
                                          String city) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        // The request model takes city before phone, unlike this method's parameter order, so the
        // arguments are reordered here on purpose.
        return apiClient.editProfile(new EditProfileRequestModel(firstName, lastName, email, city, phone, birthDate, gender))
                .compose(getTransformer())
                .flatMap(r -> checkProfile(r))
                .map(ProfileResponse::getProfile)
                .map(profileRepository::mapProfile)
                .doOnSuccess(this::saveUser);
    }

    private Single<ProfileResponse> checkProfile(ProfileResponse r) {
        // The server's message becomes the Throwable's message, so callers can show it directly.
        return r.isError()
                ? Single.error(new Throwable(r.getMessage()))
                : Single.just(r);
    }

    public Single<ChangePasswordResponse> changePassword(String newPassword,
                                                             String currentPassword) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        // The response is returned as is, and no local state changes after a password change.
        return apiClient.changePassword(new ChangePasswordRequestModel(newPassword, currentPassword))
                .compose(getTransformer());
    }

    private void saveUser(User user) {
        database.saveUser(user);
    }

    public void clearUser() {
        database.deleteUser();
    }

    public Single<User> getLocalUser() {
        // fromCallable defers the database read until subscription, so each subscriber sees the
        // user stored at that moment.
        return Single.fromCallable(database::getUser);
    }

}
