/*
 * A thin wrapper over a Handler that also hands out MessageHolder objects from a static pool
 * shared by all instances.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageDispatcher {
    public final Handler mHandler;
    public static final ArrayList<MessageHolder> mPool = new ArrayList<MessageHolder>(50);

    public MessageDispatcher(Handler handler) {
        mHandler = handler;
    }

    public static MessageHolder obtain() {
        // Locking the pool stops concurrent callers from taking the same holder. An empty pool
        // yields a new holder; otherwise the last entry is removed.
        synchronized (mPool) {
            return mPool.isEmpty() ? new MessageHolder() : (MessageHolder) mPool.remove(mPool.size() - 1);
        }
    }

    public final MessageHolder obtainMessage(int what, Object obj) {
        MessageHolder messageHolder = obtain();
        messageHolder.message = mHandler.obtainMessage(what, obj);
        return messageHolder;
    }

    public final void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public final void sendEmptyMessage(int what) {
        mHandler.sendEmptyMessage(what);
    }
}
