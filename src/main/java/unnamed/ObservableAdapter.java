/*
 * Base for adapters that bind items to holders and expose a DataSetObservable for observers.
 */
package unnamed;

import android.database.DataSetObservable;

public abstract class ObservableAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void bindView(ItemHolder holder, Object item);

    public abstract int getItemCount();
}
