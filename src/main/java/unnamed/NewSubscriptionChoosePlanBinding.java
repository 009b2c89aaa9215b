package unnamed;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The choose-plan screen's views under the names its plan observers read: the billing period
 * toggle, the discount label, the plan pager and the choose button.
 */
public abstract class NewSubscriptionChoosePlanBinding {
    public final MaterialButtonToggleGroup toggleGroup;
    public final TextView textView;
    public final ViewPager2 viewPager;
    public final MaterialButton chooseButton;

    protected NewSubscriptionChoosePlanBinding(MaterialButtonToggleGroup toggleGroup, TextView textView,
            ViewPager2 viewPager, MaterialButton chooseButton) {
        this.toggleGroup = toggleGroup;
        this.textView = textView;
        this.viewPager = viewPager;
        this.chooseButton = chooseButton;
    }
}
