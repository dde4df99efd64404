/*
 * Receives the Play Store install-referrer broadcast, URL-decodes its "referrer" extra and stores
 * it in a private SharedPreferences file, then reads it back whole or looks up one parameter.
 * Until onReceive has stored a value, getFullReferrer and getReferrerKey return DEFAULT.
 */
package gsn.game.zingplaynew3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.melrotix.portal.AppActivity;

import java.net.URLDecoder;

public class ZingPlayReferrer extends BroadcastReceiver {

    public static final String INTENT_ACTION = "com.android.vending.INSTALL_REFERRER";
    public static final String S_KEY = "&";
    public static final String S_VALUE = "=";
    public static final String REFERRER = "referrer";
    public static final String DEFAULT = "";

    public static String getFullReferrer() {

        SharedPreferences sharedPrefe = AppActivity.instance.getApplicationContext().getSharedPreferences(REFERRER, Context.MODE_PRIVATE);
        // onReceive stored it decoded already.
        return sharedPrefe.getString(REFERRER, DEFAULT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        
        try {
            if (null != intent && intent.getAction().equals(INTENT_ACTION)) {
                // Any exception here, such as a missing action or extra, falls into the catch
                // below, which only logs, so nothing is stored.
                String rawReferrer = URLDecoder.decode(intent.getStringExtra(REFERRER));
                if (null != rawReferrer) {

                    SharedPreferences sharedPrefe = context.getSharedPreferences(REFERRER, Context.MODE_PRIVATE);
                    // commit writes synchronously, so the value is persisted before the receiver
                    // returns.
                    sharedPrefe.edit().putString(REFERRER, rawReferrer).commit();
                    System.out.println("REFFERER  " + rawReferrer);
                }
            }
        } catch (Exception e) {
            Log.i("INSTALL_REFERRER", "ZP Get Referrer fail !");
        }
    }

    public static String getReferrerKey(String key) {
        
        String ref = getFullReferrer();
        System.out.println("REFFERER  " + ref);
        // Splits "a=1&b=x=y" into "a=1" and "b=x=y"; the limit of 2 keeps any later '=' in the
        // value, so key "b" gives "x=y". The first matching key wins, and an empty referrer yields
        // no two-part pair, so DEFAULT is returned.
        for (String param : ref.split(S_KEY)) {
            String[] pair = param.split(S_VALUE, 2);
            if (pair.length == 2 && pair[0].equals(key)) {
                return pair[1];
            }
        }
        return DEFAULT;
    }

}
