package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import com.canhub.cropper.CropImageActivity;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

// Library-internal cases moved out of DialogClickHandler (kinds 6: CanHub cropper's image source dialog, 7: Facebook
// login's device auth dialog): no app code creates them; left out of the build, see README
public final class DialogClickHandlerLibraryCases implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandlerLibraryCases(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 6:
                CropImageActivity.k((Callback) this.target, dialogInterface, i);
                break;
            case 7:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                View view = deviceAuthDialog.t(false);
                Dialog dialog = deviceAuthDialog.A;
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                LoginClient.Request request = deviceAuthDialog.P;
                if (request != null) {
                    deviceAuthDialog.A(request);
                }
                break;
        }
    }
}
