/*
 * Runs one of two short actions on an EmojiPickerView as a coroutine body, with the mode fixed at
 * construction. Mode 0 assigns picker.x from picker.a() and then refreshes the body adapter. Any
 * other mode calls picker.c(). create copies the picker and mode into a fresh instance. invoke
 * builds an instance through create and runs invokeSuspend on it at once with Unit, so the body
 * completes without suspending and Unit is returned in both modes.
 */
package unnamed;

import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;

public final class EmojiPickerSuspendLambda extends SuspendLambda implements Function2 {
    public final int mode;
    public final EmojiPickerView picker;

    public EmojiPickerSuspendLambda(final EmojiPickerView picker, final Continuation continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final int mode = this.mode;
        final EmojiPickerView picker = this.picker;
        switch (mode) {
            case 0: {
                // Mode 0 is kept as it is.
                return (Continuation) new EmojiPickerSuspendLambda(picker, continuation, 0);
            }
            default: {
                // Any mode other than 0 becomes 1, which invokeSuspend handles in its default
                // branch just like the original value.
                return (Continuation) new EmojiPickerSuspendLambda(picker, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        final Continuation continuation = (Continuation) o2;
        switch (mode) {
            case 0: {
                ((EmojiPickerSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(
                        instance);
                return instance;
            }
            default: {
                ((EmojiPickerSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(
                        instance);
                return instance;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final EmojiPickerView picker = this.picker;
        switch (mode) {
            case 0: {
                // Rethrows if the resumed value carries a failure, before the picker is touched.
                ResultKt.throwOnFailure(o);
                picker.x = picker.a();
                final RecyclerView.Adapter<?> bodyAdapter = picker.bodyAdapter;
                if (bodyAdapter != null) {
                    bodyAdapter.notifyDataSetChanged();
                    return instance;
                }
                // A bodyAdapter that is still null makes this Kotlin helper throw, so the throw
                // null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("bodyAdapter");
                throw null;
            }
            default: {
                ResultKt.throwOnFailure(o);
                final boolean flag = EmojiPickerView.A;
                picker.c();
                return instance;
            }
        }
    }
}
