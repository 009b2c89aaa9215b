/*
 * RecyclerView holder for a settings row with text, a switch, toggle buttons, a more button and
 * side containers. The constructor sets none of these fields, so they stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public ImageButton moreButton;
    public SwitchCompat toggle;
    public ToggleButton[] toggleButtons;
    public LinearLayout rightContainer;
    public LinearLayout leftContainer;

    public SettingsViewHolder(View itemView) {
        super(itemView);
    }
}
