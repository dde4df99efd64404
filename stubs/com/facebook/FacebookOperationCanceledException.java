// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): the user cancelled a login or dialog.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
