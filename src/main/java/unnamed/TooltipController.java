/*
 * Holds seven untyped fields whose meaning depends on which constructor filled them: a tooltip
 * window setup from a Context, groups of views from a layout, a delay built from state holders, or
 * values used by the auth callbacks. When used as an AuthListener, onSuccess patches the first
 * returned user's provider info with stored values and hands the user on through anchor, while
 * failures are forwarded to owner. Every cast in the callbacks fails with ClassCastException
 * unless the fields hold the expected types, so these callbacks need an instance made with the
 * eight-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.zzahd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.zzc;
import com.obvivel.momo.R;

import java.util.List;

/**
 * The field names do not fix the field types; each constructor assigns its own kinds of objects to
 * them.
 */
public final class TooltipController implements AuthListener {
    public final Object params;
    public final Object bounds;
    public final Object anchor;
    public final Object offset;
    public final Object owner;
    public final Object content;
    public final Object label;

    /**
     * Inflates the tooltip layout from context and fills window parameters with fixed values.
     */
    public TooltipController(Context context) {
        params = new WindowManager.LayoutParams();
        bounds = new Rect();
        anchor = new int[2];
        offset = new int[2];
        this.owner = context;
        // Inflated with no parent, so the view is not attached to any window here.
        content = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        label = (TextView) ((View) content).findViewById(R.id.message);
        ((WindowManager.LayoutParams) params).setTitle(TooltipController.class.getSimpleName());
        ((WindowManager.LayoutParams) params).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) params).type = 1002;
        ((WindowManager.LayoutParams) params).width = -2;
        ((WindowManager.LayoutParams) params).height = -2;
        ((WindowManager.LayoutParams) params).format = -3;
        ((WindowManager.LayoutParams) params).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) params).flags = 24;
    }

    /**
     * The response must be a UserListResponse; only the first user in its list is used.
     */
    @Override
    public void onSuccess(AuthResponse response) {
        // label is read as the value to store and content as the provider id to match.
        String value = (String) this.label;
        String providerId = (String) this.content;
        List users = ((UserListResponse) response).result.users;
        // A null or empty user list skips all updates and reports "No users." to owner.
        if (users != null && !users.isEmpty()) {
            int i = 0;
            // Users after the first are ignored.
            UserRecord user = (UserRecord) users.get(0);
            ProviderData providers = user.providers;
            List entries;
            if (providers != null) {
                entries = (List) providers.entries;
            } else {
                entries = null;
            }
            // With no provider entries, nothing is patched but the user is still delivered.
            if (entries != null && !entries.isEmpty()) {
                // An empty or null provider id patches the first entry; otherwise the loop patches
                // the first entry with that id, and none if no id matches.
                if (!TextUtils.isEmpty(providerId)) {
                    for (; i < entries.size(); i++) {
                        if (((ProviderEntry) entries.get(i)).providerId.equals(providerId)) {
                            ((ProviderEntry) entries.get(i)).rawInfo = value;
                            break;
                        }
                    }
                } else {
                    ((ProviderEntry) entries.get(0)).rawInfo = value;
                }
            }
            // These assignments run in both branches above, so the user always carries params and
            // bounds before delivery.
            user.newUser = (Boolean) params;
            user.credential = (zzc) bounds;
            ((AccountCallback) this.anchor).deliver((zzahd) offset, user);
            return;
        }
        ((AuthListener) this.owner).onFailure("No users.");
    }

    /**
     * Forwards the message unchanged to owner, which must be an AuthListener.
     */
    @Override
    public void onFailure(String str) {
        ((AuthListener) owner).onFailure(str);
    }

    /**
     * Stores a layout's root, content view, image and four text views; this form has no auth or
     * window setup.
     */
    public TooltipController(ConstraintLayout owner, View content, ShapeableImageView params, TextView label,
            TextView bounds, TextView anchor, TextView offset) {
        this.owner = owner;
        this.content = content;
        this.params = params;
        this.label = label;
        this.bounds = bounds;
        this.anchor = anchor;
        this.offset = offset;
    }

    /**
     * Stores every argument as given; source is not kept.
     */
    public TooltipController(Object source, Object owner, Object content, Object label, Object params, Object bounds,
            Object anchor, Object offset) {
        this.owner = owner;
        this.content = content;
        this.label = label;
        this.params = params;
        this.bounds = bounds;
        this.anchor = anchor;
        this.offset = offset;
    }

    /**
     * The layout argument is not kept; the remaining views fill the fields.
     */
    public TooltipController(CoordinatorLayout layout, RecyclerView owner, CoordinatorLayout content,
            AppBarLayout params, ImageView bounds, TextView label, TextView anchor, MaterialTextView offset) {
        this.owner = owner;
        this.content = content;
        this.params = params;
        this.bounds = bounds;
        this.label = label;
        this.anchor = anchor;
        this.offset = offset;
    }

    /**
     * Keeps the holders and callbacks; offset is built here rather than passed in.
     */
    public TooltipController(StateHolder owner, StateHolder content, StateHolder label, StateHolder params,
            StateCallback bounds, StateCallback anchor) {
        // DelayFactory gets 150 and a CallbackAdapter bound to this instance with tag 14.
        offset = DelayFactory.of(150, new CallbackAdapter(this, 14));
        this.owner = owner;
        this.content = content;
        this.label = label;
        this.params = params;
        this.bounds = bounds;
        this.anchor = anchor;
    }
}
