// Stand-in for com.google.android.libraries.places.internal.zznv (Google Places SDK internals, not
// served here): b(e) reports an error that its caller then rethrows; here it is logged.
package com.google.android.libraries.places.internal;

import android.util.Log;

public final class zznv {
    private zznv() {
    }

    public static void b(Throwable e) {
        Log.e("Places", "Places call failed", e);
    }
}
