/*
 * Checks UIHelper's alert dialogs and the results they send to the game under "dialog". Each
 * result is JSON holding the caller's type number and the button, 0 for positive and 1 for
 * negative. The no-network dialog uses type 1; while neither Wi-Fi nor mobile is connected, its
 * positive button opens a new dialog instead of reporting.
 */
package gsn.zingplay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.melrotix.portal.AppHarness;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UIHelperTest extends AppHarness {

    /**
     * Clicks a button on the newest dialog and runs the main looper, so work posted by the click
     * happens before the caller checks. It returns the clicked dialog so the caller can compare it
     * with the next one.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void yesNoAndOkDialogsReportTheirButtons() throws Exception {
        UIHelper.showYesNoDialog("Title", "Message", "Yes", "No", 7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // The back key is consumed and the dialog stays open, so the player has to choose a
        // button.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{\"type\":7,\"button\":0}", awaitResult("dialog").toString());
        UIHelper.showYesNoDialog("Title", "Message", "Yes", "No", 7);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("{\"type\":7,\"button\":1}", awaitResult("dialog").toString());

        UIHelper.showOkDialog("Notice", "Done", "OK", 3);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", shadowOf(dialog).getTitle());
        assertEquals("Done", shadowOf(dialog).getMessage());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{\"type\":3,\"button\":0}", awaitResult("dialog").toString());
    }

    @Test
    public void noNetworkRetriesUntilANetworkIsThere() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        UIHelper.showNoNetwork();
        AlertDialog first = click(DialogInterface.BUTTON_POSITIVE);
        // A different newest dialog shows that the retry opened a fresh one; no result is sent
        // yet.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(calls("dialog").isEmpty());
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        click(DialogInterface.BUTTON_POSITIVE);
        // With Wi-Fi connected, the same positive button now reports 0 instead of retrying.
        assertEquals("{\"type\":1,\"button\":0}", awaitResult("dialog").toString());
        UIHelper.showNoNetwork();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("{\"type\":1,\"button\":1}", awaitResult("dialog").toString());
    }
}
