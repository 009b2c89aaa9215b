/*
 * Mutable layout settings with limits, spacing defaults and a key/value store. The no-argument
 * constructor sets maxItems, maxRows, maxCols, maxDepth, maxWidth, maxHeight, width and height to
 * Integer.MAX_VALUE, which acts as no limit. It sets spacing, offset, count and depth to 0 and
 * marks the size as set. setSize replaces width and height and returns this so calls can be
 * chained.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class TileLayoutConfig {

    public int  count;
    public final int  depth;
    public final int  spacing;
    public final int  offset;
    public int  width;
    public int  height;
    public final int  maxWidth;
    public final int  maxHeight;

    public final HashMap values;
    public final HashSet keys;

    public boolean sizeSet;

    public ImmutableItems limit;
    public final ImmutableItems spacingDefault;
    public final ImmutableItems defaultSpacing;
    public final ImmutableItems defaultLimit;

    public final int               maxItems;
    public final int maxRows;
    public final int maxCols;
    public final int maxDepth;

    public final boolean allowSmall;

    public final boolean allowLarge;

    public final boolean allowEmpty;

    public TileLayoutConfig() {
        maxItems   = Integer.MAX_VALUE;
        maxRows    = Integer.MAX_VALUE;
        maxCols    = Integer.MAX_VALUE;
        maxDepth   = Integer.MAX_VALUE;
        width  = Integer.MAX_VALUE;
        height = Integer.MAX_VALUE;
        sizeSet  = true;
        ItemsIterator sizefn = ImmutableItems.EMPTY_ITERATOR;
        // defaultSpacing, spacingDefault, defaultLimit and the mutable limit all start as the same
        // RegularItems.EMPTY instance.
        defaultSpacing  = RegularItems.EMPTY;
        this.spacing = 0;
        spacingDefault = defaultSpacing;
        this.offset = 0;
        maxWidth         = Integer.MAX_VALUE;
        maxHeight        = Integer.MAX_VALUE;
        defaultLimit = spacingDefault;
        limit         = defaultLimit;
        count  = 0;
        this.depth = 0;
        allowSmall     = false;
        allowLarge     = false;
        allowEmpty     = false;
        values            = new HashMap();
        keys              = new HashSet();
    }

    /**
     * No range check: zero or negative sizes are stored as given. sizeSet is set again even though
     * the constructor already made it true.
     */
    public TileLayoutConfig setSize(int w, int h) {
        this.width  = w;
        this.height = h;
        this.sizeSet  = true;
        return this;
    }
}
