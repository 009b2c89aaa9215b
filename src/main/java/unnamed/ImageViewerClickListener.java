package unnamed;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/** Loads the photos of the chat screen's image viewer with Glide, for the fragment that opened it. */
public final class ImageViewerClickListener implements ViewerImageLoader {
    public final Fragment fragment;

    public ImageViewerClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadImage(ImageView imageView, Object image) {
        Glide.with(fragment).load(image).into(imageView);
    }
}
