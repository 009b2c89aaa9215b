/*
 * Two emoji-grid callbacks chosen by kind. Kind 0 forwards a clicked item to the adapter's click
 * listener. Any other kind applies a chosen emoji: it looks up the emoji's variant list in a
 * static map, then writes the emoji into every grid item with variants whose own list starts with
 * the same entry, notifying the adapter of each changed position. While that map is still null the
 * callback logs and returns null instead of Unit.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class EmojiLoaderFunction implements TwoArgFunction {
    public final int kind;
    public final EmojiGridAdapter loader;

    public EmojiLoaderFunction(EmojiGridAdapter adapter, int i) {
        this.kind = i;
        this.loader = adapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        EmojiGridAdapter adapter = this.loader;
        EmojiViewHolder holder = (EmojiViewHolder) obj;
        switch (i) {
            case 0:
                EmojiViewItem item = (EmojiViewItem) obj2;
                // getClass on a null holder or item throws, acting as a null check.
                holder.getClass();
                item.getClass();
                adapter.clickListener.invoke(adapter, item);
                return unit;
            default:
                String baseEmoji = (String) obj2;
                holder.getClass();
                baseEmoji.getClass();
                LinkedHashMap linkedHashMap = AppStartupTask.emojiVariants;
                if (linkedHashMap == null) {
                    AppLogger.log("BundledEmojiListLoader.load is not called or complete");
                    return null;
                }
                List list = (List) linkedHashMap.get(baseEmoji);
                // Throws when the passed emoji has no entry in the variant map.
                list.getClass();
                String str = (String) list.get(0);
                Iterator it = ((Iterable) adapter.itemsProvider.invoke()).iterator();
                // Position counter for notifyItemChanged; the negative check guards against int
                // overflow of the position.
                int i2 = 0;
                while (it.hasNext()) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PickerItem pickerItem = (PickerItem) it.next();
                    if (pickerItem instanceof EmojiItem) {
                        LinkedHashMap linkedHashMap2 = AppStartupTask.emojiVariants;
                        if (linkedHashMap2 == null) {
                            AppLogger.log("BundledEmojiListLoader.load is not called or complete");
                            return null;
                        }
                        List list2 = (List) linkedHashMap2.get(((EmojiItem) pickerItem).emoji);
                        // Items absent from the map give null and never match.
                        if (Intrinsics.areEqual(list2 != null ? (String) list2.get(0) : null, str)) {
                            EmojiItem emojiItem = (EmojiItem) pickerItem;
                            // Items without variants are skipped even when their group matches.
                            if (emojiItem.hasVariants) {
                                // The item is changed in place before the adapter is told to
                                // rebind that position.
                                emojiItem.emoji = baseEmoji;
                                adapter.notifyItemChanged(i2);
                            }
                        }
                    }
                    i2 = i3;
                }
                return unit;
        }
    }
}
