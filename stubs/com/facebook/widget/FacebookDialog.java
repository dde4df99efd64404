// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): native share dialog, started in the Facebook app (com.facebook.katana).
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Builds a share dialog that starts the Facebook app for a result and returns a PendingCall
 * holding that request code; canPresentShareDialog ignores its features in this stub, unlike the
 * SDK, which also checks that the installed app's version supports them.
 */
public class FacebookDialog {
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final int SHARE_REQUEST_CODE = 64207;

    private final Activity activity;

    public enum ShareDialogFeature {
        SHARE_DIALOG, PHOTOS
    }

    public interface Callback {
        void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data);

        void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data);
    }

    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    private FacebookDialog(Activity activity) {
        this.activity = activity;
    }

    /** True when the Facebook app is installed. */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public PendingCall present() {
        Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(FACEBOOK_PACKAGE);
        activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
        return new PendingCall(SHARE_REQUEST_CODE);
    }

    /** The photos are only checked; the stand-in does not pass them to the share screen. */
    public static class PhotoShareDialogBuilder {
        private final Activity activity;

        public PhotoShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public PhotoShareDialogBuilder addPhotos(Collection<Bitmap> photos) {
            for (Bitmap photo : photos) {
                if (photo == null) {
                    throw new FacebookException("Photo must not be null");
                }
            }
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity);
        }
    }
}
