package gsn.zingplay.utils.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned in-app purchases found by a query, by SKU.
 */
public class Inventory {

	Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	/** Returns the owned purchase of the given SKU, or null when it is not owned. */
	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	void addPurchase(Purchase p) {
		// Keyed by SKU, so a second purchase of the same SKU replaces the first.
		mPurchaseMap.put(p.getSku(), p);
	}
}
