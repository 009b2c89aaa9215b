/*
 * Plain mutable record of start and end positions and offsets, plus one reference.
 */
package unnamed;

public final class ScrollAnchor
        {
        public int startOffset;

        public int startPosition;

        public int endPosition;

        public int endOffset;

        public androidx.recyclerview.widget.j layoutManager;
        }
