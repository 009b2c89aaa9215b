/*
 * Immutable holder for five strings describing an add-watch flow step: flow id, screen, country,
 * watch model and SIM path. Equality and hashing cover all five fields, and getSource simply
 * returns the country.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddWatchContext {
    public final String flowId;
    public final String screen;
    public final String country;
    public final String watchModel;
    public final String simPath;

    public AddWatchContext(final String flowId, final String screen, final String country, final String watchModel, final String simPath) {
        super();
        this.flowId = flowId;
        this.screen = screen;
        this.country = country;
        this.watchModel = watchModel;
        this.simPath = simPath;
    }

    /** The country, as the add-watch view model calls it (its event source). */
    public final String getSource() {
        return this.country;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddWatchContext)) {
            return false;
        }
        final AddWatchContext addWatchContext = (AddWatchContext)o;
        // flowId, country, watchModel and simPath are compared null-tolerantly through
        // Intrinsics.areEqual, but screen is dereferenced directly, so comparing an instance whose
        // screen is null throws NullPointerException.
        return Intrinsics.areEqual(this.flowId, addWatchContext.flowId) && this.screen.equals(addWatchContext.screen) && Intrinsics.areEqual(this.country, addWatchContext.country) && Intrinsics.areEqual(this.watchModel, addWatchContext.watchModel) && Intrinsics.areEqual(this.simPath, addWatchContext.simPath);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in declaration order. flowId and screen are dereferenced
        // without a null check, so both must be non-null to hash. Each of the remaining fields
        // adds 0 when null, so two contexts differing only in null fields hash alike before the
        // equals check.
        final int hash = (this.flowId.hashCode() * 31 + this.screen.hashCode()) * 31;
        final String country = this.country;
        int hashCode = (hash + (country == null ? 0 : country.hashCode())) * 31;
        final String watchModel = this.watchModel;
        hashCode = (hashCode + (watchModel == null ? 0 : watchModel.hashCode())) * 31;
        final String simPath = this.simPath;
        return hashCode + (simPath != null ? simPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AddWatchContext(flowId=" + this.flowId + ", screen=" + this.screen + ", country=" + this.country
                + ", watchModel=" + this.watchModel + ", simPath=" + this.simPath + ")";
    }
}
