// Stand-in for the Facebook SDK's GraphResponse (not served here).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject graphObject;

    GraphResponse(JSONObject graphObject) {
        this.graphObject = graphObject;
    }

    public JSONObject getJSONObject() {
        return graphObject;
    }
}
