/*
 * Presents one of two read-only list views over a source chosen by the constructor: the capture
 * groups of a Matcher held in a DependencyContainer, or an existing list read back to front. Every
 * override switches on kind, and size, element access and iteration all read the source directly,
 * so later changes to it show through. In the match kind, elements are Strings, and a group that
 * did not take part in the match is an empty string. In the reversed kind, get maps each index to
 * the opposite end, and iteration uses ReversedListIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

public final class MatchGroupList extends FixedList {
    // 0: groups of a regex match, 1: reversed view of a list
    public final int kind;
    /**
     * Either a DependencyContainer whose matcher field holds a Matcher, or the list being
     * reversed, depending on kind.
     */
    public final Object source;

    public MatchGroupList(DependencyContainer dependencyContainer) {
        super(0);
        this.kind = 0;
        this.source = dependencyContainer;
    }

    public MatchGroupList(List list) {
        super(0);
        this.kind = 1;
        this.source = list;
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Group values are always Strings, so any other type can't be present and the
                // answer is false without a scan.
                if (!(obj instanceof String)) {
                    return false;
                }
                String str = (String) obj;
                return super.contains(str);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                String group = ((Matcher) ((DependencyContainer) this.source).matcher).group(i);
                // Matcher.group returns null for a group that did not take part in the match; it
                // is shown as an empty string instead.
                if (group == null) {
                    return "";
                }
                return group;
            default:
                List list = (List) this.source;
                // Indexes outside 0 through lastIndex(this) fall through to an
                // IndexOutOfBoundsException that names that range.
                if (i >= 0 && i <= ArrayUtils.lastIndex(this)) {
                    // Index counted from the end of the backing list
                    return list.get(ArrayUtils.lastIndex(this) - i);
                }
                StringBuilder sb = new StringBuilder("Element index ");
                sb.append(i);
                sb.append(" must be in range [");
                sb.append(new IntRange(0, ArrayUtils.lastIndex(this), 1));
                sb.append("].");
                throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    @Override
    public final int getSize2() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // groupCount leaves out group 0, the whole match, so one is added; a pattern with
                // two groups gives size 3.
                return ((Matcher) ((DependencyContainer) obj).matcher).groupCount() + 1;
            default:
                return ((List) obj).size();
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                String str = (String) obj;
                return super.indexOf(str);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            // Only the reversed kind needs its own iterator; the match kind keeps the inherited
            // one.
            case 1:
                return new ReversedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                String str = (String) obj;
                return super.lastIndexOf(str);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new ReversedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                // For the reversed kind, the start index is handed to ReversedListIterator along
                // with this list.
                return new ReversedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
