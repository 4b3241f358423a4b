/*
 * Background task that sends the locally stored user profile to the server. initialize fills the
 * apiClient and database fields inherited from BaseGcmTaskService through the app's component.
 * execute then reads the stored User, copies its fields into an edit request and sends it through
 * apiClient.
 */
package by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.service;

import android.os.Bundle;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.api.entity.request.EditProfileRequestModel;
import by.welrelio.android.idiscount.core.api.entity.response.ProfileResponse;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.repository.datasource.base.gcm.service.BaseGcmTaskService;

import retrofit2.Response;

public class EditProfileTaskService extends BaseGcmTaskService {

    @Override public void initialize() {
        // execute reads database and apiClient, so this injection has to have run before it.
        DiscountApp.get(this).getComponent().inject(this);
    }

    @Override
    public void execute(Bundle params) {
        // The result is used without a null check, so a stored user must exist when the task runs.
        User user = database.getUser();

        Response<ProfileResponse> profileResponseResult = apiClient
                .editProfile(new EditProfileRequestModel(user.getName(), user.getLastname(), user.getEmail(),
                        user.getImage(), user.getPhone(), user.getBirthDate(), user.getGender()))
                .toBlocking()
                .value();
    }
}
