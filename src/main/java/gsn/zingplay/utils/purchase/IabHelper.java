/*
 * Wraps Play's billing v3 service behind callbacks. startSetup binds the service and keeps its
 * binder in mService; queryInventoryAsync, launchPurchaseFlow and consumeAsync all call through
 * that field, so they must wait until setup has reported success. Queries and consumes each run on
 * a new thread and post their result through mHandler to the main looper. The purchase flow
 * instead remembers its request code and listener, and the host activity must pass
 * onActivityResult to handleActivityResult to close it. Signatures of owned and new purchases are
 * checked by verifyPurchase against the key given to the constructor.
 */
package gsn.zingplay.utils.purchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Talks to Play's in-app billing v3 service: setup, owned-item queries, the purchase flow and
 * consumption. Results reach the listeners on the main thread; purchases whose signature does not
 * verify against the app's public key are refused.
 */
public class IabHelper {

	// Billing response codes
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	/**
	 * startSetup also reports this code itself when bindService refuses the intent.
	 */
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	// The helper's own error codes
	public static final int REMOTE_EXCEPTION = -1001;
	/**
	 * These codes are produced by this class, not read from the service, and all of them are
	 * negative.
	 */
	public static final int BAD_RESPONSE = -1002;
	public static final int VERIFICATION_FAILED = -1003;
	public static final int SEND_INTENT_FAILED = -1004;
	public static final int USER_CANCELLED = -1005;
	public static final int UNKNOWN_PURCHASE_RESPONSE = -1006;
	public static final int UNKNOWN_ERROR = -1008;

	// Keys in the service's bundles and the purchase activity's result
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String BUY_INTENT = "BUY_INTENT";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
	public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

	public static final String ITEM_TYPE_INAPP = "inapp";
	public static final int API_VERSION = 3;

	boolean mDebugLog = false;
	String mDebugTag = "IabHelper";

	Context mContext;
	String mSignatureBase64;
	IInAppBillingService mService;
	ServiceConnection mServiceConn;
	/**
	 * Bound to the main looper whatever thread builds the helper, so the results posted from the
	 * worker threads in queryInventoryAsync and consumeAsync reach listeners on the UI thread.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());

	// The purchase flow in progress, matched against onActivityResult
	int mRequestCode = -1;
	/**
	 * Set together with mRequestCode just before the purchase activity starts, and called by
	 * handleActivityResult; a second launch replaces both, so only the latest flow is reported.
	 */
	OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	/**
	 * The argument order is the reverse of the purchase listener's: the purchase comes first, then
	 * the result.
	 */
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * Only stores the key; nothing is bound until startSetup, and verifyPurchase decodes the key
	 * afresh on every call.
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx;
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	/**
	 * Binds the billing service and checks that it supports in-app items with API 3; the
	 * listener hears the outcome.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		logDebug("Starting in-app billing setup.");
		mServiceConn = new ServiceConnection() {
			public void onServiceDisconnected(ComponentName name) {
				logDebug("Billing service disconnected.");
				// Later calls then find no service until onServiceConnected runs again.
				mService = null;
			}

			public void onServiceConnected(ComponentName name, IBinder service) {
				logDebug("Billing service connected.");
				mService = IInAppBillingService.Stub.asInterface(service);
				try {
					// A code other than 0 ends setup with that code, and the success report below
					// is skipped.
					int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
					if (response != BILLING_RESPONSE_RESULT_OK) {
						listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
						return;
					}
				}
				catch (RemoteException e) {
					listener.onIabSetupFinished(new IabResult(REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
					return;
				}
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		};

		// The billing service is bound with an explicit package, because newer Android versions do
		// not accept an implicit service intent for binding.
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// A false return means nothing matched: the listener hears code 3 at once and
		// onServiceConnected never runs. On true, the outcome arrives later through the
		// connection.
		if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
		}
	}

	/**
	 * Reads the owned in-app items on a background thread; the result and the inventory are
	 * delivered on the main thread.
	 */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		new Thread(new Runnable() {
			public void run() {
				// Each query fills a new Inventory in place, and the listener gets it even on
				// failure, holding whatever items were added before the error.
				final Inventory inv = new Inventory();
				IabResult result;
				try {
					result = queryPurchases(inv);
				}
				catch (RemoteException e) {
					result = new IabResult(REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
				}
				catch (JSONException e) {
					result = new IabResult(BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
				}
				final IabResult finalResult = result;
				mHandler.post(new Runnable() {
					public void run() {
						listener.onQueryInventoryFinished(finalResult, inv);
					}
				});
			}
		}).start();
	}

	/**
	 * Pages through getPurchases on the caller's thread. Each call returns a list of purchase JSON
	 * strings, a parallel list of signatures and possibly a continuation token, which is fed to
	 * the next call. Example: the first call with a null token yields two items and token T; the
	 * second call with T yields one item and no token; inv ends with three entries keyed by SKU.
	 */
	IabResult queryPurchases(Inventory inv) throws RemoteException, JSONException {
		String continueToken = null;
		do {
			logDebug("Calling getPurchases with continuation token: " + continueToken);
			Bundle owned = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
			int response = getResponseCode(owned);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				return new IabResult(response, "Error refreshing inventory (querying owned items).");
			}
			ArrayList<String> purchaseDataList = owned.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
			ArrayList<String> signatureList = owned.getStringArrayList(INAPP_DATA_SIGNATURE_LIST);
			// Both lists are read at the same index i, so signature i must belong to purchase data
			// i.
			for (int i = 0; i < purchaseDataList.size(); i++) {
				String purchaseData = purchaseDataList.get(i);
				String signature = signatureList.get(i);
				// One failing signature aborts the whole query with -1003, even when other items
				// verified; the items before it are already in inv.
				if (!verifyPurchase(purchaseData, signature)) {
					return new IabResult(VERIFICATION_FAILED, "Signature verification failed for purchase " + purchaseData);
				}
				inv.addPurchase(new Purchase(purchaseData, signature));
			}
			// A missing token ends the loop.
			continueToken = owned.getString(INAPP_CONTINUATION_TOKEN);
		} while (continueToken != null);
		return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
	}

