/*
 * Colour helpers built on theme attributes and ColorMath. They scale alpha, resolve theme
 * attributes to colours or ColorStateLists, composite an alpha-scaled colour onto another, and
 * test lightness by computing relative luminance. The resolvers return null when ThemeAttrs cannot
 * resolve the attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class ThemeColorUtils {

    public static int setColorAlpha(int color, int alpha) {
        // The existing alpha is scaled by alpha/255 using integer division. Example: alpha 128
        // scaled by 128 gives 16384/255, which is 64.
        return ColorMath.withAlpha(color, (Color.alpha(color) * alpha) / 255);
    }

    public static Integer resolveThemeColor(Context context, int themeAttr) {
        TypedValue value = ThemeAttrs.resolve(context, themeAttr);
        if (value != null) {
            return resolveColorValue(context, value);
        }
        return null;
    }

    public static ColorStateList resolveColorStateList(Context context, int themeAttr) {
        TypedValue value = ThemeAttrs.resolve(context, themeAttr);
        if (value == null) {
            return null;
        }

        // A resource reference is preferred over inline data.
        if (value.resourceId != 0) {
            return ColorStateLists.get(context, value.resourceId);
        }

        // Data of 0 returns null here, so a fully transparent literal is treated as no colour.
        if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        }

        return null;
    }

    public static int resolveColorValue(Context context, TypedValue value) {
        // A non-zero resourceId is looked up through the context, and otherwise the inline data is
        // taken as the colour.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static int modulateColor(
            float alphaMod,
            int colorA,
            int colorB) {

        // colorB's alpha is multiplied by alphaMod and rounded, for example 255 times 0.5 gives
        // 128, and the result is composited with colorA.
        return ColorMath.composite(ColorMath.withAlpha(colorB, Math.round(Color.alpha(colorB) * alphaMod)), colorA);
    }

    public static boolean isColorLight(int color) {
        // Fully transparent is always reported as not light.
        if (color == Color.TRANSPARENT) {
            return false;
        }

        ThreadLocal buffer = ColorMath.xyzBuffer;
        // A per-thread array is reused for the XYZ result, allocated lazily on the first call in
        // each thread.
        double[] xyz = (double[]) buffer.get();
        if (xyz == null) {
            xyz = new double[3];
            buffer.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length != 3) {
            Diagnostics.reportInvalid("outXyz must have a length of 3.");
            return false;
        }
        // Linearize the sRGB channels, then convert to CIE XYZ
        double sr = red / 255.0;
        double r;
        if (sr < 0.04045) {
            r = sr / 12.92;
        } else {
            r = Math.pow((sr + 0.055) / 1.055, 2.4);
        }
        double sg = green / 255.0;
        double g;
        if (sg < 0.04045) {
            g = sg / 12.92;
        } else {
            g = Math.pow((sg + 0.055) / 1.055, 2.4);
        }
        double sb = blue / 255.0;
        double b;
        if (sb < 0.04045) {
            b = sb / 12.92;
        } else {
            b = Math.pow((sb + 0.055) / 1.055, 2.4);
        }
        xyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0;
        double luminance = xyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0;
        xyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0;
        // Only Y is tested, the X and Z values are stored but unused, and lightness requires
        // luminance above 50 percent. Example: white has every channel linearise to 1, so Y is 100
        // and the result is true. Mid grey 128 linearises to about 0.216, so Y is 21.6 and the
        // result is false.
        return luminance / 100.0 > 0.5;
    }

}
