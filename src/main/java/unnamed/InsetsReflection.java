/*
 * Looks up the Drawable getOpticalInsets method and the four edge fields of
 * android.graphics.Insets by reflection, once, when the class loads. The handles are kept in
 * static fields, with a flag that callers can test before using them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class InsetsReflection {
    public static Method getOpticalInsetsMethod;
    public static Field leftField;
    public static Field topField;
    public static Field rightField;
    public static Field bottomField;
    /**
     * True only when the class, the method and all four fields were found. If any lookup fails,
     * every handle is null and this flag is false.
     */
    public static boolean available;

    static {
        Method method;
        boolean z;
        Field field;
        Field field2;
        Field field3;
        Field field4;
        try {
            Class<?> cls = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets", null);
            field = cls.getField("left");
            field2 = cls.getField("top");
            field3 = cls.getField("right");
            field4 = cls.getField("bottom");
            z = true;
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
            method = null;
            field = null;
            field2 = null;
            field3 = null;
            field4 = null;
            z = false;
        }
        if (z) {
            getOpticalInsetsMethod = method;
            leftField = field;
            topField = field2;
            rightField = field3;
            bottomField = field4;
            available = true;
        } else {
            getOpticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            available = false;
        }
    }
}
