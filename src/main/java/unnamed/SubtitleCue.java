/*
 * Builds a CueData from styled text, alignment and position values, and keeps a separate window
 * color alongside it.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class SubtitleCue {
    public static final CueSpec DEFAULT_SPEC;
    public final CueData cue;
    public final int windowColor;

    static {
        final CueSpec cueSpec = new CueSpec(2);
        DEFAULT_SPEC = cueSpec;
    }

    public SubtitleCue(final SpannableStringBuilder spannableStringBuilder, final Layout.Alignment alignment, final float n, final int n2, final float n3, final int n4, final boolean b, final int n5, final int windowColor) {
        int n6;
        // When b is false, the color passed on is opaque black (-16777216 is 0xFF000000) instead
        // of n5.
        if (b) {
            n6 = n5;
        }
        else {
            n6 = -16777216;
        }
        // Integer.MIN_VALUE and -3.4028235E38f, the most negative float, fill the CueData fields
        // for which this constructor takes no argument.
        this.cue = new CueData(spannableStringBuilder, alignment, null, null, n, 0, n2, n3, n4, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, b, n6, Integer.MIN_VALUE, 0.0f);
        this.windowColor = windowColor;
    }
}
