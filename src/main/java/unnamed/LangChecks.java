package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Joins the name LangChecks, used by 1 file, to kotlin.jvm.internal.Intrinsics. */
public final class LangChecks {
    private LangChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
