// Stand-in for com.google.android.gms.internal.measurement.zzjo (Play services measurement
// internals, not served here): a plain holder of one flag; t says which value field is set
// (1 long, 2 boolean, 3 double, 4 string, 5 bytes).
package com.google.android.gms.internal.measurement;

public class zzjo {
    /** Name. */
    public String a;
    public long b;
    public boolean c;
    public double d;
    public String e;
    public byte[] f;
    /** Value type. */
    public int t;
}
