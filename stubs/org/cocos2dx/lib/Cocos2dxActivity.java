// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): the activity as a
// context, and a GL thread whose queue is the main thread's here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public void runOnGLThread(final Runnable pRunnable) {
        mGLHandler.post(pRunnable);
    }
}
