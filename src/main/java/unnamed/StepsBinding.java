/*
 * Binds the activity_steps layout, whose root is a LinearLayout holding the steps screen's watch
 * picture, plot, totals, watch details and toolbar, to typed fields. inflate creates the tree,
 * attaches it if asked, then calls bind. bind looks up each child by id in a fixed order and
 * either returns a binding with all of them or throws naming the first one missing. getRoot gives
 * the root view for setting as a screen's content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.androidplot.xy.XYPlot;
import com.obvivel.momo.R;

public final class StepsBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Same object as root: bind passes the root view for both.
     */
    public final LinearLayout contentLayout;

    public final ImageView imageWatch;

    public final XYPlot plot;

    public final TextView textTotalSteps;

    public final TextView textWatchAge;

    public final TextView textWatchHeight;

    public final TextView textWatchName;

    public final TextView textWatchWeight;

    public final TextView textWeeklySteps;

    public final Toolbar toolbar;

    public StepsBinding(LinearLayout root, LinearLayout contentLayout, ImageView imageWatch, XYPlot plot, TextView textTotalSteps, TextView textWatchAge, TextView textWatchHeight, TextView textWatchName, TextView textWatchWeight, TextView textWeeklySteps, Toolbar toolbar) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.imageWatch = imageWatch;
        this.plot = plot;
        this.textTotalSteps = textTotalSteps;
        this.textWatchAge = textWatchAge;
        this.textWatchHeight = textWatchHeight;
        this.textWatchName = textWatchName;
        this.textWatchWeight = textWatchWeight;
        this.textWeeklySteps = textWeeklySteps;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static StepsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards if asked, so bind searches the
        // same tree either way. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepsBinding bind(View root) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // searched. The block otherwise ends only by returning, so the code after it runs only on
        // a missing view.
        missingId: {
            id = R.id.image_watch;
            ImageView imageWatch = ViewBindings.findChildViewById(root, id);
            if (imageWatch == null) {
                break missingId;
            }
            id = R.id.plot;
            XYPlot plot = ViewBindings.findChildViewById(root, id);
            if (plot == null) {
                break missingId;
            }
            id = R.id.text_total_steps;
            TextView textTotalSteps = ViewBindings.findChildViewById(root, id);
            if (textTotalSteps == null) {
                break missingId;
            }
            id = R.id.text_watch_age;
            TextView textWatchAge = ViewBindings.findChildViewById(root, id);
            if (textWatchAge == null) {
                break missingId;
            }
            id = R.id.text_watch_height;
            TextView textWatchHeight = ViewBindings.findChildViewById(root, id);
            if (textWatchHeight == null) {
                break missingId;
            }
            id = R.id.text_watch_name;
            TextView textWatchName = ViewBindings.findChildViewById(root, id);
            if (textWatchName == null) {
                break missingId;
            }
            id = R.id.text_watch_weight;
            TextView textWatchWeight = ViewBindings.findChildViewById(root, id);
            if (textWatchWeight == null) {
                break missingId;
            }
            id = R.id.text_weekly_steps;
            TextView textWeeklySteps = ViewBindings.findChildViewById(root, id);
            if (textWeeklySteps == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout. If it is not, a
            // ClassCastException is thrown instead of the missing-view error.
            LinearLayout contentLayout = (LinearLayout) root;
            return new StepsBinding((LinearLayout) root, contentLayout, imageWatch, plot, textTotalSteps, textWatchAge, textWatchHeight, textWatchName, textWatchWeight, textWeeklySteps, toolbar);
        }
        // Reached only through a break. For example, if text_watch_age is absent, id holds that
        // id, the later views are never searched, and the message ends with its package-qualified
        // resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
