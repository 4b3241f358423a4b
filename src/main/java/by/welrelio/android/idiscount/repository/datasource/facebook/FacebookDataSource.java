/*
 * Reads the signed-in Facebook user's email and location through a Graph "me" request, using the
 * current access token. The request blocks the thread that subscribes, since it runs synchronously
 * inside Single.create, and the JSON is turned into a FacebookUser.
 */
package by.welrelio.android.idiscount.repository.datasource.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import by.welrelio.android.idiscount.repository.datasource.facebook.model.FacebookUser;

import rx.Single;
import rx.SingleSubscriber;

public class FacebookDataSource {

    public Single<FacebookUser> fetchUser() {
        return Single.create(FacebookDataSource::requestUser);
    }

    static void requestUser(SingleSubscriber subscriber) {
        try {
            Bundle params = new Bundle();
            params.putString("fields", "location, email");
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), null);
            request.setParameters(params);
            GraphResponse response = request.executeAndWait();

            // A missing email becomes null. City and id both come from the same location object,
            // so a profile without a location yields a FacebookLocation whose fields are both
            // null.
            String email = response.getJSONObject().has("email") ? response.getJSONObject().getString("email") : null;
            String city = response.getJSONObject().has("location") ? response.getJSONObject().getJSONObject("location").getString("name") : null;
            Long id = response.getJSONObject().has("location") ? response.getJSONObject().getJSONObject("location").getLong("id") : null;

            subscriber.onSuccess(new FacebookUser(email, new FacebookUser.FacebookLocation(id, city)));
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }

}
