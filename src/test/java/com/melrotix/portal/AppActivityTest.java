/*
 * Starts the app through AppHarness and checks that AppActivity's onCreate wired everything up:
 * the static instance and context, the Facebook lifecycle helper, the billing helper, and a
 * billing setup whose success shows up in the log.
 */
package com.melrotix.portal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gsn.zingplay.utils.MelrotixPurchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppActivityTest extends AppHarness {
    @Test
    public void startJoinsFacebookGoogleAndBilling() {
        assertSame(app, AppActivity.instance);
        assertSame(app, AppActivity.getContext());
        assertNotNull(AppActivity.uiHelper);
        assertNotNull(MelrotixPurchase.instance.mHelper);
        boolean setUp = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("inapptest")) {
            // A single matching log line is enough; the |= keeps the flag true once it is set.
            setUp |= item.msg.startsWith("Setup successful.");
        }
        assertTrue(setUp);
    }
}
