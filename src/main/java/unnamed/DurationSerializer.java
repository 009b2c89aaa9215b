/*
 * Serializes a duration stored as a long inside z81 to text such as PT1H30M, and parses such text
 * back through fu7.c. Encoding splits the absolute value into hours, minutes, seconds and
 * nanoseconds and writes only the parts needed. Decoding wraps parse failures in an
 * IllegalArgumentException that quotes the input.
 */
package unnamed;

/** Writes durations as ISO-8601 strings and reads them back. */
public final class DurationSerializer implements nl2 {
    public static final DurationSerializer instance = new DurationSerializer();
    public static final ow3 descriptor =
            new ow3("kotlin.time.Duration", nw3.j);

    @Override
    public void a(kotlinx.serialization.json.internal.b encoder, Object o) {
        long duration = ((z81) o).a;
        StringBuilder result = new StringBuilder();
        if (duration < 0) result.append('-');
        result.append("PT");

        long absDuration;
        if (duration < 0) {
            // The sign is removed by shifting out the low bit, negating the rest and adding the
            // bit back, so the low bit is carried over unchanged rather than negated; for example
            // -6 gives 6.
            absDuration = (-(duration >> 1) << 1) + ((int) duration & 1);
        } else {
            absDuration = duration;
        }
        long hours = z81.g(absDuration, c91.HOURS);
        // Minutes and seconds are the totals taken modulo 60, and are forced to zero for an
        // infinite value.
        int minutes = z81.e(absDuration) ? 0 : (int) (z81.g(absDuration, c91.MINUTES) % 60);
        int seconds = z81.e(absDuration) ? 0 : (int) (z81.g(absDuration, c91.SECONDS) % 60);
        int nanoSeconds = z81.d(absDuration);
        // Infinite durations are written with a fixed large hour count.
        if (z81.e(duration)) {
            hours = 9999999999999L;
        }

        boolean hasHours = hours != 0;
        boolean hasSecondsOrNanos = nanoSeconds != 0 || seconds != 0;
        // Minutes are written even when zero if both hours and seconds appear, so one hour and
        // five seconds gives PT1H0M5S.
        boolean hasMinutes = minutes != 0 || (hasSecondsOrNanos && hasHours);

        if (hasHours) {
            result.append(hours).append('H');
        }
        if (hasMinutes) {
            result.append(minutes).append('M');
        }
        // A zero duration has no other part, so it still gets a seconds field.
        if (hasSecondsOrNanos || (!hasHours && !hasMinutes)) {
            z81.b(result, seconds, nanoSeconds, 9, "S", true);
        }

        encoder.r(result.toString());
    }

    @Override
    public Object c(ox0 decoder) {
        String isoStringDuration = decoder.r();

        long parsed;
        try {
            parsed = fu7.c(isoStringDuration);
            // A result equal to z81.e is rejected with an IllegalStateException, which the catch
            // below does not rewrap.
            if (parsed == z81.e) {
                throw new IllegalStateException("invariant failed");
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid ISO duration string format: '" + isoStringDuration + "'.", e);
        }
        return new z81(parsed);
    }

    @Override
    public di4 d() {
        return descriptor;
    }

}
