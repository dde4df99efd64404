/*
 * Static helpers that open Android features from the shared AppActivity.instance: placing calls,
 * opening links or an in-app web view, launching another app with a support report, sending SMS or
 * email, vibrating, and reading device and package details. Most methods read
 * AppActivity.instance, so that activity must exist before they are called. Methods that start
 * activities build their Intent on the calling thread and post only startActivity to the
 * activity's UI or GL thread. The query methods run on the caller's thread and return their value
 * directly.
 */
package gsn.zingplay.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import com.melrotix.portal.AppActivity;

import gsn.game.zingplaynew3.ZingPlayReferrer;
import gsn.game.zingplaynew3.ZingPlayWebview;

import java.util.List;

public class ZPJNI {

	/**
	 * Default support-app package; openApp declares a parameter with the same name that hides this
	 * field, so openApp uses whatever package its caller passes.
	 */
	private static final String packageHotro = "vng.cs.td.hotro";
	/**
	 * Extra names under which openApp hands the report text, the account name and this app's own
	 * package to the launched app.
	 */
	private static final String keyContent = "HoTroInterContent";
	private static final String keyAccount = "Account";
	private static final String keyMyPackage = "PackageName";

	public static void callPhoneNumber(final String number) {
		// ACTION_CALL places the call directly instead of opening the dialer, which Android allows
		// only with the CALL_PHONE permission.
		final Intent t = new Intent(Intent.ACTION_CALL);
		t.setData(Uri.parse("tel:" + number));
		AppActivity.instance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AppActivity.instance.startActivity(t);
			}
		});

	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	public static void openURLUpdate(final String URL) {
		final Intent t = new Intent(Intent.ACTION_VIEW);
		t.setData(Uri.parse(URL));
		AppActivity.instance.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				AppActivity.instance.startActivity(t);
			}
		});
	}

	public static void openURL(String URL) {
		// Opens the URL in this app's ZingPlayWebview activity through the web_url extra, whereas
		// openURLUpdate hands it to whatever app handles ACTION_VIEW.
		final Intent intent = new Intent(AppActivity.instance.getApplicationContext(), ZingPlayWebview.class);
		intent.putExtra("web_url", URL);

		AppActivity.instance.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				AppActivity.instance.startActivity(intent);
			}
		});

	}

	public static void openApp(final String packageHotro, final String userName) {
		AppActivity.instance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A failed lookup is swallowed, and the report's version then falls back to 0.
				PackageInfo pinfo = null;
				try {
					pinfo = AppActivity.instance.getPackageManager().getPackageInfo(
						AppActivity.instance.getPackageName(), 0);
				}
				catch (Exception e) {
				}
				int versionNumber = (pinfo == null) ? 0 : pinfo.versionCode;
				String name = "";
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				List<ResolveInfo> resolveInfoList = AppActivity.instance.getPackageManager().queryIntentActivities(
					intent, 0);

				// find the launcher activity of the support app
				for (ResolveInfo resolveInfo : resolveInfoList) {
					final String packageName = resolveInfo.activityInfo.packageName;
					if (packageName.equalsIgnoreCase(packageHotro)) {
						name = resolveInfo.activityInfo.name;
					}
				}

				if (!isAppInstalled(packageHotro)) {
					Intent myIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageHotro));
					myIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					AppActivity.instance.startActivity(myIntent2);
				}
				else {
					Intent myIntent = new Intent(Intent.ACTION_MAIN);
					myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					// Targets the launcher activity found above by explicit component; NEW_TASK
					// starts it in its own task.
					myIntent.setComponent(new ComponentName(packageHotro, name));
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Builds newline-separated "key: value" lines in which only version, account,
					// model and OS release vary.
					String sValue = "";
					sValue += "GameVersion:  Sam_gg " + versionNumber + "\n";
					sValue += "Account: " + userName + "\n";
					sValue += "PlayerServer: VietName\n";
					sValue += "PlayerRole: User\n";
					sValue += "PlayerLevel: 0\n";
					sValue += "DeviceType: " + Build.MODEL + "\n";
					sValue += "DeviceOS: Android\n";
					sValue += "OSVersion: " + Build.VERSION.RELEASE + "\n";
					sValue += "AvailableMemory: 0\n";
					sValue += "Description:Loi game\n";

					myIntent.putExtra(keyContent, sValue);
					System.out.print(sValue);

					myIntent.putExtra(keyMyPackage, AppActivity.instance.getPackageName());
					myIntent.putExtra(keyAccount, userName);
					AppActivity.instance.startActivity(myIntent);
				}
			}
		});
	}

	/**
	 * Counts a package as installed only if it has a launch intent, so an installed app without a
	 * launcher activity gives false.
	 */
	public static boolean isAppInstalled(String packageName) {
		PackageManager manager = AppActivity.instance.getPackageManager();

		Intent i = manager.getLaunchIntentForPackage(packageName);

		return (i != null);
	}

	public static String getStringResourceByName(String aString) {
		return AppActivity.instance.getStringResourceByName(aString);
	}

	public static String getVersionCode() {
		String s = "0";
		try {
			PackageInfo pInfo = AppActivity.instance.getPackageManager().getPackageInfo(
				AppActivity.instance.getPackageName(), 0);
			// Returns versionCode as text, or "0" if this package cannot be looked up.
			s = pInfo.versionCode + "";
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		}

		return s;
	}

	public static void sendMessage(String phonenumber, String msg) {
		// The smsto: URI and sms_body extra open a messaging app with number and text filled in;
		// the user still sends it.
		final Intent t = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phonenumber));
		t.putExtra("sms_body", msg);
		AppActivity.instance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AppActivity.instance.startActivity(t);
			}
		});
	}

	public static void sendEmail(String addr, String subject, String body) {

		final Intent t = new Intent(Intent.ACTION_SEND);
		t.setType("message/rfc822");
		t.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { addr });
		t.putExtra(Intent.EXTRA_SUBJECT, subject);
		t.putExtra(Intent.EXTRA_TEXT, body);
		AppActivity.instance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// message/rfc822 narrows the chooser to apps that handle email.
				AppActivity.instance.startActivity(Intent.createChooser(t, "Send Email"));
			}
		});

	}

	public static String getIMEI() {
		return Settings.Secure.getString(AppActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void sendLogin(String accountId, String accountType, String openAccount, String zingName) {
	}

	public static void paymentZalo(String user, String uid, long amount) {
	}

	public static void closeGame() {
	}

	public static void vibrate(long milisecond) {
		// Vibrates only when the system returns a Vibrator service.
		Vibrator v = (Vibrator) AppActivity.instance.getSystemService(Context.VIBRATOR_SERVICE);
		if (v != null) {
			v.vibrate(milisecond);
		}
	}

	public static String getRefer() {

		return ZingPlayReferrer.getFullReferrer();
	}

	public static String getMac() {
		WifiManager wimanager = (WifiManager) AppActivity.instance.getSystemService(Context.WIFI_SERVICE);
		String macAddress = wimanager.getConnectionInfo().getMacAddress();
		// A missing address is replaced by message text, so callers get a string rather than null.
		if (macAddress == null) {
			macAddress = "Device don't have mac address or wi-fi is disabled";
		}
		System.out.println("MAC ANDRESS : " + macAddress);

		return macAddress;
	}

	public static String getOsVersion() {
		// Returns the API level as text, e.g. "21", unlike the release name openApp reports as
		// OSVersion.
		return Build.VERSION.SDK;
	}

	/**
	 * Unlike getVersionCode, lets NameNotFoundException reach the caller; versionName 1.2 gives
	 * "v1.2".
	 */
	public static String getVersion() throws PackageManager.NameNotFoundException {
		PackageInfo pInfo = AppActivity.instance.getPackageManager().getPackageInfo(
			AppActivity.instance.getPackageName(), 0);
		return "v" + pInfo.versionName;
	}

	public static boolean checkInstallApp(String packageApp) {
		// Same launch-intent check as isAppInstalled, but reaches the PackageManager through
		// AppActivity.getContext().
		PackageManager manager = AppActivity.getContext().getPackageManager();

		Intent i = manager.getLaunchIntentForPackage(packageApp);

		return (i != null);

	}
}
