/*
 * Content creator that holds a session store and builds a SessionContent from the render host and
 * layer, passing itself along.
 */
package unnamed;

public final class SessionHandlerFactory implements ContentCreator {
    public final SessionStore sessionStore;

    public SessionHandlerFactory(String name, DefaultSessionStore store) {
        this.sessionStore = store;
    }

    @Override
    public final RenderContent createContent(RenderHost renderHost, ContentsBuilder contentsBuilder, RenderLayer renderLayer) {
        return new SessionContent(renderHost, renderLayer, this);
    }
}
