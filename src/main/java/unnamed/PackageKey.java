/*
 * Makes an equality key from a package name and two ints. equals and hashCode delegate to an impl
 * chosen by API level: on API 28 and up it is PackageKeyApi28Impl, which also registers the same
 * triple with PrecomputedTextHelper, and on older levels it is PackageKeyBaseImpl.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class PackageKey {

    public PackageKeyBaseImpl impl;

    public PackageKey(String str, int i, int i2) {
        // Null and empty names are both logged and then rejected, because throw null raises a
        // NullPointerException.
        if (str == null) {
            ErrorLog.report("package shouldn't be null");
            throw null;
        } else if (!TextUtils.isEmpty(str)) {
            if (Build.VERSION.SDK_INT >= 28) {
                PackageKeyApi28Impl apiImpl = new PackageKeyApi28Impl(str, i, i2);
                PrecomputedTextHelper.registerPackage(i, i2, str);
                this.impl = apiImpl;
            } else {
                this.impl = new PackageKeyBaseImpl(str, i, i2);
            }
        } else {
            Logger3.warn("packageName should be nonempty");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageKey)) {
            return false;
        }
        return this.impl.equals(((PackageKey) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    /**
     * The no-arg constructor leaves impl null, so equals and hashCode need impl to be set first.
     */
    public PackageKey() {
    }
}
