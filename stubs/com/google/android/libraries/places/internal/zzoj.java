// Stand-in for com.google.android.libraries.places.internal.zzoj (Google Places SDK internals, not
// served here): the builder of zzok; f() builds.
package com.google.android.libraries.places.internal;

public final class zzoj {

    zzoj() {
    }

    public zzok f() {
        return new zzok();
    }
}
