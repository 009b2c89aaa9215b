/*
 * Holds a chat id, its last-viewed time and a group flag as an immutable value, with
 * field-by-field equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLastViewedEntity {
    public final String chatId;
    public final long lastViewedAt;
    public final boolean isGroup;

    public ChatLastViewedEntity(long j, String str, boolean z) {
        // A null chat id fails here with a NullPointerException, so equals and hashCode can safely
        // dereference chatId later.
        str.getClass();
        this.chatId = str;
        this.lastViewedAt = j;
        this.isGroup = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatLastViewedEntity)) {
            return false;
        }
        ChatLastViewedEntity chatLastViewedEntity = (ChatLastViewedEntity) obj;
        if (!Intrinsics.areEqual(this.chatId, chatLastViewedEntity.chatId)) {
            return false;
        }
        if (this.lastViewedAt != chatLastViewedEntity.lastViewedAt) {
            return false;
        }
        return this.isGroup == chatLastViewedEntity.isGroup;
    }

    public final int hashCode() {
        // Fields are mixed in declaration order with multiplier 31, so objects that are equal
        // under equals get the same hash.
        int combine = (this.chatId.hashCode() * 31 + Long.hashCode(this.lastViewedAt)) * 31;
        return Boolean.hashCode(this.isGroup) + combine;
    }

    public final String toString() {
        return "ChatLastViewedEntity(chatId=" + this.chatId + ", lastViewedAt=" + this.lastViewedAt + ", isGroup=" + this.isGroup + ")";
    }
}
