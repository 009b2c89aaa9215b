// Stand-in for com.google.android.gms.internal.firebase_auth_api.zzale (Firebase Auth internals,
// not served here): the exception thrown when a stored message cannot be parsed.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public class zzale extends IOException {
}
