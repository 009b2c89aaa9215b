/*
 * Margin layout parameters extended with gravity, anchor, keyline and inset-edge settings plus an
 * optional LayoutBehavior. The inflating constructor fills them from styled attributes and may
 * build the behavior by reflection from a class name; setBehavior later replaces it, detaching the
 * old behavior before attaching the new one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public LayoutBehavior behavior;
    public boolean behaviorSpecified = false;
    public int gravity = 0;
    public int anchorGravity = 0;
    /**
     * keyline and anchorId default to -1, both here and when the inflating constructor finds no
     * attribute value.
     */
    public int keyline = -1;
    public int anchorId = -1;
    public View anchorView;
    public View dodgeView;
    public int insetEdge = 0;
    public int dodgeInsetEdge = 0;
    public int lastWidth;
    public int lastHeight;
    public final Rect insetRect = new Rect();
    public boolean blocksTouch;
    public boolean blocksDraw;
    public boolean pendingInset;

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Indices 0 to 6 are positions in CoordinatorLayoutAttrs.ATTRS, so reordering that array
        // changes which field each value lands in.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorLayoutAttrs.ATTRS);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdge = obtainStyledAttributes.getInt(4, 0);
        // behaviorSpecified records only that the attribute exists; an empty class name still
        // leaves behavior null.
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.behaviorSpecified = hasValue;
        if (hasValue) {
            String string = obtainStyledAttributes.getString(3);
            String widgetPackage = CoordinatorLayout.I;
            LayoutBehavior parsedBehavior = null;
            if (!TextUtils.isEmpty(string)) {
                // A leading dot means the class is relative to the app package; a bare name is relative to the widget package.
                if (string.startsWith(".")) {
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String packageName = CoordinatorLayout.I;
                    if (!TextUtils.isEmpty(packageName)) {
                        string = packageName + "." + string;
                    }
                }
                // Constructors are cached in the thread-local map, keyed by resolved class name,
                // so each thread reflects on a class once; the class is loaded without static
                // initialization, which waits until newInstance runs.
                try {
                    ThreadLocal threadLocal = CoordinatorLayout.K;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap<>();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        constructor = Class.forName(string, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.J);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    parsedBehavior = (LayoutBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    ExceptionUtils.raise("Could not inflate Behavior subclass ".concat(string), e);
                    throw null;
                }
            }
            this.behavior = parsedBehavior;
        }
        // The TypedArray is recycled before attach runs, after every field has been read from it.
        obtainStyledAttributes.recycle();
        LayoutBehavior layoutBehavior = this.behavior;
        if (layoutBehavior != null) {
            layoutBehavior.attach(this);
        }
    }

    public CoordinatorLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    /**
     * Only size and margins are copied through the superclass; the other fields keep their
     * declared defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams layoutParams) {
        super(layoutParams);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * 0 selects blocksTouch, 1 selects blocksDraw, and any other value returns false.
     */
    public final boolean isBlocking(int i) {
        if (i == 0) {
            return this.blocksTouch;
        }
        if (i != 1) {
            return false;
        }
        return this.blocksDraw;
    }

    public final void setBehavior(LayoutBehavior layoutBehavior) {
        // Passing the current instance changes nothing; otherwise the old behavior gets onDetach
        // first, and behaviorSpecified becomes true even when null is passed.
        if (this.behavior != layoutBehavior) {
            LayoutBehavior layoutBehavior2 = this.behavior;
            if (layoutBehavior2 != null) {
                layoutBehavior2.onDetach();
            }
            this.behavior = layoutBehavior;
            this.behaviorSpecified = true;
            if (layoutBehavior != null) {
                layoutBehavior.attach(this);
            }
        }
    }
}
