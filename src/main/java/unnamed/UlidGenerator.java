/*
 * Builds a 26-character ULID string from the current wall-clock instant and random bytes. The
 * instant is converted to epoch milliseconds with saturation at the long limits. Only values
 * fitting in 48 unsigned bits are accepted, and anything else is reported through Diagnostics
 * before null is returned. The output is 10 Base32 characters of time followed by two 8-character
 * groups, each encoding 40 random bits.
 */
package unnamed;

public interface UlidGenerator {
    static String generateUlid(SerializerCompanion generator) {
        final Timestamp systemTs = WallClock.INSTANCE.now();
        final int nanos = systemTs.nanos;
        final long seconds = systemTs.seconds;
        long low = 0L;
        // millis starts at 1000 so that a seconds value of exactly 1 needs no multiplication.
        long millis = 1000L;
        long timestampMillis;
        // Saturating conversion of the current instant to epoch milliseconds
        toMillis:
        {
            if (seconds >= 0L) {
                if (seconds != 1L) {
                    if (seconds != 0L) {
                        millis = seconds * 1000L;
                        // Dividing back detects multiplication overflow, and the result saturates
                        // at Long.MAX_VALUE.
                        if (millis / 1000L != seconds) {
                            timestampMillis = Long.MAX_VALUE;
                            break toMillis;
                        }
                    } else {
                        millis = 0L;
                    }
                }
                long nanosMillis = nanos / 1000000;
                timestampMillis = millis + nanosMillis;
                // Addition overflowed when both operands share a sign but the sum's sign differs.
                // Example: seconds 1 and nanos 500,000,000 give 1000 plus 500, which is 1500, with
                // no overflow.
                if ((millis ^ timestampMillis) < 0L && (nanosMillis ^ millis) >= 0L) {
                    timestampMillis = Long.MAX_VALUE;
                }
            } else {
                // Negative instants use seconds plus one and nanos minus a full second, keeping
                // the intermediate product one step further from the overflow limit. Example:
                // seconds -1 and nanos 250,000,000 give 0 plus (250 minus 1000), which is -750,
                // equal to -1000 plus 250.
                long nextSeconds = seconds + 1L;
                if (nextSeconds != 1L) {
                    if (nextSeconds != 0L) {
                        millis = nextSeconds * 1000L;
                        if (millis / 1000L != nextSeconds) {
                            timestampMillis = Long.MIN_VALUE;
                            break toMillis;
                        }
                    } else {
                        millis = 0L;
                    }
                }
                long nanosMillis = nanos / 1000000 - 1000;
                timestampMillis = millis + nanosMillis;
                if ((millis ^ timestampMillis) < 0L && (nanosMillis ^ millis) >= 0L) {
                    timestampMillis = Long.MIN_VALUE;
                }
            }
        }

        // The timestamp has to fit into 48 bits
        if ((~0xffffffffffffL & timestampMillis) == 0L) {
            // Bytes 0 to 9 are read, so nextBytes must return at least ten bytes.
            byte[] randomBytes = generator.descriptor.random.nextBytes();
            char[] chars = new char[26];
            // 10 timestamp characters followed by two groups of 8 random characters
            Base32.encode(chars, timestampMillis, 10, 0);
            long high = 0L;
            for (int i = 0; i < 5; i++) {
                // Big-endian packing of five bytes into 40 bits. Masking with 0xff stops negative
                // bytes from sign-extending into the higher bits.
                high = high << 8 | 0xffL & randomBytes[i];
            }
            Base32.encode(chars, high, 8, 10);
            for (int i = 5; i < 10; i++) {
                low = randomBytes[i] & 0xffL | low << 8;
            }
            Base32.encode(chars, low, 8, 18);
            return new String(chars);
        }
        Diagnostics.reportInvalid("ULID does not support timestamps after +10889-08-02T05:31:50.655Z!");
        return null;
    }
}
