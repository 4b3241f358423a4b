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
import by.welrelio.android.idiscount.repository.util.ProfileMapper;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.ProfileJobScheduler;

import f.i_2;

public class ProfileDataSource extends BaseDataSource {

    private final ProfileMapper profileRepository;
    private final ProfileJobScheduler jobScheduler;

    public ProfileDataSource(Context context, IdiscountApi api, DataStore dataStore,
             ProfileMapper profileRepository, ProfileJobScheduler jobScheduler) {

        super(context, api, dataStore);
        this.profileRepository = profileRepository;
        this.jobScheduler = jobScheduler;
    }

    public i_2<User> fetchUser() {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.getProfile()
                .a(getTransformer())
                .b(ProfileResponse::getProfile)
                .b(profileRepository::mapProfile)
                .c(this::saveUser);
    }

    public i_2<User> updateProfile(String firstName, String lastName, String email,
                                          int gender, String phone, String birthDate,
                                          String city) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.editProfile(new EditProfileRequestModel(firstName, lastName, phone, city, birthDate, email, gender))
                .a(getTransformer())
                .a(r -> checkProfile(r))
                .b(ProfileResponse::getProfile)
                .b(profileRepository::mapProfile)
                .c(this::saveUser);
    }

    private i_2<ProfileResponse> checkProfile(ProfileResponse r) {
        return r.isError()
                ? i_2.a(new Throwable(r.getMessage()))
                : i_2.a(r);
    }

    public i_2<ChangePasswordResponse> changePassword(String currentPassword,
                                                             String newPassword) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.changePassword(new ChangePasswordRequestModel(currentPassword, newPassword))
                .a(getTransformer());
    }

    private void saveUser(User user) {
        database.saveUser(user);
    }

    public void clearUser() {
        database.deleteUser();
    }

    public i_2<User> getLocalUser() {
        return i_2.a(database::getUser);
    }

}
