/*
 * A one-argument function whose mode, fixed at construction, picks what invoke() does with its
 * argument. The modes are a hover-or-separator test, a checked cast, a fallback value after a
 * DataStore corruption, new view models, filling a JSON element descriptor, and formatting a map
 * entry as an escaped key, a colon and a value. Any mode not listed returns null.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Library-internal cases moved out of SwitchInvoker (modes 4: hoverable menu items, 5: coroutines timed
// dispatcher cast, 7: Firebase sessions config store corruption handler (reads SdkAdapterLibraryCases' emptyConfig),
// 8: lifecycle initializer holder, 18, 19: kotlinx.serialization JSON element descriptor and escaping, 20: lifecycle
// SavedStateHandle view model, created only by ValueFactory's library case 12): no app code creates them; left out of
// the build, see README
public final class SwitchInvokerLibraryCases implements Function1 {
    public final int mode;

    public SwitchInvokerLibraryCases(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        boolean z = true;
        switch (i) {
            // Starts from true and turns false only when the item is neither hoverable nor of kind
            // "separator".
            case 4:
                HoverItem hoverable = (HoverItem) obj;
                if (!hoverable.isHoverable && !Intrinsics.areEqual(hoverable.kind, "separator")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 5:
                // Returns the argument when it is a TimedDispatcherBase and null otherwise, so
                // callers get null instead of a ClassCastException.
                return obj instanceof TimedDispatcherBase ? (TimedDispatcherBase) obj : null;
            case 7:
                // Logs the corruption as a warning, then returns the shared SdkAdapter.emptyConfig
                // in place of the unreadable data instead of rethrowing.
                CorruptionException corruptionException = (CorruptionException) obj;
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                return SdkAdapter.emptyConfig;
            case 8:
                return new InitializerHolder.HolderViewModel();
            case 18:
                // Adds five named elements in this fixed order, each wrapping a DescriptorLambda
                // of mode 5 through 9 in a DeferredDescriptor.
                ClassDescriptorBuilder builder = (ClassDescriptorBuilder) obj;
                ClassDescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(new DescriptorLambda(5)));
                ClassDescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(new DescriptorLambda(6)));
                ClassDescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(new DescriptorLambda(7)));
                ClassDescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(new DescriptorLambda(8)));
                ClassDescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(new DescriptorLambda(9)));
                return Unit.INSTANCE;
            case 19:
                Map.Entry entry3 = (Map.Entry) obj;
                String str2 = (String) entry3.getKey();
                BaseValue baseValue = (BaseValue) entry3.getValue();
                // Only the key goes through escapeTo; the value is appended by its toString as it
                // stands, after a single ':'.
                StringBuilder sb = new StringBuilder();
                JsonEscapesKt.escapeTo(str2, sb);
                sb.append(':');
                sb.append(baseValue);
                return sb.toString();
            case 20:
                // Each call builds a SavedStateHandle from the given CreationExtras and wraps it
                // in a new view model.
                return new SavedStateViewModel(SavedStateHandleSupport.createSavedStateHandle((CreationExtras) obj));
            default:
                return null;
        }
    }
}
