// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth, not served here): a
// plain holder of the credential's values; nothing here signs anyone in.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private String phoneNumber;
    private String sessionInfo;
    private String temporaryProof;
    private String smsCode;
    private boolean autoCreate;

    public String getSmsCode() {
        return smsCode;
    }

    /** The phone number. */
    public String zzb() {
        return phoneNumber;
    }

    /** The session info. */
    public String zzc() {
        return sessionInfo;
    }

    /** The temporary proof. */
    public String zzd() {
        return temporaryProof;
    }

    /** Whether the account is created on sign-in. */
    public boolean zze() {
        return autoCreate;
    }
}
