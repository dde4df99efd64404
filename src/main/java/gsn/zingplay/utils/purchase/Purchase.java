/*
 * Parses the store's purchase JSON once when built and keeps the raw text and its signature
 * unchanged, so the exact signed text stays available for verification.
 */
package gsn.zingplay.utils.purchase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as reported by the store: the purchase JSON and its signature.
 */
public class Purchase {

	String mSku;
	String mToken;
	String mOriginalJson;
	String mSignature;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		mOriginalJson = jsonPurchaseInfo;
		mSignature = signature;
		JSONObject o = new JSONObject(mOriginalJson);
		// optString returns an empty string, not null, when a key is missing, so a purchase
		// without productId is filed under the empty SKU in an Inventory.
		mSku = o.optString("productId");
		mToken = o.optString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	public String getToken() {
		return mToken;
	}

	public String getOriginalJson() {
		return mOriginalJson;
	}

	public String getSignature() {
		return mSignature;
	}

	public String toString() {
		return "PurchaseInfo:" + mOriginalJson;
	}
}
