/*
 * Value pairing a back-press callback with an optional lifecycle owner, so registrations compare,
 * hash and print by content; the callback is required, the owner may be null.
 */
package unnamed;

public final class BackPressedCallbackInfo {
    public final kk3 callback;
    public final HasLifecycle owner;

    public BackPressedCallbackInfo(HasLifecycle owner, kk3 callback) {
        // Throws NullPointerException on a null callback before any field is set; a null owner is
        // accepted.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackPressedCallbackInfo)) {
            return false;
        }
        BackPressedCallbackInfo backPressedCallbackInfo = (BackPressedCallbackInfo) obj;
        if (!fh2.a(this.callback, backPressedCallbackInfo.callback) || !fh2.a(this.owner, backPressedCallbackInfo.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Callback hash times 31 plus owner hash, with 0 for a null owner: callback hash 2 and no
        // owner give 62.
        int hashCode = this.callback.hashCode() * 31;
        HasLifecycle hasLifecycle = this.owner;
        return hashCode + (hasLifecycle == null ? 0 : hasLifecycle.hashCode());
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
