// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
// (Firebase Remote Config, not served here): the stand-in never fetches, so nothing throws it.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseException {
}
