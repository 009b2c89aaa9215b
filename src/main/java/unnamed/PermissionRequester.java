package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Kind 0: the file a picture taken with the camera is written to, shared with the camera app
 * through the app's file provider. The last file made is kept in imageFile.
 */
public final class PermissionRequester {
    public final Context context;
    public final int kind;
    public File imageFile;

    public PermissionRequester(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final Uri createUri(String name) throws IOException {
        File directory = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        this.imageFile = File.createTempFile("IMG_" + name, ".jpg", directory);
        return FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", this.imageFile);
    }
}
