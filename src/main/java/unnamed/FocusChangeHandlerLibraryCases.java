package unnamed;

// Library-internal cases moved out of FocusChangeHandler (types 0 and 2: Material's text-field end-icon
// delegates, clear-text icon and dropdown menu focus): no app code creates them; left out of the build, see
// README

public final class FocusChangeHandlerLibraryCases {
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0:
                AnimatedViewHolder holder = (AnimatedViewHolder) target;
                holder.updateIcon(holder.isIconVisible());
                return;
            case 2:
                CallFragmentController controller = (CallFragmentController) target;
                controller.editTextFocused = hasFocus;
                controller.refreshState();
                if (!hasFocus) {
                    controller.setChecked(false);
                    controller.popupDirty = false;
                }
                return;
        }
    }
}
