// Stand-in for com.google.android.gms.internal.measurement.zzjf (Play services measurement
// internals, not served here): a plain holder of one configuration's flags.
package com.google.android.gms.internal.measurement;

public class zzjf {
    /** Flags. */
    public zzjo[] b = new zzjo[0];
}
