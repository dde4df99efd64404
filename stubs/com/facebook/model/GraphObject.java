// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): a Graph object wrapping its JSON.
package com.facebook.model;

import org.json.JSONObject;

/**
 * A class here, unlike the SDK's interface.
 */
public class GraphObject {
    private final JSONObject innerJSONObject;

    public GraphObject(JSONObject innerJSONObject) {
        this.innerJSONObject = innerJSONObject;
    }

    public JSONObject getInnerJSONObject() {
        return innerJSONObject;
    }

    @Override
    public String toString() {
        return innerJSONObject.toString();
    }
}
