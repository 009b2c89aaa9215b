package unnamed;

import com.obvivel.momo.chat.data.remote.model.Message;

public final class WatchProperty extends PropertyReference {
    public static final WatchProperty WATCH = new WatchProperty(Message.class, "watch", "getWatch()Lcom/obvivel/momo/models/Wearer;");

    public WatchProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object p1) {
        return ((Message) p1).getWatch();
    }
}
