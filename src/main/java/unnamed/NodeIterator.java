/*
 * Walks a LinkedEntryMap's node chain from its start along next links. As an ElementHandler it is
 * told about removed nodes, so it can step back and keep iterating. While first is set, no node
 * has been returned yet and the next call begins again at the map's start.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends ElementHandler implements Iterator {
    public MapEntryNode current;
    public boolean first;
    public final LinkedEntryMap head;

    public NodeIterator(LinkedEntryMap head) {
        this.head = head;
        this.first = true;
    }

    // Steps back when the current node is removed.
    @Override
    public final void handle(MapEntryNode node) {
        if (node == this.current) {
            // Moving to the previous node makes the next call continue from there; with no
            // previous node, first restarts at start.
            this.current = this.current.previous;
            boolean z = false;
            if (this.current == null) {
                z = true;
            }
            this.first = z;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean z = this.first;
        if (z) {
            if (this.head.start != null) {
                return true;
            }
            return false;
        }
        MapEntryNode node = this.current;
        if (node == null || node.next == null) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.head.start;
        } else {
            MapEntryNode node = this.current;
            // Past the end, next returns null rather than throwing NoSuchElementException.
            this.current = node != null ? node.next : null;
        }

        return this.current;
    }
}
