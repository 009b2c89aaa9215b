// Stand-in for com.google.android.gms.internal.measurement.zzjh (Play services measurement
// internals, not served here): a plain holder of a flag configuration snapshot.
package com.google.android.gms.internal.measurement;

public class zzjh {
    /** Snapshot token. */
    public String a;
    /** Token bytes, or null. */
    public byte[] b;
    /** Server token. */
    public String c;
    /** Configurations. */
    public zzjf[] d = new zzjf[0];
    /** Whether this is a delta. */
    public boolean f;
    /** Version. */
    public long t;
}
