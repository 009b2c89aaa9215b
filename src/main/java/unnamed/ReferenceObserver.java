/*
 * Consumes values in one of two roles, picked by constructor. Kind 0 wraps itself in a
 * ReferenceHolder tied to a binding host, a field id and a reference queue. Each consumed value
 * lets a still-live binding handle a change to that field and rebind, and setListener moves the
 * listener on the observed source to a new event source. Kind 1 copies each consumed character
 * sequence into an edit text's hint and a view's content description.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.libraries.places.internal.zznv;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ReferenceObserver implements ValueConsumer {
    public final int kind;
    public final Object holder;
    /**
     * In kind 0, a weak reference to the current event source, null until setListener gets one; in
     * kind 1, the view.
     */
    public Object reference;

    public ReferenceObserver(BindingHost bindingHost, int i, ReferenceQueue referenceQueue) {
        this.kind = 0;
        this.reference = null;
        this.holder = new ReferenceHolder(bindingHost, i, this, referenceQueue);
    }

    public ReferenceObserver(EditText editText, View view) {
        this.kind = 1;
        this.holder = editText;
        this.reference = view;
    }

    @Override // unnamed.ValueConsumer
    public final void consume(Object accessibilityHelper) {
        int i = this.kind;
        Object obj = this.holder;
        switch (i) {
            case 0: {
                ReferenceHolder referenceHolder = (ReferenceHolder) obj;
                // Once the binding is collected, get returns null.
                BindingHost binding = (BindingHost) referenceHolder.get();
                // The binding was collected, so stop listening.
                if (binding == null) {
                    referenceHolder.unregister();
                }
                if (binding != null) {
                    int fieldId = referenceHolder.fieldId;
                    Object source = referenceHolder.source;
                    // Changes arriving while the binding is registering are ignored; otherwise a
                    // rebind happens only when handleFieldChange returns true.
                    if (!binding.isRegistering && binding.handleFieldChange(fieldId, 0, source)) {
                        binding.requestRebind();
                    }
                }
                return;
            }
            default: {
                EditText editText = (EditText) obj;
                View view = (View) this.reference;
                CharSequence charSequence = (CharSequence) accessibilityHelper;
                try {
                    editText.setHint(charSequence);
                    view.setContentDescription(charSequence);
                    return;
                } catch (Error | RuntimeException e) {
                    zznv.b(e);
                    throw e;
                }
            }
        }
    }

    public void setListener(EventSource liveData) {
        WeakReference weakReference = (WeakReference) this.reference;
        EventSource liveData2 = weakReference == null ? null : (EventSource) weakReference.get();
        ObservableSource liveData3 = (ObservableSource) ((ReferenceHolder) this.holder).source;
        if (liveData3 != null) {
            // The listener is removed only while the previous source is still reachable. A null
            // argument just detaches and leaves reference holding the old source.
            if (liveData2 != null) {
                liveData3.removeListener(this);
            }
            if (liveData != null) {
                liveData3.addListener(liveData, this);
            }
        }
        if (liveData != null) {
            this.reference = new WeakReference<>(liveData);
        }
    }
}
