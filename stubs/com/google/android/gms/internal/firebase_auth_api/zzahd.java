// Stand-in for com.google.android.gms.internal.firebase_auth_api.zzahd (Firebase Auth internals,
// not served here): only named as a type.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahd {
}
