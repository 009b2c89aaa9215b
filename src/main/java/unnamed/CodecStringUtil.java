/*
 * Builds an HEVC codec string from profile, tier, level and constraint fields, and wraps executors
 * so their tasks are tied to a cancellable future. The codec string is built as a fixed formatted
 * prefix, then one dot-separated hex pair is appended for each constraint byte up to the last
 * nonzero one. The executor helper returns the same-thread executor unchanged and wraps any other
 * executor.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;

public abstract class CodecStringUtil {
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    public static final String[] PROFILE_SPACE_PREFIXES = {"", "A", "B", "C"};

    public static String buildHevcCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        // profileSpace indexes PROFILE_SPACE_PREFIXES, so it must be 0 to 3 or an
        // ArrayIndexOutOfBoundsException is thrown.
        Object[] objArr = {PROFILE_SPACE_PREFIXES[profileSpace], Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), highTier ? 'H' : 'L', Integer.valueOf(levelIdc)};
        int sdkInt = MathUtils.SDK_INT;
        // Example: profileSpace 0, profileIdc 1, compatibilityFlags 6, highTier false and levelIdc
        // 93 give "hvc1.1.6.L93", because the empty prefix adds nothing and the flags print as
        // uppercase hex.
        String format = String.format(Locale.US, "hvc1.%s%d.%X.%c%d", objArr);
        StringBuilder sb = new StringBuilder(format);
        // Trailing zero constraint bytes are omitted
        int length = constraintBytes.length;
        // Example: {0x90, 0, 0, 0, 0, 0} stops at length 1 and appends only ".90"; an all-zero
        // array appends nothing.
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int index = 0; index < length; index++) {
            sb.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return sb.toString();
    }

    public static Executor wrapExecutor(Executor executor, CancellableFuture cancellableFuture) {
        // Throws NullPointerException for a null executor before any comparison is made.
        executor.getClass();
        return executor == SameThreadExecutor.INSTANCE ? executor : new CancellableExecutor(executor, cancellableFuture);
    }
}
