/*
 * Presents a regex match's groups as a list whose size is the group count plus one for group 0.
 * Each group is read on demand from the held Matcher through group(i), and iterating maps the
 * list's indices through a CapturingFunction.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchResultIterable extends AbstractMatchList {
    public final DependencyContainer matcherHolder;

    public MatchResultIterable(DependencyContainer holder) {
        this.matcherHolder = holder;
    }

    @Override
    public final int getSize() {
        // groupCount excludes group 0, the whole match, so a pattern like (a)(b) gives size 3.
        return ((Matcher) matcherHolder.matcher).groupCount() + 1;
    }

    @Override // unnamed.AbstractMatchList
    public final boolean contains(Object obj) {
        // Null passes on to the superclass check, while any object that is not a MatchGroup is
        // rejected without searching.
        if (obj != null && !(obj instanceof MatchGroup)) {
            return false;
        }
        return super.contains((MatchGroup) obj);
    }

    public final MatchGroup group(int i) {
        Matcher matcher = (Matcher) matcherHolder.matcher;
        IntRange range = MathUtils.range(matcher.start(i), matcher.end(i));
        // Matcher.start returns -1 for a group that took no part in the match, so a negative first
        // bound yields null instead of a MatchGroup.
        if (range.first >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(i)), range);
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Group 0 always exists, so the list is never empty.
        return false;
    }

    @Override
    public final Iterator iterator() {
        MappedSequence map = new MappedSequence(new IndexSequence(ArrayUtils.getIndices(this), 0), new CapturingFunction(this, 3), 1);
        return new IteratorAdapter(map);
    }
}
