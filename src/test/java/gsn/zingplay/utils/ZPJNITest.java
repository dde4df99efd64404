/*
 * Checks the static ZPJNI helpers the game calls: device facts read from Build, settings, Wi-Fi
 * and resources; the fallbacks when those are missing; the intents started for calls, texts, mail,
 * update pages, the web screen and another app or its store page; vibration; and the install
 * referrer received by ZingPlayReferrer. Robolectric shadows supply every system value, and
 * started intents are read back from the AppHarness activity.
 */
package gsn.zingplay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import com.melrotix.portal.AppHarness;

import gsn.game.zingplaynew3.ZingPlayReferrer;
import gsn.game.zingplaynew3.ZingPlayWebview;

import java.net.Inet4Address;
import java.net.InetAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

public class ZPJNITest extends AppHarness {
    private static final String SUPPORT = "vng.cs.td.hotro";

    /**
     * Installs a WifiInfo with that MAC as the Wi-Fi manager's connection info; null models a
     * device that reports none.
     */
    private void setMac(String mac) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void deviceFacts() throws Exception {
        // getIMEI is expected to return the Android ID set here.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        setMac("02:11:22:33:44:55");
        assertEquals(Build.MODEL, ZPJNI.getPhoneModel());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), ZPJNI.getOsVersion());
        assertEquals("1", ZPJNI.getVersionCode());
        assertEquals("v1.0", ZPJNI.getVersion());
        assertEquals("a1b2c3d4", ZPJNI.getIMEI());
        assertEquals("02:11:22:33:44:55", ZPJNI.getMac());
        assertEquals("Melrotix Portal", ZPJNI.getStringResourceByName("app_name"));
    }

    @Test
    public void fallbacksWhenNothingIsThere() {
        setMac(null);
        // A missing MAC gives this fixed message, not null or empty.
        assertEquals("Device don't have mac address or wi-fi is disabled", ZPJNI.getMac());
        assertEquals("", ZPJNI.getStringResourceByName("no_such_string"));
        // With no referrer received, both the stored referrer and any key lookup give empty
        // strings.
        assertEquals("", ZPJNI.getRefer());
        assertEquals("", ZingPlayReferrer.getReferrerKey("utm_source"));
    }

    @Test
    public void intentsForCallSmsMailUpdateAndVibration() {
        ZPJNI.callPhoneNumber("0901234567");
        ZPJNI.sendMessage("0907654321", "hello");
        ZPJNI.sendEmail("cs@example.com", "Subject", "Body");
        ZPJNI.openURLUpdate("https://example.com/update");
        ZPJNI.vibrate(300);
        idle();
        // The test reads the started intents newest first: the update page, then the mail chooser,
        // the text and lastly the call.
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://example.com/update", update.getDataString());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser; the SEND intent itself sits in its
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("cs@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:0907654321", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0901234567", call.getDataString());
        // The vibration length in milliseconds reaches the Vibrator unchanged.
        assertEquals(300, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void openUrlStartsTheWebScreen() {
        ZPJNI.openURL("https://example.com/news");
        idle();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(ZingPlayWebview.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/news", web.getStringExtra("web_url"));
    }

    @Test
    public void openAppLaunchesTheSupportAppOrItsStorePage() {
        // While the package is absent, openApp is expected to open that package's store page.
        assertFalse(ZPJNI.isAppInstalled(SUPPORT));
        assertFalse(ZPJNI.checkInstallApp(SUPPORT));
        ZPJNI.openApp(SUPPORT, "player1");
        assertEquals("market://details?id=" + SUPPORT, shadowOf(app).getNextStartedActivity().getDataString());

        ComponentName main = new ComponentName(SUPPORT, SUPPORT + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity for the package is what makes it count as installed
        // here.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertTrue(ZPJNI.isAppInstalled(SUPPORT));
        assertTrue(ZPJNI.checkInstallApp(SUPPORT));
        ZPJNI.openApp(SUPPORT, "player1");
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(main, launched.getComponent());
        assertEquals("player1", launched.getStringExtra("Account"));
        assertEquals(context.getPackageName(), launched.getStringExtra("PackageName"));
        // The content extra is expected to hold the account on a line of its own.
        assertTrue(launched.getStringExtra("HoTroInterContent").contains("Account: player1\n"));
    }

    @Test
    public void installReferrerIsStoredDecoded() {
        // The referrer arrives URL-encoded and is stored decoded: here %3D becomes = and %26
        // becomes &, giving two key=value pairs.
        context.sendBroadcast(new Intent(ZingPlayReferrer.INTENT_ACTION).setPackage(context.getPackageName())
                .putExtra("referrer", "utm_source%3Dgoogle%26utm_medium%3Dcpc"));
        idle();
        assertEquals("utm_source=google&utm_medium=cpc", ZPJNI.getRefer());
        assertEquals("google", ZingPlayReferrer.getReferrerKey("utm_source"));
        // A key that is absent from the stored referrer gives an empty string.
        assertEquals("", ZingPlayReferrer.getReferrerKey("gclid"));
        // These calls are only run to show that they complete without throwing here.
        ZPJNI.sendLogin("1", "zing", "open", "name");
        ZPJNI.paymentZalo("user", "uid", 1000L);
        ZPJNI.closeGame();
    }

    @Test
    public void networkIsWifiElseMobile() throws Exception {
        // checkNetworkAvaiable is expected to be true when Wi-Fi or mobile is connected, and false
        // only when both are down.
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        assertTrue(NetworkUtility.checkNetworkAvaiable());
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        assertFalse(NetworkUtility.checkNetworkAvaiable());
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        assertTrue(NetworkUtility.checkNetworkAvaiable());
        String ip = NetworkUtility.getLocalIpAddress();
        // An empty address is accepted when the host has none; otherwise it must be a non-loopback
        // IPv4 address.
        if (!ip.isEmpty()) {
            InetAddress address = InetAddress.getByName(ip);
            assertTrue(address instanceof Inet4Address && !address.isLoopbackAddress());
        }
    }
}
