// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException (Firebase
// Remote Config, not served here): the constructor as the minified fetch code calls it.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigServerException extends FirebaseException {
    public FirebaseRemoteConfigServerException(int httpStatusCode, int code, String detailMessage) {
        super(detailMessage);
    }
}
