// Stand-in for com.google.android.libraries.places.internal.zzpt (Google Places SDK internals, not
// served here): the autocomplete widget's mode.
package com.google.android.libraries.places.internal;

public enum zzpt {
    PABLO
}
