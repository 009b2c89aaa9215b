/*
 * Grid cell holding one clickable EmojiView sized to the given width and height, keeping the click
 * and long-click handlers used for its item. A static helper builds an item from an emoji and its
 * variant list, read from the variant map filled at startup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.emoji2.emojipicker.EmojiView;

import java.util.LinkedHashMap;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public EmojiViewItem item;
    public final EmojiLoaderFunction longClickHandler;
    public PendingJob pendingJob;
    public final Holder holder;
    public final EmojiLoaderFunction clickHandler;
    public final EmojiView emojiView;
    public final ItemLongClickListener longClickListener;

    public EmojiViewHolder(Context context, int width, int height, Holder holder, EmojiLoaderFunction emojiLoaderFunction, EmojiLoaderFunction emojiLoaderFunction2) {
        // The EmojiView created here becomes itemView and is read back below by casting.
        super(new EmojiView(context, null, 2, null));

        context.getClass();
        holder.getClass();
        this.holder = holder;
        this.clickHandler = emojiLoaderFunction;
        this.longClickHandler = emojiLoaderFunction2;
        this.longClickListener = new ItemLongClickListener(1, this, context);

        EmojiView v = (EmojiView) this.itemView;
        v.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        v.setClickable(true);
        v.setOnClickListener(new MultiActionClickListener(this, 25));
        this.emojiView = v;
    }

    public static EmojiViewItem createItem(String emoji) {
        LinkedHashMap variantsMap = AppStartupTask.emojiVariants;

        if (variantsMap != null) {
            List variants;
            EmojiViewItem item;

            variants = (List) variantsMap.get(emoji);

            // Emojis missing from the map get an empty variant list rather than null.
            if (variants == null) {
                variants = DefaultLists.EMPTY;
            }

            item = new EmojiViewItem(emoji, variants);

            return item;
        } else {
            // Returns null while the map is not loaded, so callers need to handle it.
            AppLogger.log("BundledEmojiListLoader.load is not called or complete");
            return null;
        }
    }

}
