// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): in-memory Graph API (path -> JSON text) that answers every Request; tests fill it with put().
package com.facebook;

import com.facebook.model.GraphObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Graph {
    private static final Map<String, String> objects = new HashMap<String, String>();

    private Graph() {
    }

    public static synchronized void put(String path, String json) {
        objects.put(key(path), json);
    }

    public static synchronized void clear() {
        objects.clear();
    }

    /** GET and POST answer the stored object; DELETE removes it and answers {"success":true}. */
    static synchronized Response answer(String path, HttpMethod method) {
        String json = objects.get(key(path));
        if (json == null) {
            return new Response(null, new FacebookRequestError("Unknown graph path: " + path));
        }
        if (method == HttpMethod.DELETE) {
            objects.remove(key(path));
            json = "{\"success\":true}";
        }
        try {
            return new Response(new GraphObject(new JSONObject(json)), null);
        } catch (JSONException e) {
            throw new FacebookException("Invalid JSON stored at " + path + ": " + e.getMessage());
        }
    }

    private static String key(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
