// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): login session with a SharedPreferences token cache; login goes through the Facebook login screen.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Session {
    static final int LOGIN_REQUEST_CODE = 64206;
    private static final String CACHE_NAME = "com.facebook.Session";
    private static final String CACHE_TOKEN = "access_token";
    private static final String CACHE_PERMISSIONS = "permissions";

    private static Session activeSession;

    private final SharedPreferences cache;
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private SessionState state;
    private String accessToken;
    private List<String> permissions = new ArrayList<String>();
    // Permissions of the login screen awaiting its result; null when no login is pending.
    private List<String> pendingPermissions;
    private boolean pendingIsNewPermissions;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private Session(Context context) {
        cache = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        accessToken = cache.getString(CACHE_TOKEN, null);
        String cachedPermissions = cache.getString(CACHE_PERMISSIONS, "");
        if (!cachedPermissions.isEmpty()) {
            permissions.addAll(Arrays.asList(cachedPermissions.split(",")));
        }
        state = accessToken != null ? SessionState.CREATED_TOKEN_LOADED : SessionState.CREATED;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Builder(activity).build();
        if (session.state == SessionState.CREATED_TOKEN_LOADED || allowLoginUI) {
            setActiveSession(session);
            session.openForRead(new OpenRequest(activity).setCallback(callback));
            return session;
        }
        return null;
    }

    public SessionState getState() {
        return state;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public boolean isOpened() {
        return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
    }

    public boolean isClosed() {
        return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
    }

    /**
     * Unlike the SDK, which rejects publish permissions passed to openForRead, neither open method
     * here checks what kind of permissions it is given.
     */
    public void openForRead(OpenRequest request) {
        open(request);
    }

    public void openForPublish(OpenRequest request) {
        open(request);
    }

    private void open(OpenRequest request) {
        if (request.callback != null) {
            callbacks.add(request.callback);
        }
        if (state == SessionState.CREATED_TOKEN_LOADED) {
            setState(SessionState.OPENED, null);
        } else if (state == SessionState.CREATED) {
            pendingPermissions = request.permissions;
            pendingIsNewPermissions = false;
            setState(SessionState.OPENING, null);
            startLogin(request.activity, request.permissions);
        } else {
            throw new UnsupportedOperationException("Cannot open a session in state " + state);
        }
    }

    /**
     * The SDK throws UnsupportedOperationException when new permissions are asked for on a session
     * that is not open; this stub starts the login screen in any state.
     */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        pendingPermissions = request.permissions;
        pendingIsNewPermissions = true;
        startLogin(request.activity, request.permissions);
    }

    private void startLogin(Activity activity, List<String> requested) {
        Intent intent = new Intent().setClassName(activity, "com.facebook.LoginActivity");
        intent.putExtra("permissions", requested.toArray(new String[0]));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /** Takes the login screen's result: RESULT_OK with a String extra "access_token" is a successful login. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || pendingPermissions == null) {
            return false;
        }
        List<String> requested = pendingPermissions;
        pendingPermissions = null;
        String token = data != null ? data.getStringExtra("access_token") : null;
        if (resultCode == Activity.RESULT_OK && token != null) {
            accessToken = token;
            if (pendingIsNewPermissions) {
                for (String permission : requested) {
                    if (!permissions.contains(permission)) {
                        permissions.add(permission);
                    }
                }
            } else {
                permissions = new ArrayList<String>(requested);
            }
            cache.edit().putString(CACHE_TOKEN, accessToken)
                    .putString(CACHE_PERMISSIONS, TextUtils.join(",", permissions)).apply();
            setState(pendingIsNewPermissions ? SessionState.OPENED_TOKEN_UPDATED : SessionState.OPENED, null);
        } else if (!pendingIsNewPermissions) {
            setState(SessionState.CLOSED_LOGIN_FAILED, new FacebookOperationCanceledException("Login was cancelled"));
        }
        return true;
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        permissions = new ArrayList<String>();
        cache.edit().clear().apply();
        setState(SessionState.CLOSED, null);
    }

    private void setState(SessionState newState, Exception exception) {
        state = newState;
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, newState, exception);
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Session build() {
            return new Session(context);
        }
    }

    public static class OpenRequest {
        private final Activity activity;
        private List<String> permissions = new ArrayList<String>();
        private StatusCallback callback;

        public OpenRequest(Activity activity) {
            this.activity = activity;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = new ArrayList<String>(permissions);
            return this;
        }

        public OpenRequest setPermissions(String... permissions) {
            return setPermissions(Arrays.asList(permissions));
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public static class NewPermissionsRequest {
        private final Activity activity;
        private final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.activity = activity;
            this.permissions = new ArrayList<String>(permissions);
        }
    }
}
