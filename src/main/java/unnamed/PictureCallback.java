/*
 * One callback type serves several activity results of a picture flow. The kind field chooses how
 * the result is read and which fragment step runs next.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.obvivel.momologin.utils.TakePictureFragment;

import java.util.Map;

public final class PictureCallback<O> implements ActivityResultCallback<O> {
    public final int kind;
    public final TakePictureFragment fragment;

    public PictureCallback(TakePictureFragment input, int kind) {
        this.kind = kind;
        fragment = input;
    }

    @Override
    public final void onActivityResult(O result) {
        TakePictureFragment takePictureFragment = this.fragment;

        switch (this.kind) {
            // The result is a Map that is only checked for null, and the camera launches whatever
            // it contains.
            case 0:
                ((Map) result).getClass();
                takePictureFragment.launchCamera();
                return;
            case 1:
                // Unboxing throws on a null Boolean. The follow-up launch needs true, a file name
                // and a stored pictureUri.
                boolean saved = ((Boolean) result).booleanValue();
                if (saved) {
                    if (takePictureFragment.getPictureFileName() != null) {
                        Uri picUri = takePictureFragment.pictureUri;
                        if (picUri != null) {
                            takePictureFragment.requestPermissionLauncher.launch(new ActivityParams(picUri, takePictureFragment.getPictureFileName()));
                        }
                    }
                }
                return;
            case 2:
                // A null Uri, or a missing file name, ends the flow without any further step.
                Uri uri = (Uri) result;
                if (uri != null) {
                    if (takePictureFragment.getPictureFileName() != null) {
                        takePictureFragment.requestPermissionLauncher.launch(new ActivityParams(uri, takePictureFragment.getPictureFileName()));
                    }
                }
                return;
            default:
                // Any other kind passes the result on as a String.
                takePictureFragment.onPictureReady((String) result);
                return;
        }
    }
}
