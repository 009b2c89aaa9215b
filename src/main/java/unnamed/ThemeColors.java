/*
 * Supplies the theme attribute resource ID named colorError.
 */
package unnamed;

import com.obvivel.momo.R;

public abstract class ThemeColors {
    public static int getErrorColorAttr() {
        return R.attr.colorError;
    }
}
