package by.welrelio.android.idiscount.repository.datasource.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import by.welrelio.android.idiscount.repository.datasource.facebook.model.FacebookUser;

import f.i_2;
import f.j_2;

public class FacebookDataSource {

    public i_2<FacebookUser> fetchUser() {
        return i_2.a(FacebookDataSource::requestUser);
    }

    static void requestUser(j_2 subscriber) {
        try {
            Bundle params = new Bundle();
            params.putString("fields", "location, email");
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), null);
            request.setParameters(params);
            GraphResponse response = request.executeAndWait();

            String email = response.getJSONObject().has("email") ? response.getJSONObject().getString("email") : null;
            String city = response.getJSONObject().has("location") ? response.getJSONObject().getJSONObject("location").getString("name") : null;
            Long id = response.getJSONObject().has("location") ? response.getJSONObject().getJSONObject("location").getLong("id") : null;

            subscriber.a(new FacebookUser(email, new FacebookUser.FacebookLocation(id, city)));
        } catch (Throwable e) {
            subscriber.a(e);
        }
    }

}
