/*
 * Converts color channels between sRGB and linear light, blends packed ARGB colors in linear
 * space, and validates and names four priority codes.
 */
package unnamed;

public abstract class ColorUtils2 {
    private static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    private static final int PRIORITY_LOW_POWER = 104;
    private static final int PRIORITY_PASSIVE = 105;

    /**
     * Standard sRGB decoding with a linear segment up to 0.04045 and a 2.4 power curve above it;
     * 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float valueSrgb) {
        return valueSrgb <= 0.04045f
                ? valueSrgb / 12.92f
                : (float) Math.pow((valueSrgb + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear: 0.41666666 is 1/2.4 and 0.0031308 is 0.04045 / 12.92, so 0.214 maps
     * back to about 0.5.
     */
    public static float linearToSrgb(float valueLinear) {
        return valueLinear <= 0.0031308f
                ? valueLinear * 12.92f
                : (float) (Math.pow(valueLinear, 0.41666666f) * 1.055f - 0.055f);
    }

    public static int blendColors(float ratio, int color1, int color2) {
        // Equal colors, or ratios outside 0 to 1, return an endpoint without any conversion.
        if (color1 == color2 || ratio <= 0.0f) {
            return color1;
        } else if (ratio >= 1.0f) {
            return color2;
        }

        // Alpha is scaled to 0..1 but skips the sRGB curve used for the other channels.
        float a = (color1 >> 24 & 0xff) / 255.0f;
        float r = srgbToLinear((color1 >> 16 & 0xff) / 255.0f);
        float g = srgbToLinear((color1 >> 8 & 0xff) / 255.0f);
        float b = srgbToLinear((color1 & 0xff) / 255.0f);
        float r2 = srgbToLinear((color2 >> 16 & 0xff) / 255.0f);
        float g2 = srgbToLinear((color2 >> 8 & 0xff) / 255.0f);
        float b2 = srgbToLinear((color2 & 0xff) / 255.0f);

        // Interpolate each channel in linear space
        a = MathUtils.interpolate((color2 >> 24 & 0xff) / 255.0f, a, ratio, a);
        r = MathUtils.interpolate(r2, r, ratio, r);
        g = MathUtils.interpolate(g2, g, ratio, g);
        b = MathUtils.interpolate(b2, b, ratio, b);

        float red = linearToSrgb(r) * 255.0f;
        float green = linearToSrgb(g) * 255.0f;
        float blue = linearToSrgb(b) * 255.0f;
        // Channels are rounded back to 0..255 before packing; alpha 255 sets the sign bit, as
        // usual for ARGB ints.
        int alphaBits = Math.round(a * 255.0f) << 24;
        int argb = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
        return Math.round(blue) | argb;
    }

    public static void checkPriority(int priority) {
        boolean valid;
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
            case PRIORITY_BALANCED_POWER_ACCURACY:
            case PRIORITY_LOW_POWER:
            case PRIORITY_PASSIVE:
                valid = true;
                break;
            default:
                valid = false;
                break;
        }
        // The verdict and a template naming the rejected value go to Preconditions.checkArgument.
        Preconditions.checkArgument(valid, "priority %d must be a Priority.PRIORITY_* constant", priority);
    }

    public static String priorityToString(int priority) {
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
                return "HIGH_ACCURACY";
            case PRIORITY_BALANCED_POWER_ACCURACY:
                return "BALANCED_POWER_ACCURACY";
            case PRIORITY_LOW_POWER:
                return "LOW_POWER";
            case PRIORITY_PASSIVE:
                return "PASSIVE";
            default:
                // Other codes go to ImmutableErrors.unreachable; the null return lets the method
                // compile.
                ImmutableErrors.unreachable();
                return null;
        }
    }
}
