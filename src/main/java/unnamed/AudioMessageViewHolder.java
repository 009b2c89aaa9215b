/*
 * Binds one audio chat message into an audio-message row. The constructor hands the binding's
 * views (root, play button, loading bar, duration text, waveform and both avatars) to
 * AudioViewHolder and keeps the binding for later. bind logs a warning, stores the message in the
 * binding, marks it dirty, asks it to re-render, and then loads the message's image into the
 * thumbnail view.
 */
package unnamed;

import android.widget.ImageView;

public final class AudioMessageViewHolder extends AudioViewHolder implements MessageBinder {
   public final AudioMessageBinding binding;

   public AudioMessageViewHolder(AudioMessageBinding binding) {
      super(binding.root, binding.playButton, binding.loadingBar, binding.durationText, binding.waveform, binding.avatar, binding.senderAvatar);
      this.binding = binding;
   }

   @Override
   public final void setThumbnailUrl(String url) {
      ImageView thumbnail = this.binding.thumbnail;
      // getClass() on a null reference throws NullPointerException, so this stops early if the
      // layout has no thumbnail view.
      thumbnail.getClass();
      BindingAdapters.loadImage(thumbnail, url);
   }

   @Override
   public final void bind(AlertKey message) {
      PedometerRepository logger = LogHolder.logger;
      Object[] args = new Object[0];
      logger.getClass();
      PedometerRepository.logWarning(args);
      // The cast requires the binding passed to the constructor to be an AudioMessageBindingImpl;
      // any other implementation fails here with ClassCastException.
      AudioMessageBindingImpl bindingImpl = (AudioMessageBindingImpl)this.binding;
      bindingImpl.message = message;
      // The dirty flag is set while holding the binding's lock, so a rebind running on another
      // thread sees the new message and the flag together.
      synchronized(bindingImpl) {
         bindingImpl.dirtyFlags |= 1L;
      }

      bindingImpl.notifyChanged(1);
      bindingImpl.rebind();
      this.setThumbnailUrl(message.imageUrl);
   }
}
