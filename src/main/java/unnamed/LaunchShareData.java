package unnamed;

public final class LaunchShareData implements ShareRequest {

   public final ShareDestination target;
   public final ExportedImage exportedImage;

   public LaunchShareData(ShareDestination shareDestination, ExportedImage exportedImage) {
      this.target = shareDestination;
      this.exportedImage = exportedImage;
   }

   @Override
   public final boolean equals(Object object) {
      boolean equals = true;
      if (this != object) {
         if (object instanceof LaunchShareData) {
            LaunchShareData that = (LaunchShareData) object;
            // The destination is compared by reference and the image by equals; a null image here
            // throws.
            if (this.target == that.target && this.exportedImage.equals(that.exportedImage)) {
               return equals;
            }
         }

         equals = false;
      }

      return equals;
   }

   @Override
   public final int hashCode() {
      // Works as 31 * target hash + image hash, so hashes of 2 and 5 give 67.
      return exportedImage.hashCode() + this.target.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("LaunchShare(target=");
      sb.append(this.target);
      sb.append(", exportedImage=");
      sb.append(this.exportedImage);
      sb.append(")");

      return sb.toString();
   }
}
