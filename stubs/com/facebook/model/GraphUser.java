// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): a Graph user.
package com.facebook.model;

import org.json.JSONObject;

public class GraphUser extends GraphObject {
    public GraphUser(JSONObject innerJSONObject) {
        super(innerJSONObject);
    }

    public String getId() {
        return getInnerJSONObject().optString("id", null);
    }
}
