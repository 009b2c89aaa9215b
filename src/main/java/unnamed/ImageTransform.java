package unnamed;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Joins the name ImageTransform, used by 3 files, to Glide's CircleCrop (round avatars). */
public class ImageTransform extends CircleCrop {
}
