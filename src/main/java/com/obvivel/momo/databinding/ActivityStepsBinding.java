package com.obvivel.momo.databinding;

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

public final class ActivityStepsBinding implements ViewBinding {
    public final LinearLayout rootView;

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

    public ActivityStepsBinding(LinearLayout rootView, LinearLayout contentLayout, ImageView imageWatch, XYPlot plot, TextView textTotalSteps, TextView textWatchAge, TextView textWatchHeight, TextView textWatchName, TextView textWatchWeight, TextView textWeeklySteps, Toolbar toolbar) {
        this.rootView = rootView;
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
        return rootView;
    }

    public static ActivityStepsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStepsBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.image_watch;
            ImageView imageWatch = ViewBindings.findChildViewById(rootView, id);
            if (imageWatch == null) {
                break missingId;
            }
            id = R.id.plot;
            XYPlot plot = ViewBindings.findChildViewById(rootView, id);
            if (plot == null) {
                break missingId;
            }
            id = R.id.text_total_steps;
            TextView textTotalSteps = ViewBindings.findChildViewById(rootView, id);
            if (textTotalSteps == null) {
                break missingId;
            }
            id = R.id.text_watch_age;
            TextView textWatchAge = ViewBindings.findChildViewById(rootView, id);
            if (textWatchAge == null) {
                break missingId;
            }
            id = R.id.text_watch_height;
            TextView textWatchHeight = ViewBindings.findChildViewById(rootView, id);
            if (textWatchHeight == null) {
                break missingId;
            }
            id = R.id.text_watch_name;
            TextView textWatchName = ViewBindings.findChildViewById(rootView, id);
            if (textWatchName == null) {
                break missingId;
            }
            id = R.id.text_watch_weight;
            TextView textWatchWeight = ViewBindings.findChildViewById(rootView, id);
            if (textWatchWeight == null) {
                break missingId;
            }
            id = R.id.text_weekly_steps;
            TextView textWeeklySteps = ViewBindings.findChildViewById(rootView, id);
            if (textWeeklySteps == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LinearLayout contentLayout = (LinearLayout) rootView;
            return new ActivityStepsBinding((LinearLayout) rootView, contentLayout, imageWatch, plot, textTotalSteps, textWatchAge, textWatchHeight, textWatchName, textWatchWeight, textWeeklySteps, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
