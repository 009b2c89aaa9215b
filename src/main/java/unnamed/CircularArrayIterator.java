package unnamed;

public final class CircularArrayIterator extends AbstractIterator {
    public final CircularArray source;
    public int remaining;
    public int nextIndex;

    public CircularArrayIterator(CircularArray source) {
        this.source = source;
        this.remaining = source.count;
        this.nextIndex = source.startIndex;
    }

    @Override
    public final void computeNext() {
        int remaining = this.remaining;
        if (remaining == 0) {
            // State 2 signals the end. State 1 signals that nextValue holds an element.
            this.state = 2;
            return;
        }
        CircularArray source = this.source;
        Object[] elements = source.elements;
        int index = this.nextIndex;
        nextValue = elements[index];
        this.state = 1;
        // Wraps to 0 past the last slot. With capacity 4, start 3 and count 2, indices 3 then 0
        // are visited.
        this.nextIndex = (index + 1) % source.capacity;
        remaining--;
        this.remaining = remaining;
    }
}
