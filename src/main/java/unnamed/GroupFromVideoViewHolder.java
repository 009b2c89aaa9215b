package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a wearer row: keeps the item on the binding, asks for a rebind and fills in the name and
 * avatar itself.
 */
public final class GroupFromVideoViewHolder extends ViewHolderBase implements ItemBinder {

    public final WearerViewHolder holder;

    public GroupFromVideoViewHolder(final WearerViewHolder holder) {
        super(holder.root, holder.statusImage, holder.actionImage);
        this.holder = holder;
    }

    /**
     * Set the title and the image URL.
     *
     * @param title Title.
     * @param imageUrl Image URL.
     */
    @Override
    public final void setHeader(final String title, final String imageUrl) {
        // A null title is shown as empty text.
        this.holder.nameText.setText((title != null) ? title : "");
        ShapeableImageView avatarImage = this.holder.avatarImage;
        ImageLoader.load(avatarImage, imageUrl, "GroupFromVideoViewHolder");
    }

    /**
     * Stores the item in the binding, schedules a rebind and shows its header.
     *
     * @param item AlertKey
     */
    @Override
    public final void bind(final AlertKey item) {
        LogHolder.logger.w(new Object[0]);
        // The cast requires the holder to be a WearerViewHolderImpl; any other WearerViewHolder
        // throws ClassCastException here.
        WearerViewHolderImpl binding = (WearerViewHolderImpl) this.holder;
        binding.item = item;
        // dirtyFlags is only changed while holding the binding's own monitor.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(1);
        binding.requestRebind();
        // item must not be null; its title and image are read after the rebind is requested.
        this.setHeader(item.title, item.imageUrl);
    }
}
