/*
 * Maps between playback time and byte position using an optional table of 100 entries, where entry
 * i gives the position reached at i percent of the duration, scaled to 0..256 of the data size. g
 * turns a time into a seek point and d turns a byte position back into a time, both by linear
 * interpolation between neighbouring entries. Without a table, g returns the first byte after the
 * header and d returns 0.
 */
package unnamed;

public final class ov5 implements zg4 {
    public final long e;
    public final long d;
    public final long a;
    public final long c;
    public final int b;
    public final long[] f;

    public ov5(long dataStart, int headerSize, long durationUs, long dataSize, long[] seekTable) {
        this.a = dataStart;
        this.b = headerSize;
        this.c = durationUs;
        this.f = seekTable;
        this.d = dataSize;
        // The end position is known only when the data size is; a size of -1 is passed on as an
        // end of -1.
        this.e = dataSize != -1 ? dataStart + dataSize : -1L;
    }

    @Override
    public final long a() {
        return this.e;
    }

    @Override
    public final boolean c() {
        return this.f != null;
    }

    @Override
    public final long d(long position) {
        long offset = position - this.a;
        // Positions within the header, and any position when there is no table, map to time 0.
        if (c() && offset > this.b) {
            long[] seekTable = this.f;
            x57.e(seekTable);
            // The seek table maps each percent of the duration to a position scaled to 0..256.
            double scaledPosition = (offset * 256.0d) / this.d;
            int index = ef5.e(seekTable, (long) scaledPosition, true);
            long durationUs = this.c;
            long indexTimeUs = (index * durationUs) / 100;
            long indexScaledPosition = seekTable[index];
            int nextIndex = index + 1;
            long nextTimeUs = (durationUs * nextIndex) / 100;
            // Entry 99 has no successor, so the end of the data (256) closes the last interval.
            long nextScaledPosition = index == 99 ? 256L : seekTable[nextIndex];
            double interpolation = 0.0d;
            // Equal neighbouring entries would divide by zero, so the interval's start time is
            // used instead.
            if (indexScaledPosition != nextScaledPosition) {
                interpolation = (scaledPosition - indexScaledPosition) / (nextScaledPosition - indexScaledPosition);
            }
            // Example: duration 10,000,000 us, index 25, entries 64 and 66, scaled position 65
            // gives 2,500,000 + 0.5 × 100,000 = 2,550,000 us.
            return indexTimeUs + Math.round(interpolation * (nextTimeUs - indexTimeUs));
        }
        return 0L;
    }

    @Override
    public final ug4 g(long timeUs) {
        boolean seekable = c();
        int headerSize = this.b;
        long dataStart = this.a;
        if (!seekable) {
            xg4 seekPoint = new xg4(0L, dataStart + headerSize);
            return new ug4(seekPoint, seekPoint);
        }
        long clampedTimeUs = ef5.i(timeUs, 0L, this.c);
        double percent = (clampedTimeUs * 100.0d) / this.c;
        double scaledPosition = 0.0d;
        if (!(percent <= 0.0d)) {
            if (percent >= 100.0d) {
                scaledPosition = 256.0d;
            } else {
                int prevIndex = (int) percent;
                long[] seekTable = this.f;
                x57.e(seekTable);
                double prevScaledPosition = seekTable[prevIndex];
                // Example: percent 25.5 with entries 64 and 66 gives 64 + 0.5 × 2 = 65; with a
                // data size of 25,600 bytes that is byte 6,500 after dataStart.
                scaledPosition = prevScaledPosition + ((percent - prevIndex) * ((prevIndex == 99 ? 256.0d : seekTable[prevIndex + 1]) - prevScaledPosition));
            }
        }
        long dataSize = this.d;
        // The offset is clamped between the header size and the last data byte, so a seek point
        // never falls inside the header or past the data.
        xg4 seekPoint = new xg4(clampedTimeUs, dataStart + ef5.i(Math.round((scaledPosition / 256.0d) * dataSize), headerSize, dataSize - 1));
        return new ug4(seekPoint, seekPoint);
    }

    @Override
    public final long h() {
        return this.c;
    }
}
