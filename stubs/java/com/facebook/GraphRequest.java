// Stand-in for the Facebook SDK's GraphRequest (not served here): no Graph API call is made. A /me request with
// an access token answers {"id": <user id>} plus "email": "user@example.com" when the "fields" parameter asks for
// email (no location); without a token the response has no JSON object, as an error response would.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphResponse executeAndWait() {
        if (accessToken == null) {
            return new GraphResponse(null);
        }
        try {
            JSONObject me = new JSONObject().put("id", accessToken.getUserId());
            String fields = parameters.getString("fields", "");
            if (fields.contains("email")) {
                me.put("email", "user@example.com");
            }
            return new GraphResponse(me);
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
