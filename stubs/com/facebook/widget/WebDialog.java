// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): app-request dialog; it sends the request to the ids in "to" at once.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog {
    private static long nextRequestId = 1;

    private final Bundle params;
    private final OnCompleteListener listener;

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private WebDialog(Bundle params, OnCompleteListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /** Completes with "request" and one "to[i]" per recipient, or is cancelled when there is no recipient. */
    public void show() {
        String to = params.getString("to");
        if (to == null || to.isEmpty()) {
            listener.onComplete(null, new FacebookOperationCanceledException("No recipient"));
            return;
        }
        Bundle values = new Bundle();
        values.putString("request", String.valueOf(nextRequestId++));
        String[] ids = to.split(",");
        for (int i = 0; i < ids.length; i++) {
            values.putString("to[" + i + "]", ids[i]);
        }
        listener.onComplete(values, null);
    }

    public static class RequestsDialogBuilder {
        private final Bundle params;
        private OnCompleteListener listener;

        /**
         * Context and session are ignored; the SDK dialog uses the session's token.
         */
        public RequestsDialogBuilder(Context context, Session session, Bundle params) {
            this.params = params;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(params, listener);
        }
    }
}
