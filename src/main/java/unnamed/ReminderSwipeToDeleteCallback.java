/*
 * Turns a swipe on a reminder row into a delete confirmation. While the row is dragged, it paints
 * a rounded pink background and a fading trash icon behind the row. Once the row is swiped, it
 * looks up the reminder at that position in the fragment's adapter and shows a dialog whose
 * buttons act on that fragment. Moving rows is refused, and a swipe counts once the row passes 30%
 * of its width.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.reminders.ui.RemindersListFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

public final class ReminderSwipeToDeleteCallback extends SwipeCallback {
    public final RemindersListFragment fragment;
    public final Drawable trashIcon;
    public final float cornerRadius;

    public ReminderSwipeToDeleteCallback(RemindersListFragment fragment) {
        super(0);
        this.fragment = fragment;
        Drawable drawable = fragment.requireContext().getDrawable(R.drawable.ic_trash_white_24dp);
        this.trashIcon = drawable;
        // The same 36 px radius is used for both corner axes of the background.
        this.cornerRadius = 36.0f;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.3f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // The vertical gap that centers the icon is reused as the icon's right margin. For
        // example, a 120 px row with a 24 px icon gives 48 px above it and 48 px from the right
        // edge.
        int height = (view.getHeight() - this.trashIcon.getIntrinsicHeight()) / 2;
        int top = view.getTop() + height;
        int intrinsicHeight = this.trashIcon.getIntrinsicHeight() + top;
        // Rounded background revealed behind the item as it is swiped
        Path path = new Path();
        // The rectangle spans from the row's right edge offset by dX back to that edge, so it
        // follows the swipe distance.
        RectF rectF = new RectF(view.getRight() + dX, view.getTop(), view.getRight(), view.getBottom());
        float f = this.cornerRadius;
        path.addRoundRect(rectF, f, f, Path.Direction.CW);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#E81E63"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        c.drawPath(path, paint);
        // Icon fades in until the swipe reaches the threshold
        this.trashIcon.setAlpha((int) (Math.min(1.0f, Math.abs(dX) / (view.getWidth() * 0.3f)) * 255));
        this.trashIcon.setBounds(view.getRight() - height - this.trashIcon.getIntrinsicWidth(), top, view.getRight() - height, intrinsicHeight);
        this.trashIcon.draw(c);
        // Called last, so the base class still translates the row after the background and icon
        // are painted.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read once and used both for the reminder lookup and by the cancel
        // listener.
        int adapterPosition = viewHolder.getAdapterPosition();
        RemindersListFragment remindersListFragment = this.fragment;
        MultiViewAdapter multiViewAdapter = remindersListFragment.adapter;
        if (multiViewAdapter == null) {
            // throwUninitializedPropertyAccessException throws. The throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Object obj = ((ArrayList) multiViewAdapter.items).get(adapterPosition);
        final Reminder reminder = (Reminder) obj;

        View inflate = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.dialog_confirm_delete, null, false);
        // i tracks the id being checked, so the exception at the end names the first required
        // child that is missing.
        int i = R.id.cancel_button;
        final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.cancel_button);
        if (materialButton != null) {
            i = R.id.delete_button;
            final MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.delete_button);
            if (materialButton2 != null) {
                i = R.id.dialog_buttons;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dialog_buttons);
                if (linearLayout != null) {
                    i = R.id.dialog_icon;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_icon)) != null) {
                        i = R.id.dialog_message;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_message)) != null) {
                            i = R.id.dialog_title;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_title)) != null) {
                                final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // Not cancelable, so back-press and outside taps do not dismiss
                                // it, and the dialog is handed to both button listeners.
                                Dialog dialog = new AlertDialog.Builder(this.fragment.requireContext()).setView((View) constraintLayout).setCancelable(false).create();
                                // The cancel listener receives the row position, and the delete
                                // listener receives the reminder itself.
                                materialButton.setOnClickListener(new ClickActionListener2(this.fragment, adapterPosition, dialog, 1));
                                materialButton2.setOnClickListener(new ClickActionListener(this.fragment, reminder, dialog, 9));
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // A transparent window background leaves only the inflated
                                    // layout visible.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child was not found; i then holds that child's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
