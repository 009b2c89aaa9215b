// Stand-in for androidx.databinding runtime (not served here): DataBinderMapper, the base of the
// generated mappers that pick the binding class of a layout from its root's tag.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * Returns an immutable empty list unless a subclass overrides it.
     */
    public List<DataBinderMapper> getDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getBinding(View view, int layoutId);

    public abstract ViewDataBinding getBindingForViews(View[] views, int layoutId);
}
