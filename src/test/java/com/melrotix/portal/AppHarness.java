package com.melrotix.portal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.facebook.Graph;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nativegame.Game;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts AppActivity as AppStart does, against a fresh Play billing stand-in, and reads what
 * reached the game.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected Application context;
    protected InAppBillingService store;
    protected AppActivity app;

    @Before
    public void startApp() {
        // Game.calls and the graph are static, so they are cleared here to keep results from one
        // test out of the next.
        Game.calls.clear();
        Graph.clear();
        // With no session, AppActivity skips FacebookUtils.onActivityResult unless a test opens
        // one.
        Session.setActiveSession(null);
        context = RuntimeEnvironment.getApplication();
        store = new InAppBillingService(context);
        // Must be registered before the activity starts, since onCreate binds billing at once; the
        // intent matches the one IabHelper binds.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), store);
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Lets the main looper deliver the service connection, so billing setup has finished
        // before a test body runs.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the device's network of that type connected or not. */
    protected void setNetwork(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Each type is set on its own, so a test sets Wi-Fi and mobile separately.
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    /** The calls named so that reached the game, after the main looper has run. */
    protected static List<List<String>> calls(String name) {
        // Idles first, so work waiting on the main looper has already run when the calls are
        // counted.
        idle();
        List<List<String>> found = new ArrayList<List<String>>();
        for (List<String> call : Game.calls) {
            if (call.get(0).equals(name)) {
                found.add(call);
            }
        }
        return found;
    }

    /** Waits for work on other threads, running the main looper, until done says so. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds; after that the assert fails if done is
        // still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits until a result of that name reaches the game, and takes it. */
    protected static JSONObject awaitResult(String name) throws Exception {
        await(() -> !calls(name).isEmpty());
        List<String> found = calls(name).get(0);
        // Removed so the next wait for the same name finds the next result, not this one.
        Game.calls.remove(found);
        // The second element of a call is its JSON data.
        return new JSONObject(found.get(1));
    }
}
