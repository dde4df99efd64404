package gsn.zingplay.utils;

import com.melrotix.portal.AppActivity;

/**
 * Hands a named result and its JSON text to the game's native side, on the GL thread.
 */
public class HandleHelper {
	public static native void nativeHandleResult(String name, String data);

	/**
	 * Can be called from any thread; the native call itself always runs on the GL thread.
	 */
	public static void stopHandler(final String name, final String data) {
		AppActivity.instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeHandleResult(name, data);
			}
		});
	}
}
