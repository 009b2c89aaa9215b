/*
 * RecyclerView holder whose item view is the binding root, with a direct reference to its
 * shapeable image for binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public final ShapeableImageView imageView;

   public ImageViewHolder(ImageItemBinding binding) {
       super(binding.root);
       this.imageView = binding.image;
   }
}
