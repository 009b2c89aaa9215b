/*
 * Turns a null or empty string into null and returns any other string unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public abstract class StringHelper {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        Pattern.compile("");
    }

    public static String emptyToNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str;
    }
}
