/*
 * Typeface creator that reaches Typeface's non-public createFromFamiliesWithDefault by reflection.
 * findCreateMethod looks up that method for an array of the given family class and opens its
 * access. createTypeface wraps one family object in a one-element array of that type and calls the
 * method with a sans-serif fallback and two -1 arguments. It returns null if the call fails.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamilyTypefaceCreator extends TypefaceCreator {
    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object objNewInstance = Array.newInstance(this.elementType, 1);
            Array.set(objNewInstance, 0, obj);
            // The method is static, so the receiver passed to invoke is null.
            return (Typeface) this.createMethod.invoke(null, objNewInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Assertions.reportException(e);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
