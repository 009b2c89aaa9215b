/*
 * Immutable value type pairing a category name and a header icon id with a list of emoji data,
 * with field-based equality, hashing and a readable toString. Construction rejects a null name.
 */
package unnamed;

import java.util.List;

/**
 * A named emoji category with its header icon id and emoji data list.
 */
public final class EmojiDataCategory {
    public final int headerIconId;
    public final String categoryName;
    public final List emojiDataList;

    public EmojiDataCategory(int headerIconId, String categoryName, List emojiDataList) {
        categoryName.getClass(); // throws NullPointerException when null

        this.headerIconId = headerIconId;
        this.categoryName = categoryName;
        this.emojiDataList = emojiDataList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Equal only when the other object is an EmojiDataCategory with the same icon id, names
        // that pass the fh2.a check, and equal lists.
        if (!(o instanceof EmojiDataCategory) || this.headerIconId != ((EmojiDataCategory) o).headerIconId || !fh2.a(this.categoryName, ((EmojiDataCategory) o).categoryName) || !this.emojiDataList.equals(((EmojiDataCategory) o).emojiDataList)) {
             return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.headerIconId);

        // The running value is multiplied by 31 before the name is mixed in, so the icon id and
        // the name weigh differently.
        result = 31 * result;
        result = HashUtil.combine(result, 31, this.categoryName);
        // The list's hash is added last, on top of the value built from the icon id and name.
        return this.emojiDataList.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "EmojiDataCategory(headerIconId=" + this.headerIconId + ", categoryName=" + this.categoryName + ", emojiDataList=" + this.emojiDataList + ")";
    }
}
