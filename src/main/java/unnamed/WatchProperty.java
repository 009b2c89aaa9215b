/*
 * Kotlin property reference to Message's watch property; WATCH is the shared instance, and get
 * casts its argument to Message and returns getWatch().
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

import com.obvivel.momo.chat.data.remote.model.Message;

public final class WatchProperty extends PropertyReference1Impl {
    /**
     * The signature string names the getter and its Wearer return type for reflection.
     */
    public static final WatchProperty WATCH = new WatchProperty(Message.class, "watch", "getWatch()Lcom/obvivel/momo/models/Wearer;");

    public WatchProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    @Override
    public final Object get(Object p1) {
        return ((Message) p1).getWatch();
    }
}
