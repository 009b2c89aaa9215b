/*
 * Iterable that picks its iterator by which constructor built it. A File source walks a file tree
 * in BOTTOM_UP order, while a sequence plus a transform yields transformed elements. Each
 * iterator() call builds a fresh iterator that reads this object's fields.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class SwitchableIterable implements LazySequence {
    /**
     * 0 for the File constructor, 1 for the sequence constructor.
     */
    public final int kind;
    public final Object source;
    public final Object order;

    public SwitchableIterable(File source) {
        this.kind = 0;
        this.source = source;
        this.order = WalkDirection.BOTTOM_UP;
    }

    public SwitchableIterable(SourceSequence source, ElementTransform order) {
        this.kind = 1;
        this.source = source;
        this.order = order;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FileTreeIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }
}
