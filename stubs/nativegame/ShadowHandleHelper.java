// Stand-in for the game's native side: HandleHelper's native method, recorded by Game.
package nativegame;

import gsn.zingplay.utils.HandleHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HandleHelper.class)
public class ShadowHandleHelper {
    @Implementation
    protected static void nativeHandleResult(String name, String data) {
        Game.record(name, data);
    }
}
