package gsn.zingplay.utils.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;

import com.facebook.Graph;
import com.melrotix.portal.AppHarness;
import com.melrotix.portal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

public class FacebookUtilsTest extends AppHarness {

    /**
     * Takes the next activity started for a result and checks that it is the login screen: 64206
     * is the request code Session.startLogin uses, and Session.onActivityResult ignores any other
     * code.
     */
    private IntentForResult loginScreen() {
        IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(64206, started.requestCode);
        return started;
    }

    /**
     * A null token plays a cancel, RESULT_CANCELED with no data, which Session.onActivityResult
     * turns into CLOSED_LOGIN_FAILED for a first login; otherwise the token travels as the
     * access_token extra that it reads.
     */
    private void answer(IntentForResult started, String token) {
        shadowOf(app).receiveResult(started.intent, token == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                token == null ? null : new Intent().putExtra("access_token", token));
        idle();
    }

    private void logIn() throws Exception {
        FacebookUtils.newLogin();
        answer(loginScreen(), "T");
        awaitResult("login_facebook");
    }

    @Test
    public void newLoginReportsTokenThenOpensFromCache() throws Exception {
        FacebookUtils.newLogin();
        answer(loginScreen(), "T");
        // A successful first login reports error 0 with the token taken from the screen's result.
        assertEquals("{\"error\":0,\"access_token\":\"T\"}", awaitResult("login_facebook").toString());
        // A session built from the cached token opens without the login screen, so the test
        // expects no screen to start and T to come back again.
        FacebookUtils.getAccessToken();
        assertNull(shadowOf(app).getNextStartedActivityForResult());
        assertEquals("T", awaitResult("login_facebook").getString("access_token"));
    }

    @Test
    public void cancelledLoginReportsError1AndLoginFailed() throws Exception {
        FacebookUtils.newLogin();
        // A cancelled first login reports error 1 with an empty token.
        answer(loginScreen(), null);
        assertEquals("{\"error\":1,\"access_token\":\"\"}", awaitResult("login_facebook").toString());
        // A permission login that is cancelled must report nativeLoginFailed exactly once and
        // never hand out a token.
        FacebookUtils.loginWithPermission("publish_actions");
        answer(loginScreen(), null);
        assertEquals(1, calls("nativeLoginFailed").size());
        assertTrue(calls("nativeGetAccessToken").isEmpty());
    }

    @Test
    public void loginGivesTokenAndAsksMissingPublishPermission() throws Exception {
        logIn();
        FacebookUtils.login();
        // With a session already open, login() is expected to pass T to the game as a
        // nativeGetAccessToken call without any screen being answered.
        assertEquals(Arrays.asList("nativeGetAccessToken", "T"), calls("nativeGetAccessToken").get(0));
        FacebookUtils.loginWithPermission("publish_actions");
        // The screen's permissions extra holds just publish_actions, which is the list
        // requestNewPublishPermissions passes to startLogin.
        assertArrayEquals(new String[] {"publish_actions"}, loginScreen().intent.getStringArrayExtra("permissions"));
    }

    @Test
    public void logoutMakesNextLoginNeedTheScreen() throws Exception {
        logIn();
        // Logout is expected to clear the cached token, so the next login() must go through the
        // screen and hand out the new token T2.
        FacebookUtils.logout();
        idle();
        FacebookUtils.login();
        answer(loginScreen(), "T2");
        assertEquals(Arrays.asList("nativeGetAccessToken", "T2"), calls("nativeGetAccessToken").get(0));
        FacebookUtils.logout();
        idle();
        // After a second logout, newLogin must start the login screen again; loginScreen() fails
        // if none was started.
        FacebookUtils.newLogin();
        loginScreen();
    }

    @Test
    public void requestDialogReportsRecipientsOrCancel() throws Exception {
        logIn();
        // Two ids in the comma-separated recipient list give number 2, with type 0 for a message.
        FacebookUtils.sendMessage("1,2", "hi");
        assertEquals("{\"number\":2,\"error\":0,\"type\":0}", awaitResult("request").toString());
        // An invite with no recipients reports error -1 and type 1.
        FacebookUtils.sendInvite("", "hi");
        assertEquals("{\"error\":-1,\"type\":1}", awaitResult("request").toString());
        FacebookUtils.logout();
        idle();
        // With the session closed, no request result is recorded at all.
        FacebookUtils.sendMessage("1", "hi");
        assertTrue(calls("request").isEmpty());
    }

