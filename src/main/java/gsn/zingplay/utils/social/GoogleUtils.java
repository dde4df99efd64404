/*
 * Obtains a Google OAuth access token for the device's first Google account and reports the
 * outcome as a JSON string to HandleHelper under "login_google". The static fields are shared
 * state: initGoogleUtil must store the host activity before startGetAccesstoken runs, and mEmail
 * keeps the chosen account. startGetAccesstoken finds or adds an account on the UI thread, then
 * asyncGetToken fetches the token on a background thread. Recoverable failures show a dialog or
 * start a recovery activity, whose result comes back through onActivityResult and retries with the
 * stored email.
 */
package gsn.zingplay.utils.social;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.melrotix.portal.AppActivity;

import gsn.game.zingplaynew3.LoginActivity;
import gsn.zingplay.utils.HandleHelper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleUtils {
	/**
	 * These request codes let onActivityResult recognise results from the recovery screens started
	 * by handleException.
	 */
	static final int REQUEST_CODE_RECOVER_FROM_AUTH_ERROR = 1001;
	static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 1002;
	static Activity m_Activity;
	/**
	 * Set to the first Google account's name so that onActivityResult can retry the token request
	 * after recovery.
	 */
	static String mEmail = null;

	/**
	 * Scopes are separated by spaces after the "oauth2:" prefix, the scope form that
	 * GoogleAuthUtil.getToken accepts.
	 */
	private static final String SCOPE = "oauth2: "
			+ "https://www.googleapis.com/auth/userinfo.profile " // basic
																	// user profile
			+ "https://www.googleapis.com/auth/userinfo.email " // email
			+ "https://www.googleapis.com/auth/plus.login "
			+ "https://www.googleapis.com/auth/plus.me "
			+ "https://www.google.com/m8/feeds";

	public static void initGoogleUtil(Activity _activity) {
		m_Activity = _activity;
	}

	public static void getAccessToken() {
		System.out.println("START LOGIN GOOGLE ");
		AppActivity.getAccess=true;
		Intent intent = new Intent(AppActivity.instance, LoginActivity.class);
		AppActivity.instance.startActivity(intent);
	}

	public static void startGetAccesstoken() {
		m_Activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Account[] accounts = AccountManager.get(m_Activity.getApplicationContext()).getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
				// With no Google account, the user is asked to add one; the callback counts
				// accounts again and reports error 1 if there are still none.
				if (accounts.length == 0) {
					AccountManager am = AccountManager.get(m_Activity.getApplicationContext());
					am.addAccount(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE, null, null, null, m_Activity, 
						            new AccountManagerCallback<Bundle>() {
										public void run(AccountManagerFuture<Bundle> future) {
											Account[] accounts = AccountManager.get(m_Activity.getApplicationContext()).getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
											if (accounts.length != 0) {
												mEmail = accounts[0].name;
												GoogleUtils.asyncGetToken(m_Activity, mEmail, SCOPE);
											} else {
												m_Activity.finish();
												resultToken(1, "");
											}
										}
									}, null);
					
					
				} else {
					// When several accounts exist, only the first is used.
					mEmail = accounts[0].name;
					Log.i("ACCOUNT_GOOGLE", mEmail);
					GoogleUtils.asyncGetToken(m_Activity, mEmail, SCOPE);
				}
			}

		});
	}

	public static void asyncGetToken(final Context context, final String email, final String scope) {
	    // GoogleAuthUtil.getToken blocks and may use the network, so it runs off the main thread.
	    new Thread(new Runnable() {
	        @Override
			public void run() {
	            try {
	                String access = GoogleAuthUtil.getToken(context, email, scope);
	                Log.i("GG_ACCESSTOKEN", "token received");
					resultToken(0, access);
					m_Activity.finish();
	            } catch (UserRecoverableAuthException e) {
	                handleException(e);
	            } catch (IOException e) {
	                handleException(e);
	            } catch (GoogleAuthException e) {
	                handleException(e);
	            }
	        }
	    }).start();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data intent counts as failure whatever the result code is.
		if (requestCode == REQUEST_CODE_RECOVER_FROM_AUTH_ERROR || requestCode == REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR) {
			if (data == null) {
				resultToken(1, "");
				m_Activity.finish();
				return;
			}
			if (resultCode == Activity.RESULT_OK) {
				// The retry needs the stored email; without one, nothing is reported and the
				// activity stays open.
				if (mEmail != null) {
					asyncGetToken(m_Activity, mEmail, SCOPE);
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				resultToken(1, "");
				m_Activity.finish();
			}
		}
	}

	/**
	 * This is called from the token thread, so the work is posted to the UI thread before dialogs
	 * or activities are shown.
	 */
	private static void handleException(final Exception e) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// GooglePlayServicesAvailabilityException extends UserRecoverableAuthException, so
				// it must be tested first or the dialog branch would never run.
				if (e instanceof GooglePlayServicesAvailabilityException) {

					int statusCode = ((GooglePlayServicesAvailabilityException) e).getConnectionStatusCode();
					Dialog dialog = GooglePlayServicesUtil.getErrorDialog(statusCode, m_Activity, REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
					dialog.show();
				} else if (e instanceof UserRecoverableAuthException) {
					Intent intent = ((UserRecoverableAuthException) e).getIntent();
					m_Activity.startActivityForResult(intent, REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
				} else {
					// A network or non-recoverable auth error ends the login as a failure.
					resultToken(1, "");
					m_Activity.finish();
				}
			}
		});
	}

	/**
	 * Builds the reply, for example {"error":0,"token":"..."} on success or {"error":1,"token":""}
	 * on failure.
	 */
	static void resultToken(int error, String acctoken) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("error", error);
			obj.put("token", acctoken);

			HandleHelper.stopHandler("login_google", obj.toString());
		} catch (JSONException e) {
			Log.i("DETTTTTTTTTTTTTTTTTTTTTTTT", e.toString());
			e.printStackTrace();
		}
	}

}
