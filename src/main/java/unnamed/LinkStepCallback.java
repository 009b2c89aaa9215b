/*
 * Handles activity results for a LinkStepFragment, with type choosing the behaviour. Type 0 takes
 * a scanner ActivityResult, writes the returned barcode extra into the fragment's text input and
 * starts a wearer search with it. Any other type takes a Boolean result and, when true, launches
 * BarcodeScanningActivity through the fragment's requestLauncher. The fragment's binding must be
 * set before a type 0 result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.barcodescanner.BarcodeScanningActivity;
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LinkStepCallback implements ActivityResultCallback {
    /**
     * 0 selects the scan-result path; every other value selects the Boolean path.
     */
    public final int type;
    public final LinkStepFragment fragment;

    public LinkStepCallback(LinkStepFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        LinkStepFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                ActivityResult it = (ActivityResult) obj;
                // Only RESULT_OK with a non-blank barcode fills the field; cancelled or empty
                // scans are ignored.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    Intent data = it.getData();
                    String stringExtra = data.getStringExtra("barcode");
                    if (!(stringExtra == null || StringsKt.isBlank(stringExtra))) {
                        FragmentBinding2 binding = fragment.binding;
                        // An unset binding throws UninitializedPropertyAccessException instead of
                        // writing the field.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText editText = ((TextInputLayout) binding.textInputLayout).getEditText();
                        editText.setText(stringExtra);
                        // The search uses the text read back from the field, which is the barcode
                        // just written.
                        fragment.getViewModel().searchWearer(editText.getText().toString());
                        return;
                    }
                    return;
                }
                return;
            default:
                if (((Boolean) obj).booleanValue()) {
                    Intent intent = new Intent(fragment.getActivity(), BarcodeScanningActivity.class);
                    // The scanner is started with originIntent set to IMEI; a false result starts
                    // nothing.
                    intent.putExtra("originIntent", "IMEI");
                    fragment.requestLauncher.launch(intent);
                    return;
                }
                return;
        }
    }
}
