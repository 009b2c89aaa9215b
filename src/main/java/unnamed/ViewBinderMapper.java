package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewBinderMapper {
    /**
     * Returns an immutable empty list unless a subclass overrides it.
     */
    public List getDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding2 getBinding(View view, int i);

    public abstract ViewDataBinding2 getBindingForViews(View[] viewArr, int i);
}