	/**
	 * Starts the store's purchase activity for sku; its result must be passed to
	 * handleActivityResult, which then reports to listener.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
		logDebug("Constructing buy intent for " + sku);
		try {
			// payload is sent with the request as its developer payload.
			Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, payload);
			int response = getResponseCode(buyIntentBundle);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable(BUY_INTENT);
			// Stored only once a buy intent was obtained, so a failed launch leaves the code and
			// listener of any earlier flow in place.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			// The result returns to act's onActivityResult under requestCode, which must then call
			// handleActivityResult.
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		}
		catch (SendIntentException e) {
			listener.onIabPurchaseFinished(new IabResult(SEND_INTENT_FAILED, "Failed to send intent."), null);
		}
		catch (RemoteException e) {
			listener.onIabPurchaseFinished(new IabResult(REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
		}
	}

	/**
	 * Returns false when requestCode is not the one of the purchase flow; otherwise reports the
	 * purchase outcome to its listener and returns true.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes are left to the caller. The stored code is not cleared here, so a
		// later result with the same code is handled again.
		if (requestCode != mRequestCode) return false;

		IabResult result;
		Purchase purchase = null;
		// Cancellation is checked before the data, so a cancel with null data reports -1005 rather
		// than -1002.
		if (resultCode == Activity.RESULT_CANCELED) {
			result = new IabResult(USER_CANCELLED, "User canceled.");
		}
		else if (data == null) {
			result = new IabResult(BAD_RESPONSE, "Null data in IAB activity result.");
		}
		else if (resultCode != Activity.RESULT_OK) {
			result = new IabResult(UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response: " + resultCode);
		}
		else {
			// getResponseCode counts a missing RESPONSE_CODE extra as 0, so an OK result without
			// it goes on to the data checks.
			int response = getResponseCode(data.getExtras());
			String purchaseData = data.getStringExtra(INAPP_PURCHASE_DATA);
			String signature = data.getStringExtra(INAPP_DATA_SIGNATURE);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				result = new IabResult(response, "Problem purchasing item.");
			}
			else if (purchaseData == null || signature == null) {
				result = new IabResult(UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature");
			}
			else {
				try {
					// The Purchase is built before verification, so the listener receives it even
					// when the signature fails, and its SKU can appear in the message.
					purchase = new Purchase(purchaseData, signature);
					if (!verifyPurchase(purchaseData, signature)) {
						result = new IabResult(VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.getSku());
					}
					else {
						result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
					}
				}
				catch (JSONException e) {
					result = new IabResult(BAD_RESPONSE, "Failed to parse purchase data.");
				}
			}
		}
		logDebug("Purchase result: " + result);
		// Reported synchronously, on the thread that delivered the activity result.
		mPurchaseListener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	/**
	 * Consumes the purchase on a background thread; the result is delivered on the main thread.
	 */
	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		new Thread(new Runnable() {
			public void run() {
				IabResult result;
				try {
					logDebug("Consuming sku: " + purchase.getSku() + ", token: " + purchase.getToken());
					// The purchase token read from the JSON identifies what to consume; consuming
					// lets the same SKU be bought again.
					int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
					if (response == BILLING_RESPONSE_RESULT_OK) {
						result = new IabResult(response, "Successful consume of sku " + purchase.getSku());
					}
					else {
						result = new IabResult(response, "Error consuming sku " + purchase.getSku());
					}
				}
				catch (RemoteException e) {
					result = new IabResult(REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
				}
				final IabResult finalResult = result;
				mHandler.post(new Runnable() {
					public void run() {
						listener.onConsumeFinished(purchase, finalResult);
					}
				});
			}
		}).start();
	}

	// RESPONSE_CODE may come as an Integer or a Long; absent means OK.
	int getResponseCode(Bundle b) {
		// Example: a Bundle holding Long 7 gives 7, and a null or empty Bundle gives 0; a value
		// that is not a Number throws ClassCastException.
		Object o = (b == null) ? null : b.get(RESPONSE_CODE);
		return (o == null) ? BILLING_RESPONSE_RESULT_OK : ((Number) o).intValue();
	}

	/**
	 * True only when signature is a valid SHA1withRSA signature of signedData under the app's
	 * Base64 X.509 public key.
	 */
	private boolean verifyPurchase(String signedData, String signature) {
		// Empty or null data, key or signature fail at once, without any crypto work.
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(mSignatureBase64) || TextUtils.isEmpty(signature)) {
			return false;
		}
		try {
			// The key is Base64 text of an X.509 SubjectPublicKeyInfo, decoded and parsed on every
			// call.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			// The UTF-8 bytes are verified, so signedData must be the exact JSON text the store
			// signed.
			sig.update(signedData.getBytes(StandardCharsets.UTF_8));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		}
		catch (Exception e) {
			logDebug("Signature verification failed: " + e);
			return false;
		}
	}

	void logDebug(String msg) {
		if (mDebugLog) Log.d(mDebugTag, msg);
	}
}
