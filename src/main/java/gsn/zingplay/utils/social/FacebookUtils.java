/*
 * Wraps the Facebook Android SDK (session login, permission requests, Graph requests, request and
 * share dialogs) for one host activity, and reports every outcome as JSON text. Results go either
 * to HandleHelper.stopHandler under a fixed key ("login_facebook", "getFriends",
 * "getInvitableFriends", "request", "share_fb") or to native callbacks. initSessionSocial must run
 * first, because nearly every method uses the stored activity to post work to the UI thread or to
 * build sessions. Session state is shared through Session.getActiveSession(), so a login method
 * must have opened a session before the request methods do anything. The host must also forward
 * onActivityResult so that login and permission flows can finish.
 */
package gsn.zingplay.utils.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.melrotix.portal.AppActivity;
import com.melrotix.portal.R;

import gsn.zingplay.utils.HandleHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUtils {
    private static Bundle m_SavedInstance;
    /**
     * Shared by login and loginWithPermission; unlike the callback in newLogin, it reports to
     * native methods rather than to HandleHelper.
     */
    public static FacebookUtils.SessionStatusCallback m_StatusCallback = new FacebookUtils.SessionStatusCallback();
    /**
     * Null until initSessionSocial runs; every runOnUiThread call and session builder below
     * dereferences it.
     */
    static Activity m_Activity;

    /**
     * Must be called from the host activity before any other method here, and again if the
     * activity is recreated, since only the latest activity is kept.
     */
    public static void initSessionSocial(Activity activity, Bundle savedInstanceState) {
        m_SavedInstance = savedInstanceState;
        m_Activity = activity;
    }

    /**
     * The token is not returned; it arrives later as JSON under the "login_facebook" key, through
     * newLogin's callback.
     */
    public static void getAccessToken() {
        newLogin();
    }

    /**
     * Always builds a fresh session asking for user_friends with login UI allowed, so
     * openActiveSession never returns null on this path. A success reports
     * {"error":0,"access_token":"<token>"} and a failed login reports
     * {"error":1,"access_token":""}.
     */
    public static void newLogin() {
        openActiveSession(m_Activity, true, Arrays.asList("user_friends"), new Session.StatusCallback() {
            public void call(Session session, SessionState state, Exception exception) {
                System.out.println("FACEBOOK SESSION STATUS : " + session.getState());
                JSONObject obj = new JSONObject();
                // The callback fires on every state change, so transitional states such as OPENING
                // match neither branch and report nothing.
                if(session.getState()== SessionState.OPENED){
                    final String accessToken = session.getAccessToken();
                    Log.i("ACCESSTOKEN", accessToken);
                    try {
                        obj.put("error", 0);
                        obj.put("access_token",accessToken);
                        HandleHelper.stopHandler("login_facebook",obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if (session.getState() == SessionState.CLOSED_LOGIN_FAILED) {
                    Log.i("LOGINFB", "LOGIN CANCELED");
                    try {
                        obj.put("error", 1);
                        obj.put("access_token","");
                        HandleHelper.stopHandler("login_facebook",obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Builds a new session rather than reusing the active one. It opens for read when a cached
     * token was loaded or login UI is allowed; otherwise it returns null and leaves the active
     * session untouched.
     */
    private static Session openActiveSession(Activity activity, boolean allowLoginUI, List permissions, Session.StatusCallback callback) {
        Session.OpenRequest openRequest = new Session.OpenRequest(activity).setPermissions(permissions).setCallback(callback);
        Session session = new Session.Builder(activity).build();
        if (SessionState.CREATED_TOKEN_LOADED.equals(session.getState()) || allowLoginUI ) {
            // The session becomes active before it opens, because onActivityResult forwards the
            // login result to whatever Session.getActiveSession() returns at that time.
            Session.setActiveSession(session);
            session.openForRead(openRequest);
            return session;
        }
        return null;
    }

    /**
     * Calls isOpened on the active session directly, so a session must already exist (for example
     * from newLogin). The outcome reaches m_StatusCallback, which calls nativeGetAccessToken or
     * nativeLoginFailed.
     */
    public static void login() {
        Log.i("HUHU", "Login ne");
        final Session session = Session.getActiveSession();
        if (!session.isOpened()) {

            m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("HUHU", "Lay cai moi ne");
                    Session.OpenRequest request = new Session.OpenRequest(m_Activity)
                            .setCallback(m_StatusCallback);
                    request.setPermissions("user_friends");
                    // The open runs on the UI thread because opening a session can launch the
                    // login activity. A session closed by logout can't be opened again, so a new
                    // one takes its place.
                    Session opening = session.isClosed() ? new Session.Builder(m_Activity).build() : session;
                    Session.setActiveSession(opening);
                    opening.openForRead(request);
                }
            });
        } else {
            Log.i("HUHU", "Session da ton tai");
            // Already open: the SDK's own openActiveSession is used with login UI allowed, still
            // routing states to the shared callback.
            Session.openActiveSession(m_Activity, true, m_StatusCallback);
        }
    }

    /**
     * Returns true only when every listed permission is on the active session and stops at the
     * first missing one. For example, with only user_friends granted, ("user_friends",
     * "publish_actions") yields false. With no arguments the loop never runs and the result stays
     * true.
     */
    private static boolean permissionContain(String... permissions) {
        boolean isContain = true;
        for (String permis : permissions) {
            if (Session.getActiveSession().getPermissions().contains(permis)) {
                isContain = true;
            } else {
                isContain = false;
                break;
            }
        }
        return isContain;
    }

    /**
     * Picks one of three paths. A session neither opened nor closed (freshly created) opens for
     * publish with the given permissions. A closed session, or an open one that already has them
     * all, goes through the SDK's openActiveSession. An open session missing any of them asks for
     * the whole list again as new publish permissions, and that request finishes through
     * onActivityResult.
     */
    public static void loginWithPermission(final String... permissions) {
        final Session session = Session.getActiveSession();
        if (!session.isOpened() && !session.isClosed()) {
            m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Session.OpenRequest openRequest = new Session.OpenRequest(m_Activity);
                    openRequest.setPermissions(Arrays.asList(permissions));
                    openRequest.setCallback(m_StatusCallback);
                    session.openForPublish(openRequest);
                }
            });
        } else if (!session.isOpened() || permissionContain(permissions)) {
            Session.openActiveSession(m_Activity, true, m_StatusCallback);
        } else {
            Session.getActiveSession().requestNewPublishPermissions(new Session.NewPermissionsRequest(m_Activity, Arrays.asList(permissions)));

        }
    }

    /**
     * Clearing the token information means a later open finds no cached token and must show login
     * UI again. An already closed session is left as is.
     */
    public static void logout() {
        final Session session = Session.getActiveSession();
        if (!session.isClosed()) {
            m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    session.closeAndClearTokenInformation();
                }
            });
        }
    }

    /**
     * Reported with type 0; "to" is passed through unchanged as the recipient parameter, and
     * "data" carries the fixed extra payload.
     */
    public static void sendMessage(String listFriends, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("data", "Hi");
        bundle.putString("to", listFriends);
        openRequestDialog(bundle, 0);
    }

    /**
     * Same dialog as sendMessage but reported with type 1, so native code can tell the two results
     * apart.
     */
    public static void sendInvite(String ids, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "apprequests");
        bundle.putString("message", message);
        bundle.putString("to", ids);
        openRequestDialog(bundle, 1);
    }

    /**
     * Does nothing when the active session is not open, and in that case nothing is ever sent to
     * the "request" handler. When open, every dialog outcome is reported exactly once.
     */
    public static void openRequestDialog(final Bundle params, final int typeSend) {

        final Session session = Session.getActiveSession();
        if (session.isOpened()) {
            m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(m_Activity, Session.getActiveSession(), params))
                            .setOnCompleteListener(new WebDialog.OnCompleteListener() {

                                @Override
                                public void onComplete(Bundle values,
                                                       FacebookException error) {
                                    JSONObject obj = new JSONObject();
                                    // Starts at -1, so a cancel, an error or a completion without
                                    // a request id all report {"error":-1,"type":t}.
                                    int _error = -1;
                                    if (error != null) {
                                        // A user cancel passes silently; any other SDK error shows
                                        // the toast. Both keep _error at -1.
                                        if (!(error instanceof FacebookOperationCanceledException)) {
                                            Toast.makeText(m_Activity.getApplicationContext(), "Yêu cầu đã bị hủy", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        final String requestId = values.getString("request");
                                        // Only a returned request id counts as success. A result
                                        // bundle with no "request" key reports -1 and shows no
                                        // toast.
                                        if (requestId != null) {
                                            _error = 0;
                                            try {
                                                // The count is the result bundle's key count minus
                                                // one. For example, a bundle with three keys, one of
                                                // them "request", gives "number":2.
                                                obj.put("number", values.size() - 1);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            Toast.makeText(m_Activity.getApplicationContext(), "Yêu cầu đã được gửi", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    try {
                                        obj.put("error", _error);
                                        obj.put("type", typeSend);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Routed through the Java wrapper below, so the result ends up
                                    // under the "request" handler key.
                                    FacebookUtils.nativeRequestResult(obj.toString());
                                }

                            }).build();

                    requestsDialog.show();
                }

            });
        }
    }

    /**
     * These native methods are implemented on the native side of the app; calling them passes
     * results across JNI.
     */
    public static native void nativeCallbackGetAvatarLink(String mGameId, String mLinkAvatar, String mail_id);

    public static native void nativeReceiveMail(String dataReceiveMail);

    public static native void nativeCallbackDeleteMail(String mailId);

    public static native void nativeCallbackSendHeart(boolean isSuccess);

    public static native void nativeGetAccessToken(String accessToken);

    public static native void nativeCallbackAskFriendHelp(boolean isSuccess);

    public static native void nativeLoginFailed();

    /**
     * Despite the native prefix, this method and the next two are plain Java and hand their JSON
     * to HandleHelper under their own keys.
     */
    public static void nativeReceiveAppUser(String jData) {
        HandleHelper.stopHandler("getFriends", jData);
    }

    public static void nativeReceiveInvitableFriends(String jData) {
        HandleHelper.stopHandler("getInvitableFriends", jData);
    }

    public static void nativeRequestResult(String jData) {
        HandleHelper.stopHandler("request", jData);
    }

    /**
     * Checks the same two states as newLogin's callback but calls native methods instead of
     * building JSON; every other state is ignored.
     */
    public static class SessionStatusCallback implements Session.StatusCallback {
        public void call(Session session, SessionState state, Exception exception) {
            System.out.println("FACEBOOK SESSION STATUS : " + session.getState());
            if (session.getState() == SessionState.OPENED) {
                final String accessToken = session.getAccessToken();
                Log.i("ACCESSTOKEN", accessToken);
                FacebookUtils.nativeGetAccessToken(accessToken);
            } else if (session.getState() == SessionState.CLOSED_LOGIN_FAILED) {
                Log.i("LOGINFB", "LOGIN CANCELED");

                FacebookUtils.nativeLoginFailed();
            }
        }

    }

    /**
     * The session parameter is ignored; the request uses the active session and only logs the user
     * id.
     */
    public static void sendRequestMeInfo(Session session) {
        Request.newMeRequest(Session.getActiveSession(), new Request.GraphUserCallback() {
            @Override
            public void onCompleted(GraphUser user, Response response) {
                // A failed request gives no user, and nothing is logged.
                if (user != null) {
                    Log.i("USER ID",user.getId());
                }
            }
        }).executeAsync();
    }

    /**
     * On the UI thread, and only with an open session, this fetches /me/friends and sends JSON to
     * the "getFriends" handler. A success gives {"error":0,"data":[...]}; a Graph error, a missing
     * graph object or a missing data array gives {"error":1}. With no open session nothing is
     * reported.
     */
    public static void getAppUsers() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Session session = Session.getActiveSession();
                if (session != null && session.isOpened()) {

                    String requestNotifi = "/me/friends";
                    Bundle bundle = new Bundle();
                    bundle.putString("fields", "id,name,picture");
                    // One request with a limit of 5000; the response's paging data is dropped, so
                    // only this first page reaches native code.
                    bundle.putString("limit", "5000");

                    Request request = new Request(Session.getActiveSession(), requestNotifi, bundle, HttpMethod.GET, new Request.Callback() {
                        @Override
                        public void onCompleted(Response response) {

                            GraphObject gO = response.getGraphObject();
                            FacebookRequestError error = response.getError();
                            if (gO != null && error == null) {
                                JSONObject innerJSONObject = gO.getInnerJSONObject();
                                try {
                                    // Throws if "data" is absent or not an array; the outer catch
                                    // then reports error 1 instead.
                                    JSONArray array = innerJSONObject.getJSONArray("data");
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("error", 0);
                                        json.put("data", array);
                                    } catch (JSONException e) {
                                    }
                                    nativeReceiveAppUser(json.toString());
                                } catch (Exception e) {
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("error", 1);
                                    } catch (JSONException ex) {
                                    }
                                    nativeReceiveAppUser(json.toString());
                                }

                            } else {
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error", 1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                nativeReceiveAppUser(json.toString());
                            }
                        }
                    });

                    Request.executeBatchAsync(request);
                }
            }
        });
    }

    /**
     * Mirrors getAppUsers for /me/invitable_friends, with the same JSON shapes sent to the
     * "getInvitableFriends" handler.
     */
    public static void getInvitableFriends() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Session session = Session.getActiveSession();
                if (session != null && session.isOpened()) {

                    String requestNotifi = "/me/invitable_friends";
                    Bundle bundle = new Bundle();
                    bundle.putString("fields", "id,name,picture");
                    bundle.putString("limit", "5000");
                    Request request = new Request(Session.getActiveSession(), requestNotifi, bundle, HttpMethod.GET, new Request.Callback() {
                        @Override
                        public void onCompleted(Response response) {

                            GraphObject gO = response.getGraphObject();
                            FacebookRequestError error = response.getError();
                            if (gO != null && error == null) {
                                JSONObject innerJSONObject = gO.getInnerJSONObject();
                                try {
                                    JSONArray array = innerJSONObject.getJSONArray("data");
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("error", 0);
                                        json.put("data", array);
                                    } catch (JSONException e) {
                                    }
                                    nativeReceiveInvitableFriends(json.toString());
                                } catch (Exception e) {
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("error", 1);
                                    } catch (JSONException ex) {
                                    }
                                    nativeReceiveInvitableFriends(json.toString());
                                }

                            } else {
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error", 1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                nativeReceiveInvitableFriends(json.toString());

                            }
                        }
                    });

                    Request.executeBatchAsync(request);
                }
            }
        });
    }

    /**
     * Get all request from ban be
     */
    public static void sendRequestGetAppRequests() {
        // Runs only with an open session; the request has no parameters, so the server's default
        // page size applies. The response is handled by progressResponse.
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Session session = Session.getActiveSession();
                if (session != null && session.isOpened()) {
                    String requestNotifi = "/me/apprequests";
                    Request request = new Request(Session.getActiveSession(), requestNotifi, null, HttpMethod.GET, new Request.Callback() {
                        @Override
                        public void onCompleted(Response response) {
                            progressResponse(response);
                        }
                    });
                    Request.executeBatchAsync(request);
                }
            }
        });
    }

    /**
     * Pass the app requests that belong to this app to native
     */
    public static void progressResponse(Response response) {
        // Keeps only the requests whose application id equals the app's fb_app_id string resource
        // and sends them as a JSON array text to nativeReceiveMail. For example, three requests
        // with two from this app send a two-element array. Any entry that fails to parse aborts
        // the whole batch, which is logged and never sent; a missing graph object only logs the
        // error.
        GraphObject gO = response.getGraphObject();
        FacebookRequestError error = response.getError();
        if (gO != null) {
            JSONObject jsonObject;
            JSONArray array;
            try {
                jsonObject = gO.getInnerJSONObject();
                array = jsonObject.getJSONArray("data");
                List<JSONObject> arrayZPCaro = new ArrayList<JSONObject>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String appId = AppActivity.instance.getString(R.string.fb_app_id);
                    // The application field is read as text and parsed again into an object, so
                    // its id can be compared.
                    JSONObject appObj = new JSONObject(obj.getString("application"));
                    if (appObj.getString("id").equals(appId)) {
                        arrayZPCaro.add(obj);
                    }
                }
                // List.toString joins each element's JSON text inside brackets, so native code
                // receives a JSON array; with no matches it receives "[]".
                String mailRequest = arrayZPCaro.toString();
                nativeReceiveMail(mailRequest);
            } catch (Exception e) {
                Log.i("ERROR", e.toString());
            }
        } else {
            if (error != null) {
                Log.e("ERROR RESPONSE", error.getErrorMessage());
            }
        }
    }

    /**
     * Delete request have each ID
     */
    public static void deleteRequest(final String[] requestID) {
        // Builds one DELETE request per id and sends them together in a single asynchronous batch.
        // Each callback calls nativeCallbackDeleteMail once, so native code gets one call per id.
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Request> requests = new ArrayList<Request>();
                for (final String _requestID : requestID) {
                    Request request = new Request(Session.getActiveSession(), "/" + _requestID, null, HttpMethod.DELETE, new Request.Callback() {
                        @Override
                        public void onCompleted(Response response) {
                            Log.i("DELELE REQUEST", response.toString());
                            String _id = "-1";
                            FacebookRequestError error = response.getError();
                            if (error == null) {
                                // Each callback holds its own loop variable, so a success reports
                                // that request's id, and a failure reports "-1".
                                _id = _requestID;
                            }
                            nativeCallbackDeleteMail(_id);
                        }
                    });
                    requests.add(request);
                }
                Request.executeBatchAsync(requests);
            }
        });
    }


    /**
     * Lifecycle hook with no body; this one, onStop and onSaveInstanceState have no effect when
     * called.
     */
    public static void onStart() {
    }

    public static void onStop() {
    }

    /**
     * The host activity must forward its own onActivityResult here, or the login and permission
     * flows started above never complete. An active session must exist.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Session.getActiveSession().onActivityResult(m_Activity, requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Captures the whole window's root view through its drawing cache.
     */
    public static Bitmap takeScreenShot() {
        View v1 = m_Activity.getWindow().getDecorView().getRootView();
        v1.setDrawingCacheEnabled(true);
        // The bitmap is copied before the cache is disabled, because disabling it discards the
        // cached bitmap the copy is made from.
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * On the UI thread, decodes the image file at the given path and presents the native photo
     * share dialog, tracking the pending call through AppActivity.uiHelper. If the share dialog is
     * unavailable, or decoding, building or presenting throws, -1 goes straight to the "share_fb"
     * handler.
     */
    public static void openDialogSharePhoto(final String photo) {

        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FacebookDialog.canPresentShareDialog(m_Activity.getApplicationContext(),
                        FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {

                    try {
                        Bitmap screenshot = BitmapFactory.decodeFile(photo);
                        FacebookDialog shareDialog = new FacebookDialog.PhotoShareDialogBuilder(m_Activity)
                                .addPhotos(Arrays.asList(screenshot))
                                .build();
                        AppActivity.uiHelper.trackPendingDialogCall(shareDialog.present());
                    } catch (Exception e) {
                        System.out.println(e.toString());
                        onDialogShareResult(-1);
                    }

                } else {
                    onDialogShareResult(-1);

                }
            }
        });
    }

    /**
     * Wraps the code as {"error":n} for the "share_fb" handler; in this class it is only called
     * with -1.
     */
    public static void onDialogShareResult(int error) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("error",error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HandleHelper.stopHandler("share_fb",obj.toString());
    }
}
