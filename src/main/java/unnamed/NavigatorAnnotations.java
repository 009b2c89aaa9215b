/*
 * Static helpers. One resolves a Navigator class's name from its @Navigator.Name annotation and
 * caches it in the shared map yf3.b. The other extracts a session token from a Bundle. The class
 * also holds two shared ThreadExecutor instances, built with arguments 5 and 6.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.Navigator;
import androidx.versionedparcelable.ParcelImpl;

import java.util.LinkedHashMap;

public abstract class NavigatorAnnotations {
    public static final ThreadExecutor primaryLock = new ThreadExecutor(5);
    public static final ThreadExecutor secondaryLock = new ThreadExecutor(6);

    public static String getNavigatorName(Class cls) {
        // A cache hit returns at once; on a miss the annotation is read once and its value is
        // stored in the map for later calls.
        LinkedHashMap linkedHashMap = yf3.b;
        String str = (String) linkedHashMap.get(cls);
        if (str == null) {
            Navigator.Name annotation = (Navigator.Name) cls.getAnnotation(Navigator.Name.class);
            if (annotation != null) {
                str = annotation.value();
            } else {
                str = null;
            }
            // A missing annotation or an empty value throws IllegalArgumentException, so the map
            // only gains non-empty names.
            if (str == null || str.length() <= 0) {
                throw new IllegalArgumentException("No @Navigator.Name annotation found for ".concat(cls.getSimpleName()));
            }
            linkedHashMap.put(cls, str);
        }
        str.getClass();
        return str;
    }

    public static sg5 getSessionToken(Bundle bundle) {
        try {
            Bundle bundle2 = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (bundle2 != null) {
                // The class loader is set before the nested parcelable is read so that ParcelImpl
                // can be resolved while unparcelling.
                bundle2.setClassLoader(NavigatorAnnotations.class.getClassLoader());
                Parcelable parcel = bundle2.getParcelable("");
                if (parcel instanceof ParcelImpl) {
                    return ((ParcelImpl) parcel).a;
                }
                throw new IllegalArgumentException("Invalid parcel");
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        }
    }
}
