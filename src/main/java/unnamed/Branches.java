package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The failure of a switch over an enum's ordinal that met a constant it has no branch for. */
public final class Branches {
    private Branches() {
    }

    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
