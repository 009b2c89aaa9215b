package unnamed;

import android.net.Uri;

/** Input of the crop contract (ResultContracts kind 8): the image to crop and the id its file is named after. */
public final class CropParams {
    public final Uri imageUri;
    public final String deviceId;

    public CropParams(Uri imageUri, String deviceId) {
        this.imageUri = imageUri;
        this.deviceId = deviceId;
    }
}
