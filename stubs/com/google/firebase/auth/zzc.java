// Stand-in for com.google.firebase.auth.zzc (Firebase Auth internals, not served here): only named
// as a type.
package com.google.firebase.auth;

public class zzc {
}
