/*
 * Property reference for a message's received flag, shared as one instance. get casts its argument
 * to Message and boxes the result of getReceived, so a non-Message argument fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

import com.obvivel.momo.chat.data.remote.model.Message;

public final class ReceivedProperty extends PropertyReference1Impl {
    public static final ReceivedProperty RECEIVED = new ReceivedProperty(Message.class, "received", "getReceived()Z");

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((Message) obj).getReceived());
    }

    public ReceivedProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
