package gsn.zingplay.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import gsn.zingplay.utils.purchase.IabHelper;
import gsn.zingplay.utils.purchase.IabResult;
import gsn.zingplay.utils.purchase.Inventory;
import gsn.zingplay.utils.purchase.Purchase;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges Play in-app billing to the game: each result is reported as a JSON string through
 * HandleHelper.stopHandler under the "iap" or "closeItem" key, and owned purchases wait in
 * needConsum until the game asks to consume them by SKU.
 */
public class MelrotixPurchase {

	public IabHelper mHelper;
	// SKUs of the purchasable packs
	static final String SKU_VIN1 = "melrotix_goi1";
	static final String SKU_VIN2 = "melrotix_goi2";
	static final String SKU_VIN3 = "melrotix_goi3";
	static final String SKU_VIN4 = "melrotix_goi4";

	public static final String publicKey = "YOUR_PLAY_BILLING_PUBLIC_KEY";
	/**
	 * Only these four SKUs are looked up when inventory is checked; an owned item with any other
	 * SKU is never reported.
	 */
	static final String[] SKUS = new String[] { SKU_VIN1, SKU_VIN2, SKU_VIN3, SKU_VIN4 };

	/**
	 * Purchases reported to the game but not yet consumed; consumeItem searches this list by SKU,
	 * so an item must be added here before it can be closed.
	 */
	ArrayList<Purchase> needConsum = new ArrayList<Purchase>();
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;

	// Debug tag, for logging
	String TAG = "inapptest";

	private Activity mActivity;

	/**
	 * Set by the most recent constructor; the static entry points all go through it, so they need
	 * a MelrotixPurchase to have been created first.
	 */
	public static MelrotixPurchase instance = null;

	public MelrotixPurchase(Activity activity)
	{
		instance = this;
		mActivity = activity;
		init();
	}

	private void init() {
		// Create the helper, passing it our context and the public key to verify signatures with
		mHelper = new IabHelper(mActivity.getApplicationContext(), MelrotixPurchase.publicKey);
		// enable debug logging (for a production application, you should set this to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		// Setup runs asynchronously; until it succeeds mHelper is non-null but not ready, and
		// after a failure it is null, so every later entry point checks for null.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Setup failed, billing is unavailable.
					mHelper = null;
				}
				else if (mHelper != null) {
					Log.d(TAG, "Setup successful. Querying inventory.");
				}
			}
		});
	}

	/**
	 * Does nothing while mHelper is null, so a failed setup produces no "iap" report at all.
	 */
	public void checkWhenMinigameConnectted() {
		if (mHelper != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The query is started on the UI thread; the result comes back through
					// mGotInventoryListener.
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			});
		}
	}

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				// A failed query is reported with the billing response code under "error" and the
				// text under "message".
				JSONObject object = new JSONObject();
				try {
					object.put("error", result.getResponse());
					object.put("message", result.getMessage());
					HandleHelper.stopHandler("iap", object.toString());
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
				return;
			}

			Log.d(TAG, "Query inventory was successful. start check purchase continue");

			// Report the first owned, not yet consumed item and remember it for consumption
			for (int i = 0; i < SKUS.length; i++) {

				// This local hides the needConsum list field, which is why the list is reached
				// through MelrotixPurchase.this below.
				Purchase needConsum = inventory.getPurchase(SKUS[i]);
				if (needConsum != null) {
					JSONObject object = new JSONObject();
					try {
						// An error value of 0 marks a successful report; the purchase JSON goes
						// out under both "signedData" and "purchaseData" with its signature beside
						// it.
						object.put("error", 0);
						object.put("signedData", needConsum.getOriginalJson());
						object.put("signature", needConsum.getSignature());
						object.put("purchaseData", needConsum.getOriginalJson());

						HandleHelper.stopHandler("iap", object.toString());

						Log.i("IAP", "finish check consume " + needConsum.getOriginalJson());

					}
					catch (JSONException e) {
						e.printStackTrace();
					}

					// Only the first owned SKU in SKUS order is reported per query, so several
					// unconsumed items need repeated checks, one per consumption.
					MelrotixPurchase.this.needConsum.add(needConsum);
					return;
				}
			}

		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			// On failure purchase may be null, so only the result fields go into the report and
			// the log guards against null.
			if (result.isFailure()) {
				JSONObject object = new JSONObject();
				try {
					object.put("error", result.getResponse());
					object.put("message", result.getMessage());
					HandleHelper.stopHandler("iap", object.toString());
					Log.i(
						"IAP",
						"finish check consume "
								+ ((purchase == null) ? "purcahse object is null" : purchase.getOriginalJson()));

				}
				catch (JSONException e) {
					e.printStackTrace();
				}

				return;
			}

			Log.d(TAG, "Purchase successful.");

			// Stored before reporting so that a closeItem call triggered by the report can already
			// find it.
			needConsum.add(purchase);
			JSONObject object = new JSONObject();
			try {
				object.put("error", 0);
				object.put("signedData", purchase.getOriginalJson());
				object.put("signature", purchase.getSignature());
				object.put("purchaseData", purchase.getOriginalJson());

				HandleHelper.stopHandler("iap", object.toString());
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// The "closeItem" report is sent for both success and failure; the game tells them apart
		// by the "error" code.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			if (result.isSuccess()) {
				Log.d(TAG, "Consumption successful. Provisioning.");
			}
			Log.d(TAG, "End consumption flow.");

			JSONObject object = new JSONObject();
			try {
				object.put("error", result.getResponse());
				object.put("message", result.getMessage());
				HandleHelper.stopHandler("closeItem", object.toString());
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Runs on the UI thread because the purchase flow starts an activity; userID is passed as the
	 * developer payload of the purchase.
	 */
	void purchase(final String sku, final String userID) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The result comes back through handleActivityResult with RC_REQUEST and then
				// mPurchaseFinishedListener.
				mHelper.launchPurchaseFlow(mActivity, sku, RC_REQUEST, mPurchaseFinishedListener, userID);
			}
		});
	}

	/**
	 * in onActivityResult() of your main activity, forward it to your mHelper object. This method uses the same semantics
	 * as Activity.onActivityResult
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (mHelper == null) {
			return false;
		}
		else if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// False means the helper did not take this result, so the caller should handle it
			// itself.
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Shows the message both in the log and in a dialog over mActivity.
	 */
	void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(mActivity);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	public void consumeItem(final String sku) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Every stored purchase with a matching SKU is consumed; entries are not removed
				// from the list here.
				for (int i = 0; i < needConsum.size(); i++) {
					if (needConsum.get(i).getSku().equals(sku))
					{
						mHelper.consumeAsync(needConsum.get(i), mConsumeFinishedListener);
					}
						
				}
			}
		});
	}

	/**
	 * Static entry points called from the game side; each goes through instance.
	 */
	public static void checkItem() {
		instance.checkWhenMinigameConnectted();
		Log.i("IAP", "start check consume");
	}

	public static void purchaseVin(String sku, String userID) {
		Log.i("KDM","--------------------------------------" + sku + "  " +userID);
		MelrotixPurchase.instance.purchase(sku, userID);
	}

	public static void closeItem(String sku) {
		MelrotixPurchase.instance.consumeItem(sku);
	}
}
