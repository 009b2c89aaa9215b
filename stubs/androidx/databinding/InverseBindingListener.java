// Stand-in for androidx.databinding runtime (not served here): InverseBindingListener, told when a
// two-way bound view's value changed so that the binding writes it back to its source.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
