/*
 * Abstract operations over a ShortProcHolder's key entries, values and linked nodes. Each equal
 * method takes an expected and an update value and returns a boolean; others take or link items,
 * or interrupt a thread. Subclasses supply every method.
 */
package unnamed;

public abstract class GraphOperations {
    public static final int NONE = 0;

    public abstract boolean equalKeys(ShortProcHolder holder, KeyEntry expected, KeyEntry update);

    public abstract boolean equalValues(ShortProcHolder holder, Object expected, Object update);

    public abstract boolean equalSets(ShortProcHolder holder, LinkNode expected, LinkNode update);

    public abstract KeyEntry takeKeys(ShortProcHolder holder);

    public abstract LinkNode takeNodes(ShortProcHolder holder);

    public abstract void link(LinkNode node, LinkNode next);

    public abstract void interruptThread(LinkNode node, Thread thread);
}