    @Test
    public void friendsComeFromGraphOrError() throws Exception {
        logIn();
        // Only /me/friends is put, so the app-users result carries the stored data array, while
        // the invitable-friends request is expected to find no Graph entry and report error 1.
        Graph.put("/me/friends", "{\"data\":[{\"id\":\"7\"}]}");
        FacebookUtils.getAppUsers();
        assertEquals("{\"error\":0,\"data\":[{\"id\":\"7\"}]}", awaitResult("getFriends").toString());
        FacebookUtils.getInvitableFriends();
        assertEquals("{\"error\":1}", awaitResult("getInvitableFriends").toString());
    }

    @Test
    public void appRequestsOfOtherAppsAreFilteredOut() throws Exception {
        logIn();
        // The stored request whose application id equals fb_app_id is kept and the one with id
        // other is dropped, so the mail list passed to nativeReceiveMail has one entry, a.
        String appId = app.getString(R.string.fb_app_id);
        Graph.put("/me/apprequests", "{\"data\":[{\"id\":\"a\",\"application\":{\"id\":\"" + appId
                + "\"}},{\"id\":\"b\",\"application\":{\"id\":\"other\"}}]}");
        FacebookUtils.sendRequestGetAppRequests();
        JSONArray mail = new JSONArray(calls("nativeReceiveMail").get(0).get(1));
        assertEquals(1, mail.length());
        assertEquals("a", mail.getJSONObject(0).getString("id"));
    }

    @Test
    public void deleteRequestReportsEachIdOrMinusOne() throws Exception {
        logIn();
        // Only r1 exists in the Graph: its DELETE succeeds, removes it and reports r1, while r2
        // gets an error response reported as -1, both in the order of the ids.
        Graph.put("/r1", "{}");
        FacebookUtils.deleteRequest(new String[] {"r1", "r2"});
        assertEquals(Arrays.asList(Arrays.asList("nativeCallbackDeleteMail", "r1"),
                Arrays.asList("nativeCallbackDeleteMail", "-1")), calls("nativeCallbackDeleteMail"));
    }

    @Test
    public void meInfoLogsIdAndScreenshotCopiesWindow() throws Exception {
        logIn();
        FacebookUtils.sendRequestMeInfo(null); // the request fails: no /me in the Graph
        idle();
        // Once /me answers id 42, the id is logged under USER ID; since the first log under that
        // tag must be 42, the earlier failed request must have logged nothing there.
        Graph.put("/me", "{\"id\":\"42\"}");
        FacebookUtils.sendRequestMeInfo(null);
        idle();
        assertEquals("42", ShadowLog.getLogsForTag("USER ID").get(0).msg);
        View root = app.getWindow().getDecorView().getRootView();
        // The screenshot is expected to have the same width and height as the window's root view.
        Bitmap shot = FacebookUtils.takeScreenShot();
        assertEquals(root.getWidth(), shot.getWidth());
        assertEquals(root.getHeight(), shot.getHeight());
    }

    @Test
    public void sharePhotoResultReachesGame() throws Exception {
        // The Facebook app must be installed for the share screen to start; its intent targets
        // that package, and RESULT_OK is expected to report error 0.
        installFacebook();
        FacebookUtils.openDialogSharePhoto(photo());
        IntentForResult share = shadowOf(app).getNextStartedActivityForResult();
        assertEquals("com.facebook.katana", share.intent.getPackage());
        shadowOf(app).receiveResult(share.intent, Activity.RESULT_OK, new Intent());
        assertEquals(0, awaitResult("share_fb").getInt("error"));
    }

    @Test
    public void sharePhotoFailsWithoutAppOrReadablePhoto() throws Exception {
        FacebookUtils.openDialogSharePhoto(photo());
        // Without the Facebook app installed, the share fails with -1.
        assertEquals(-1, awaitResult("share_fb").getInt("error"));
        installFacebook();
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decode as a device does: null
        // The file does not exist, so decoding yields null, and the share fails without starting
        // any activity.
        FacebookUtils.openDialogSharePhoto(new File(context.getCacheDir(), "none.png").getPath());
        assertEquals(-1, awaitResult("share_fb").getInt("error"));
        assertNull(shadowOf(app).getNextStartedActivityForResult());
    }

    /**
     * Registers com.facebook.katana with Robolectric's package manager, so that code checking for
     * the Facebook app finds it.
     */
    private void installFacebook() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Writes a real 4x4 PNG into the cache directory, so the share path gets a file that decodes.
     */
    private String photo() throws Exception {
        File file = File.createTempFile("shot", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
