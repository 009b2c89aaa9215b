/*
 * Checkable view contract that also exposes a view id and accepts an internal listener for check
 * changes.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableView extends Checkable
{
    int getId();
    
    void setInternalOnCheckedChangeListener(final OnCheckedChangeListener onCheckedChangeListener);
}
