// Stand-in for androidx.databinding runtime (not served here): DataBindingUtil.inflate, which
// inflates a data-binding layout and hands its views to the binding class the mappers pick.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) {
            return (T) sMapper.getBinding(view, layoutId);
        }
        // The layout's roots were added to parent: bind the new children.
        final int childrenAdded = parent.getChildCount() - startChildren;
        if (childrenAdded == 1) {
            return (T) sMapper.getBinding(parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        return (T) sMapper.getBindingForViews(children, layoutId);
    }
}
