/*
 * Drives GoogleUtils.getAccessToken through its LoginActivity under Robolectric. login() installs
 * Play services and an account as the test asks, checks that the token request starts
 * LoginActivity, and builds that screen from the started intent. awaitConsent then catches the
 * consent screen that LoginActivity opens. The tests answer that screen and set the token
 * AccountManager holds for the requested scope. They then compare the login_google JSON: error 0
 * with the token, or error 1 with an empty token.
 */
package gsn.zingplay.utils.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.melrotix.portal.AppHarness;

import gsn.game.zingplaynew3.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class GoogleUtilsTest extends AppHarness {
    /**
     * One account shared by every test; the tokens are set on this same account object.
     */
    private final Account account = new Account("player@example.com", "com.google");

    /** The game asks for a token: LoginActivity starts as Android would start it. */
    private LoginActivity login(boolean playServices, boolean hasAccount) {
        // Without the com.google.android.gms package, Play services count as missing, which the
        // last test relies on.
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            shadowOf(context.getPackageManager()).installPackage(gms);
        }
        if (hasAccount) {
            shadowOf(AccountManager.get(context)).addAccount(account);
        }
        GoogleUtils.getAccessToken();
        Intent started = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the intent that was actually started passes its extras on,
        // and setup() runs the activity's lifecycle through to visible.
        return Robolectric.buildActivity(LoginActivity.class, started).setup().get();
    }

    private static ShadowActivity.IntentForResult awaitConsent(LoginActivity screen) throws Exception {
        // The consent screen starts asynchronously, so the test waits for it before taking it;
        // 1002 is the request code it is expected to carry.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1002, consent.requestCode);
        return consent;
    }

    @Test
    public void consentGrantedGivesTheTokenAndFinishes() throws Exception {
        LoginActivity screen = login(true, true);
        ShadowActivity.IntentForResult consent = awaitConsent(screen);
        // The token is registered for the exact scope the consent intent carries, so the fetch
        // after consent finds google-token.
        AccountManager.get(context).setAuthToken(account, consent.intent.getStringExtra("scope"), "google-token");
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertEquals("{\"error\":0,\"token\":\"google-token\"}", awaitResult("login_google").toString());
        await(screen::isFinishing);

        // A second login, with the token already set, is expected to report it and finish the
        // screen without any consent screen being answered.
        screen = login(true, true);
        assertEquals("{\"error\":0,\"token\":\"google-token\"}", awaitResult("login_google").toString());
        await(screen::isFinishing);
    }

    @Test
    public void accountAddedOnItsScreenGivesOnlyTheToken() throws Exception {
        // There is no account at the start: once the account exists, the screen is expected to go
        // on to consent, and only the token is reported.
        LoginActivity screen = login(true, false);
        shadowOf(AccountManager.get(context)).addAccount(account); // the user adds it on the add-account screen
        ShadowActivity.IntentForResult consent = awaitConsent(screen);
        AccountManager.get(context).setAuthToken(account, consent.intent.getStringExtra("scope"), "google-token");
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertEquals("{\"error\":0,\"token\":\"google-token\"}", awaitResult("login_google").toString());
    }

    @Test
    public void consentCancelledWithoutDataOrAccountGoneFails() throws Exception {
        LoginActivity screen = login(true, true);
        ShadowActivity.IntentForResult consent = awaitConsent(screen);
        // Three failures, each giving error 1 with an empty token: consent cancelled, RESULT_OK
        // with no data, and the account removed before the result comes back.
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("{\"error\":1,\"token\":\"\"}", awaitResult("login_google").toString());
        await(screen::isFinishing);

        screen = login(true, true);
        consent = awaitConsent(screen);
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, null);
        assertEquals("{\"error\":1,\"token\":\"\"}", awaitResult("login_google").toString());

        screen = login(true, true);
        consent = awaitConsent(screen);
        shadowOf(AccountManager.get(context)).removeAllAccounts(); // a non-recoverable auth error
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertEquals("{\"error\":1,\"token\":\"\"}", awaitResult("login_google").toString());
        await(screen::isFinishing);
    }

    @Test
    public void playServicesMissingShowsItsErrorDialog() throws Exception {
        // With Play services not installed, the screen is expected to show an alert whose message
        // names SERVICE_MISSING.
        login(false, true);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("SERVICE_MISSING"));
    }
}
