package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A row of a watch user's permissions (item_permission_level): its icon, title and switch, set by
 * ViewTypeAdapter after the holder is built.
 */
public final class PermissionHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public SwitchMaterial toggle;

    public PermissionHolder(View itemView) {
        super(itemView);
    }
}
