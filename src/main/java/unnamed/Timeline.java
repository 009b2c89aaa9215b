/*
 * Abstract sequence of windows, each spanning a range of periods; subclasses supply counts, window
 * and period lookup, and the index of a period's uid. From those, the base class derives
 * navigation between windows under three repeat modes (0 stops at the end, 1 stays on the same
 * window, 2 wraps around), the next period across window borders, and the conversion of a window
 * position into a period uid and offset. equals and hashCode compare or mix window contents,
 * period contents and the mode 0 window order. Window2 and PeriodInfo arguments are filled in
 * place and returned, so callers pass reusable scratch objects.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline implements Bundleable {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    static {
        int sdkInt = DeviceInfo.sdkInt;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
    }

    public abstract int getIndexOfPeriod(final Object p0);

    public abstract PeriodInfo getPeriod(final int p0, final PeriodInfo p1, final boolean p2);

    public abstract int getPeriodCount();

    public final int getNextPeriodIndex(final int n, final PeriodInfo period, final Window2 window2, final int n2, final boolean b) {
        // The period's window index is read first; a period moves to n + 1 until it is its
        // window's last period.
        final int windowIndex = this.getPeriod(n, period, false).windowIndex;
        if (this.getWindow(windowIndex, window2, 0L).lastPeriodIndex == n) {
            final int nextWindowIndex = this.getNextWindowIndex(windowIndex, n2, b);
            // -1 from window navigation means there is no next window, and it is passed straight
            // through.
            if (nextWindowIndex == -1) {
                return -1;
            }
            // Example: if period 3 is the last period of window 1 and window 2 starts at period 4,
            // the result is 4.
            return this.getWindow(nextWindowIndex, window2, 0L).firstPeriodIndex;
        }
        else {
            return n + 1;
        }
    }

    public int getNextWindowIndex(final int n, final int n2, final boolean b) {
        // Example: with three windows and n = 2, modes 0, 1 and 2 return -1, 2 and 0; any other
        // mode reaches throwUnreachable. b is only forwarded to the first and last index lookups.
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 == 2) {
                    if (n == this.getLastWindowIndex(b)) {
                        return this.getFirstWindowIndex(b);
                    }
                    return n + 1;
                }
                else {
                    ImmutableErrors.throwUnreachable();
                    return 0;
                }
            }
            else {
                return n;
            }
        }
        else {
            if (n == this.getLastWindowIndex(b)) {
                return -1;
            }
            return n + 1;
        }
    }

    public abstract Object getUidOfPeriod(final int p0);

    public abstract Window2 getWindow(final int p0, final Window2 window2, final long p1);

    public abstract int getWindowCount();

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof Timeline)) {
                return false;
            }
            final Timeline timeline = (Timeline)o;
            // Counts are compared first, so the index loops below stay in range for both
            // timelines.
            if (timeline.getWindowCount() != this.getWindowCount() || timeline.getPeriodCount() != this.getPeriodCount()) {
                return false;
            }
            // Separate scratch objects for each side keep one timeline's lookup from overwriting
            // the other's before equals runs.
            final Window2 window2 = new Window2();
            final PeriodInfo period = new PeriodInfo();
            final Window2 window3 = new Window2();
            final PeriodInfo period2 = new PeriodInfo();
            for (int i = 0; i < this.getWindowCount(); ++i) {
                if (!this.getWindow(i, window2, 0L).equals(timeline.getWindow(i, window3, 0L))) {
                    return false;
                }
            }
            for (int j = 0; j < this.getPeriodCount(); ++j) {
                if (!this.getPeriod(j, period, true).equals(timeline.getPeriod(j, period2, true))) {
                    return false;
                }
            }
            // First and last indexes, looked up with true, must match before the chain walk, which
            // stops on reaching the last index.
            final int firstWindowIndex = this.getFirstWindowIndex(true);
            if (firstWindowIndex != timeline.getFirstWindowIndex(true)) {
                return false;
            }
            final int lastWindowIndex = this.getLastWindowIndex(true);
            if (lastWindowIndex != timeline.getLastWindowIndex(true)) {
                return false;
            }
            int k = firstWindowIndex;
            // Walking the mode 0 next-window chain makes timelines with the same contents but a
            // different window order compare unequal.
            while (k != lastWindowIndex) {
                final int nextWindowIndex = this.getNextWindowIndex(k, 0, true);
                if (nextWindowIndex != timeline.getNextWindowIndex(k, 0, true)) {
                    return false;
                }
                k = nextWindowIndex;
            }
        }
        return true;
    }

    public int getFirstWindowIndex(final boolean b) {
        // b is ignored here; an empty timeline reports -1 for both its first and last index.
        if (this.isEmpty()) {
            return -1;
        }
        return 0;
    }

    public int getLastWindowIndex(final boolean b) {
        if (this.isEmpty()) {
            return -1;
        }
        return this.getWindowCount() - 1;
    }

    public PeriodInfo getPeriodByUid(final Object o, final PeriodInfo period) {
        return this.getPeriod(this.getIndexOfPeriod(o), period, true);
    }

    @Override
    public final int hashCode() {
        final Window2 window2 = new Window2();
        final PeriodInfo period = new PeriodInfo();
        // Example: two windows start the hash at 219 before each window hash is mixed in with
        // factor 31.
        int n = this.getWindowCount() + 217;
        for (int i = 0; i < this.getWindowCount(); ++i) {
            n = n * 31 + this.getWindow(i, window2, 0L).hashCode();
        }
        int n2 = n * 31 + this.getPeriodCount();
        for (int j = 0; j < this.getPeriodCount(); ++j) {
            n2 = n2 * 31 + this.getPeriod(j, period, true).hashCode();
        }
        // Mixes in the mode 0 window order; the loop ends when navigation returns -1 and is
        // skipped for an empty timeline.
        for (int k = this.getFirstWindowIndex(true); k != -1; k = this.getNextWindowIndex(k, 0, true)) {
            n2 = n2 * 31 + k;
        }
        return n2;
    }

    public final boolean isEmpty() {
        return this.getWindowCount() == 0;
    }

    public final Pair<Object, Long> getPeriodPosition(Window2 window2, PeriodInfo period, final int n, final long n2) {
        final Pair<Object, Long> periodPositionUs = this.getPeriodPositionUs(window2, period, n, n2, 0L);
        // getClass throws NullPointerException when no position could be resolved, so this variant
        // never returns null.
        periodPositionUs.getClass();
        return periodPositionUs;
    }

    public final Pair<Object, Long> getPeriodPositionUs(Window2 window2, PeriodInfo period, final int n, long positionInWindowUs, final long n2) {
        // n is checked against the window count before the window is filled.
        Assertions.checkIndex(n, this.getWindowCount());
        this.getWindow(n, window2, n2);
        // When the requested position equals the sentinel -9223372036854775807L,
        // positionInFirstPeriodUs replaces it; if that is the sentinel too, null is returned.
        if (positionInWindowUs == -9223372036854775807L) {
            positionInWindowUs = window2.positionInFirstPeriodUs;
            if (positionInWindowUs == -9223372036854775807L) {
                return null;
            }
        }
        // The search starts at the window's first period.
        int n3 = window2.firstPeriodIndex;
        this.getPeriod(n3, period, false);
        // Advance to the last period that starts at or before the requested position
        for (; n3 < window2.lastPeriodIndex && period.positionInWindowUs != positionInWindowUs && this.getPeriod(n3 + 1, period, false).positionInWindowUs <= positionInWindowUs; ++n3) {}
        // The chosen period is fetched again with the third argument true before its uid is read,
        // as getPeriodByUid and equals also do.
        this.getPeriod(n3, period, true);
        positionInWindowUs -= period.positionInWindowUs;
        final long durationUs = period.durationUs;
        long max = positionInWindowUs;
        // The offset is clamped to 0 through durationUs - 1; example: a final period starting at 0
        // with durationUs 10000000 and a request of 12000000 yields 9999999.
        if (durationUs != -9223372036854775807L) {
            max = Math.min(positionInWindowUs, durationUs - 1L);
        }
        positionInWindowUs = Math.max(0L, max);
        final Object uid = period.uid;
        uid.getClass();
        return Pair.create(uid, (Long) positionInWindowUs);
    }

    /**
     * Mirrors getNextWindowIndex: mode 0 gives -1 at the first window, mode 1 stays on n, mode 2
     * wraps to the last window.
     */
    public int getPreviousWindowIndex(final int n, final int n2, final boolean b) {
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 == 2) {
                    if (n == this.getFirstWindowIndex(b)) {
                        return this.getLastWindowIndex(b);
                    }
                    return n - 1;
                }
                else {
                    ImmutableErrors.throwUnreachable();
                    return 0;
                }
            }
            else {
                return n;
            }
        }
        else {
            if (n == this.getFirstWindowIndex(b)) {
                return -1;
            }
            return n - 1;
        }
    }

    public final void populateWindow(final int n, final Window2 window2) {
        this.getWindow(n, window2, 0L);
    }
}
