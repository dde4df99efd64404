/*
 * Runs MelrotixPurchase against the billing service that AppHarness binds and reads the JSON
 * results the game receives under "iap" and "closeItem". Purchases added by the store fail
 * signature verification here, so both the owned-item check and a finished checkout are expected
 * to end in -1003, VERIFICATION_FAILED.
 */
package gsn.zingplay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melrotix.portal.AppHarness;

import gsn.zingplay.utils.purchase.Purchase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MelrotixPurchaseTest extends AppHarness {

    @Test
    public void checkItemReportsAnOwnedSkuWhoseSignatureFails() throws Exception {
        MelrotixPurchase.checkItem();
        // The inventory query runs on a worker thread, so the test waits before checking that an
        // empty inventory sends nothing.
        Thread.sleep(200);
        assertTrue(calls("iap").isEmpty());
        store.addPurchase("melrotix_goi2", "player1");
        MelrotixPurchase.checkItem();
        assertEquals(-1003, awaitResult("iap").getInt("error"));
    }

    @Test
    public void purchaseVinStartsTheBuyIntentAndReportsItsResult() throws Exception {
        MelrotixPurchase.purchaseVin("melrotix_goi1", "player1");
        ShadowActivity.IntentSenderRequest buy = shadowOf(app).getLastIntentSenderRequest();
        assertEquals(MelrotixPurchase.RC_REQUEST, buy.requestCode);
        Intent checkout = shadowOf(app).getNextStartedActivity();
        assertEquals("melrotix_goi1", checkout.getStringExtra("sku"));
        assertEquals("player1", checkout.getStringExtra("developerPayload"));

        // A cancel goes through AppActivity.onActivityResult to IabHelper, which reports -1005
        // before it looks at the null data.
        shadowOf(app).callOnActivityResult(buy.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(-1005, awaitResult("iap").getInt("error"));
        shadowOf(app).callOnActivityResult(buy.requestCode, Activity.RESULT_OK, store.checkoutResult(checkout));
        JSONObject failed = awaitResult("iap");
        assertEquals(-1003, failed.getInt("error"));
        assertTrue(failed.getString("message").contains("melrotix_goi1"));
        // A request code that is not the billing one is declined, so AppActivity passes it on to
        // the Facebook handlers.
        assertFalse(MelrotixPurchase.instance.handleActivityResult(64206, Activity.RESULT_OK, null));
    }

    @Test
    public void closeItemConsumesEachStoredPurchaseOfThatSku() throws Exception {
        String owned = store.addPurchase("melrotix_goi3", "player1");
        // The purchase is queued directly, with no verification step, so closeItem has something
        // to consume.
        MelrotixPurchase.instance.needConsum.add(new Purchase(owned, "signature"));
        // A SKU with nothing queued is expected to send no result, which the final empty check
        // confirms.
        MelrotixPurchase.closeItem("melrotix_goi4");
        MelrotixPurchase.closeItem("melrotix_goi3");
        assertEquals(0, awaitResult("closeItem").getInt("error"));
        MelrotixPurchase.closeItem("melrotix_goi3");
        // A repeat close of the same SKU is expected to report the non-zero code shown rather than
        // 0.
        assertEquals(8, awaitResult("closeItem").getInt("error"));
        assertTrue(calls("closeItem").isEmpty());
    }
}
