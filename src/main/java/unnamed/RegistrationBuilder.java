/*
 * Collects listener registration settings and turns them into a Holder. build checks the register
 * function, the unregister function, the holder and then the holder's key, failing on the first
 * one that is null.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class RegistrationBuilder {
    
    public ListenerHolder holder;
    
    public EventReporter registerFunction;

    public EventReporter unregisterFunction;

    public Feature[] features;
    
    public boolean bypassFlag;
    
    public int requestCode;
    
    
    public final Holder build() {
        Preconditions.checkState("Must set register function", registerFunction != null);
        Preconditions.checkState("Must set unregister function", unregisterFunction != null);
        Preconditions.checkState("Must set holder", holder != null);
        
        ListenerKey key = (ListenerKey) holder.key;
        Preconditions.checkNotNull(key, "Key must not be null");
        return new Holder(4, new RegistrationMethod(this, holder, features, bypassFlag, this.requestCode),
                new DispatchingCallback(1, this, key, false));
    }
}
