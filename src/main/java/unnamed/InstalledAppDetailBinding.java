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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.obvivel.momo.R;

public final class InstalledAppDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialSwitch allowSwitch;

    public final ImageView appIcon;

    public final TextView appName;

    public final MaterialCardView dailyLimitCard;

    public final MaterialCardView limitCard;

    public final MaterialSwitch limitSwitch;

    public final TextView limitText;

    public final MaterialButton saveButton;

    public final Chip statusChip;

    public final TextView summaryLimit;

    public final TextView summaryMessage;

    public final TextView summaryStatus;

    public final Toolbar toolbar;

    public InstalledAppDetailBinding(LinearLayout rootView, MaterialSwitch allowSwitch, ImageView appIcon, TextView appName, MaterialCardView dailyLimitCard, MaterialCardView limitCard, MaterialSwitch limitSwitch, TextView limitText, MaterialButton saveButton, Chip statusChip, TextView summaryLimit, TextView summaryMessage, TextView summaryStatus, Toolbar toolbar) {
        this.rootView = rootView;
        this.allowSwitch = allowSwitch;
        this.appIcon = appIcon;
        this.appName = appName;
        this.dailyLimitCard = dailyLimitCard;
        this.limitCard = limitCard;
        this.limitSwitch = limitSwitch;
        this.limitText = limitText;
        this.saveButton = saveButton;
        this.statusChip = statusChip;
        this.summaryLimit = summaryLimit;
        this.summaryMessage = summaryMessage;
        this.summaryStatus = summaryStatus;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InstalledAppDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.installed_app_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InstalledAppDetailBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.allow_switch;
            MaterialSwitch allowSwitch = ViewBindings.findChildViewById(rootView, id);
            if (allowSwitch == null) {
                break missingId;
            }
            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }
            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }
            id = R.id.daily_limit_card;
            MaterialCardView dailyLimitCard = ViewBindings.findChildViewById(rootView, id);
            if (dailyLimitCard == null) {
                break missingId;
            }
            id = R.id.limit_card;
            MaterialCardView limitCard = ViewBindings.findChildViewById(rootView, id);
            if (limitCard == null) {
                break missingId;
            }
            id = R.id.limit_switch;
            MaterialSwitch limitSwitch = ViewBindings.findChildViewById(rootView, id);
            if (limitSwitch == null) {
                break missingId;
            }
            id = R.id.limit_text;
            TextView limitText = ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }
            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.status_chip;
            Chip statusChip = ViewBindings.findChildViewById(rootView, id);
            if (statusChip == null) {
                break missingId;
            }
            id = R.id.summary_limit;
            TextView summaryLimit = ViewBindings.findChildViewById(rootView, id);
            if (summaryLimit == null) {
                break missingId;
            }
            id = R.id.summary_message;
            TextView summaryMessage = ViewBindings.findChildViewById(rootView, id);
            if (summaryMessage == null) {
                break missingId;
            }
            id = R.id.summary_status;
            TextView summaryStatus = ViewBindings.findChildViewById(rootView, id);
            if (summaryStatus == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new InstalledAppDetailBinding((LinearLayout) rootView, allowSwitch, appIcon, appName, dailyLimitCard, limitCard, limitSwitch, limitText, saveButton, statusChip, summaryLimit, summaryMessage, summaryStatus, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
