package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Joins the name Checks, used by 12 files, to kotlin.jvm.internal.Intrinsics. */
public final class Checks {
    private Checks() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
