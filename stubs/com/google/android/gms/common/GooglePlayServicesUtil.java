// Stand-in for Google Play services' GooglePlayServicesUtil (Google sign-in is not rebuilt): a
// plain dialog that names the connection status.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class GooglePlayServicesUtil {
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        String status = errorCode == 1 ? "SERVICE_MISSING" : "status " + errorCode;
        // Never null here; the library gives null for SUCCESS.
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (" + status + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
