package unnamed;

import com.facebook.login.DeviceAuthDialog;
import kotlin.jvm.internal.Intrinsics;

// Library-internal cases moved out of MultiActionClickListener (kinds 22: Material TextInputLayout's dropdown end-icon click, whose delegate FocusChangeHandler case 2 and AnimatorUpdateDispatcher case 4 also name CallFragmentController/BaseFragmentController; 20: Facebook login's device auth dialog cancel; 25: the emoji picker's EmojiViewHolder click, a copy of androidx.emoji2's holder that only EmojiLoaderFunction reaches): no app code creates them; left out of the build, see README
public final class MultiActionClickListenerLibraryCases {
    public Object target;

    public final void onClick(int kind, android.view.View view) {
        switch (kind) {
            case 22:
                ((CallFragmentController) this.target).togglePreview();
                return;
            case 20:
                ((DeviceAuthDialog) this.target).u();
                return;
            case 25: {
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder) this.target;
                // 16384 is AccessibilityEvent.TYPE_ANNOUNCEMENT. The emoji item must be bound
                // before the click, otherwise the check below throws.
                view.sendAccessibilityEvent(16384);
                EmojiViewItem emojiViewItem = emojiViewHolder.emojiViewItem;
                if (emojiViewItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiViewItem");
                    throw null;
                }
                emojiViewHolder.loader.invoke(emojiViewHolder, emojiViewItem);
                return;
            }
        }
    }
}
