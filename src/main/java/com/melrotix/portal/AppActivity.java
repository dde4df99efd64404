package com.melrotix.portal;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;

import gsn.zingplay.utils.MelrotixPurchase;
import gsn.zingplay.utils.social.FacebookUtils;
import gsn.zingplay.utils.social.GoogleUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: joins the engine, Facebook, Google sign-in and Play billing, and hands
 * activity results on to them.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; HandleHelper posts every game result through it, so results cannot be sent
     * before this activity has been created.
     */
    public static AppActivity instance;
    // Set by GoogleUtils.getAccessToken, so that LoginActivity starts the token fetch.
    public static boolean getAccess = false;
    public static UiLifecycleHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the helpers start, since anything they send back to the game goes through
        // instance.
        instance = this;
        uiHelper = new UiLifecycleHelper(this, FacebookUtils.m_StatusCallback);
        FacebookUtils.initSessionSocial(this, savedInstanceState);
        GoogleUtils.initGoogleUtil(this);
        // The new object is not kept here; onActivityResult reaches billing only through
        // MelrotixPurchase.instance.
        new MelrotixPurchase(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing takes its own request code first.
        if (MelrotixPurchase.instance.handleActivityResult(requestCode, resultCode, data)) {
            // A result that billing takes stops here, so the engine and Facebook never see it.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook handling runs only while a session exists; the tests clear it first.
        if (Session.getActiveSession() != null) {
            FacebookUtils.onActivityResult(requestCode, resultCode, data);
        }
        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                // The share result is 0 when completed and -1 when it failed.
                FacebookUtils.onDialogShareResult(0);
            }

            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                FacebookUtils.onDialogShareResult(-1);
            }
        });
    }

    /**
     * The string resource of that name, or "" when there is none.
     */
    public String getStringResourceByName(String aString) {
        int resId = getResources().getIdentifier(aString, "string", getPackageName());
        // getIdentifier gives 0 for an unknown name, which the tests expect to read as "".
        return resId == 0 ? "" : getString(resId);
    }
}
