/*
 * Creates views for a layout inflater. Factory methods build compat or custom widgets for common
 * tags, while createView instantiates any other view class by name through its (Context,
 * AttributeSet) constructor and caches that constructor per name. Each attribute array wraps a
 * single framework attribute id.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.obvivel.momo.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final String[] CLASS_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final ConstructorCache CONSTRUCTOR_CACHE = new ConstructorCache(0);
    public static final int[] ONCLICK_ATTRS = {android.R.attr.onClick};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {android.R.attr.accessibilityHeading};
    public static final int[] PANE_TITLE_ATTRS = {android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {android.R.attr.screenReaderFocusable};
    /**
     * Passed unchanged to the reflected constructor, so it must hold a Context and an
     * AttributeSet, in that order, whenever createView runs.
     */
    public final Object[] constructorArgs = new Object[2];

    /**
     * autoCompleteTextViewStyle is passed as the default style attribute, so themed defaults
     * apply.
     */
    public CustomAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        return new CustomAutoCompleteTextView(context, attributeSet, R.attr.autoCompleteTextViewStyle);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public CustomCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new CustomCheckBox(context, attributeSet, R.attr.checkboxStyle);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet);
    }

    public CustomTextView createTextView(Context context, AttributeSet attributeSet) {
        return new CustomTextView(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        // The cache is keyed by the bare name rather than prefix plus name, so once a name
        // resolves under one prefix, later calls reuse that class whatever prefix they pass.
        Constructor constructor = (Constructor) CONSTRUCTOR_CACHE.get(name);
        try {
            if (constructor == null) {
                // Loading with initialize set to false skips static initialisers; asSubclass
                // throws for non-View classes, which the catch below absorbs.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
