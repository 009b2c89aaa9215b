/*
 * Fans each request out to a list of request handlers in insertion order. The constructor seeds
 * the list with one context-based handler built from the given context and config.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeProcessor implements RequestHandler {
    public final ArrayList delegates = new ArrayList();

    public CompositeProcessor(Context context, HandlerConfig config) {
        this.delegates.add(new ContextRequestHandler(context, config));
    }

    @Override
    public final void handle(HandlerRequest request) {
        ArrayList delegates = this.delegates;
        int size = delegates.size();
        int i = 0;
        while (i < size) {
            Object delegate = delegates.get(i);
            i++;
            ((RequestHandler) delegate).handle(request);
        }
    }
}
