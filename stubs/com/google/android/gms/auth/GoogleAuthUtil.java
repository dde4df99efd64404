// Stand-in for Google Play services' GoogleAuthUtil (Google sign-in is not rebuilt): tokens come
// from the device's AccountManager instead of Google's servers.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.Arrays;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    static final String GMS_PACKAGE = "com.google.android.gms";
    static final int SERVICE_MISSING = 1;

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        // No main-thread check; the library throws IllegalStateException when called on the main
        // thread.
        try {
            context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesAvailabilityException(SERVICE_MISSING, "GooglePlayServicesNotAvailable", null);
        }
        AccountManager manager = AccountManager.get(context);
        Account account = new Account(accountName, GOOGLE_ACCOUNT_TYPE);
        if (!Arrays.asList(manager.getAccountsByType(GOOGLE_ACCOUNT_TYPE)).contains(account)) {
            throw new GoogleAuthException("BadUsername");
        }
        String token = manager.peekAuthToken(account, scope);
        if (token == null) {
            // Consent for this scope is still to be given on Play services' screen.
            Intent consent = new Intent("com.google.android.gms.auth.CONSENT").setPackage(GMS_PACKAGE)
                    .putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName).putExtra("scope", scope);
            throw new UserRecoverableAuthException("NeedPermission", consent);
        }
        return token;
    }
}
