/*
 * Plain mutable record that groups row, column, selection and span numbers, related views and
 * helpers, status flags and a saved Bundle. Callers read and write its public fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemState {
    public int rowIndex;
    public int columnIndex;
    public int selectedPosition;
    public int spanCount;
    public ItemContainer container;
    public View footerView;
    public View contentView;
    public ItemMenu menu;
    public ItemPresenter presenter;
    public ItemContext itemContext;
    public boolean isSelected;
    public boolean isExpanded;
    public boolean isDirty;
    public boolean isVisible;
    public boolean isPending;
    public Bundle savedState;
}
