// Stand-in for the game's native side: the native methods of FacebookUtils that it calls,
// recorded by Game.
package nativegame;

import gsn.zingplay.utils.social.FacebookUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FacebookUtils.class)
public class ShadowFacebookUtils {
    @Implementation
    protected static void nativeGetAccessToken(String accessToken) {
        Game.record("nativeGetAccessToken", accessToken);
    }

    @Implementation
    protected static void nativeLoginFailed() {
        Game.record("nativeLoginFailed");
    }

    @Implementation
    protected static void nativeReceiveMail(String dataReceiveMail) {
        Game.record("nativeReceiveMail", dataReceiveMail);
    }

    @Implementation
    protected static void nativeCallbackDeleteMail(String mailId) {
        Game.record("nativeCallbackDeleteMail", mailId);
    }
}
