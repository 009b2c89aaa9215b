package unnamed;

// Library-internal cases moved out of MultiActionClickListener (kinds 22: Material TextInputLayout's dropdown end-icon click, whose delegate FocusChangeHandler case 2 and AnimatorUpdateDispatcher case 4 also name CallFragmentController/BaseFragmentController): no app code creates them; left out of the build, see README
public final class MultiActionClickListenerLibraryCases {
    public Object target;

    public final void onClick(int kind) {
        switch (kind) {
            case 22:
                ((CallFragmentController) this.target).togglePreview();
                return;
        }
    }
}
