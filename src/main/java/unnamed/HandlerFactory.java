/*
 * Shared singleton that wraps a new Handler, bound to the given looper and callback, in a
 * MessageDispatcher.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final  class HandlerFactory   {
    public static final  HandlerFactory INSTANCE  = new HandlerFactory();

    public final  MessageDispatcher create(Looper looper, Handler.Callback callback)   {
        return new MessageDispatcher(new Handler(looper, callback));
    }

}
