package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class CustomGridLayout extends BaseLayoutView {
    public int columns;
    public int rows;
    public int itemWidth;
    public int itemHeight;
    public boolean expanded;

    public CustomGridLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
