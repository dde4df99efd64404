package gsn.game.zingplaynew3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrotix.portal.AppActivity;
import com.melrotix.portal.R;

import gsn.zingplay.utils.social.GoogleUtils;

/**
 * Shown while GoogleUtils fetches the Google token; GoogleUtils finishes it when the token is in
 * or has failed.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Initialised with this activity before the token fetch can start.
        GoogleUtils.initGoogleUtil(this);
        if (AppActivity.getAccess) {
            // Cleared before the fetch starts, so recreating this activity does not start a second
            // fetch.
            AppActivity.getAccess = false;
            GoogleUtils.startGetAccesstoken();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to GoogleUtils, which is what finishes this activity.
        GoogleUtils.onActivityResult(requestCode, resultCode, data);
    }
}
