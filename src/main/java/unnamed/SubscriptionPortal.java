/*
 * Two independent static helpers: one concatenates byte arrays, and one opens a subscription
 * portal URL in an external viewer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import java.nio.ByteBuffer;
import kotlin.text.StringsKt;
import timber.log.Timber;

public abstract class SubscriptionPortal {

    /**
     * Example: arrays of 2 and 3 bytes produce a new 5-byte array in input order. A single input
     * is returned as the same array, not a copy. No inputs yield a new empty array. A null element
     * throws NullPointerException. If the total exceeds int range, the sum wraps negative and
     * ByteBuffer.allocate throws.
     */
    public static byte[] concatBytes(final byte[][] byteBufferArray) {
        int sumCapacity = 0;
        for (final byte[] byteBuffer : byteBufferArray) {
            sumCapacity += byteBuffer.length;
        }

        final byte[] result;
        if (byteBufferArray.length == 0) {
            result = new byte[0];
        } else if (byteBufferArray.length == 1) {
            result = byteBufferArray[0];
        } else {
            final ByteBuffer bb = ByteBuffer.allocate(sumCapacity);
            for (final byte[] byteBuffer : byteBufferArray) {
                bb.put(byteBuffer);
            }
            result = bb.array();
        }
        return result;
    }

    /**
     * Returns true only when startActivity completes without throwing. A blank URL, or one not
     * matching Patterns.WEB_URL, returns false without any attempt.
     */
    public static boolean openPortalUrl(final Context context, final String url) {

        Timber.d(null, new Object[0]);

        // Validate URL
        if (StringsKt.isBlank(url) || !Patterns.WEB_URL.matcher(url).matches()) {
            Timber.w("SubscriptionPortalLauncher: Invalid portal URL", new Object[0]);
            return false;
        }

        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, for example
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Timber.d((String) null);
            return true;
        } catch (final Exception ex) {
            Timber.e(ex, "Error launching subscription portal URL");
            return false;
        }
    }

}
