// Stand-in for Play Store's in-app billing v3 service (the store side bound through
// com.android.vending.billing.InAppBillingService.BIND), which is not rebuilt here. It answers
// unpaid and in process: nothing is owned until a test adds a purchase or sends back a checkout
// result, and every purchase is signed with the store's own RSA key, whose public half the app
// never gets.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class InAppBillingService extends IInAppBillingService.Stub {

	// The store's signing key, generated once
	private static final KeyPair STORE_KEY = generateKey();

	private final Context context;
	// Owned purchases: sku -> purchase JSON
	private final Map<String, String> owned = new LinkedHashMap<String, String>();
	// purchaseToken -> sku
	private final Map<String, String> tokens = new LinkedHashMap<String, String>();

	public InAppBillingService(Context context) {
		this.context = context;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		// Subscriptions get 3 here, though the store supports them.
		return (apiVersion >= 3 && "inapp".equals(type)) ? 0 : 3;
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle b = new Bundle();
		if (owned.containsKey(sku)) {
			b.putInt("RESPONSE_CODE", 7);
			return b;
		}
		Intent checkout = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
				.putExtra("sku", sku)
				.putExtra("developerPayload", developerPayload);
		b.putInt("RESPONSE_CODE", 0);
		b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, checkout,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		return b;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for (Map.Entry<String, String> e : owned.entrySet()) {
			skus.add(e.getKey());
			data.add(e.getValue());
			signatures.add(sign(e.getValue()));
		}
		Bundle b = new Bundle();
		b.putInt("RESPONSE_CODE", 0);
		b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return b;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		String sku = tokens.remove(purchaseToken);
		if (sku == null) return 8;
		owned.remove(sku);
		return 0;
	}

	/** Makes sku owned, as if bought with developerPayload; returns the purchase JSON. */
	public synchronized String addPurchase(String sku, String developerPayload) {
		String token = UUID.randomUUID().toString();
		Map<String, Object> p = new LinkedHashMap<String, Object>();
		p.put("orderId", "GPA." + token);
		p.put("packageName", context.getPackageName());
		p.put("productId", sku);
		p.put("purchaseTime", System.currentTimeMillis());
		p.put("purchaseState", 0);
		p.put("developerPayload", developerPayload);
		p.put("purchaseToken", token);
		String json = new JSONObject(p).toString();
		owned.put(sku, json);
		tokens.put(token, sku);
		return json;
	}

	/**
	 * The store's answer to a checkout intent from BUY_INTENT: the item becomes owned and the
	 * returned Intent carries RESPONSE_CODE 0, INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE.
	 */
	public Intent checkoutResult(Intent checkout) {
		String json = addPurchase(checkout.getStringExtra("sku"), checkout.getStringExtra("developerPayload"));
		return new Intent()
				.putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", json)
				.putExtra("INAPP_DATA_SIGNATURE", sign(json));
	}

	private static String sign(String data) {
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initSign(STORE_KEY.getPrivate());
			sig.update(data.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(sig.sign(), Base64.NO_WRAP);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static KeyPair generateKey() {
		try {
			KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
			gen.initialize(2048);
			return gen.generateKeyPair();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
