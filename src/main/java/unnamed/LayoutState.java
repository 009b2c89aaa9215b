/*
 * Plain mutable record of a group, range, flags and offsets, plus an int value buffer and item
 * list.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutState {
    public LayoutGroup group;
    public int start;
    public int end;
    public boolean enabled;
    public int position;
    public int minSize;
    public int offsetX;
    public int[] values = null;
    public int valueCount = 0;
    public int valueStart = 0;
    public final ArrayList items = new ArrayList<>();
}
