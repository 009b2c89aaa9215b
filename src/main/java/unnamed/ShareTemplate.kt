package unnamed

import com.obvivel.momo.R

/** How a chat photo is rendered for sharing; [key] names the rendered image in the cache. */
enum class ShareTemplate(val key: String, val titleRes: Int, val descriptionRes: Int) {
    ORIGINAL("original", R.string.chat_photo_share_template_original_title, R.string.chat_photo_share_template_original_description),
    PHOTO_CARD("photo_card", R.string.chat_photo_share_template_photo_card_title, R.string.chat_photo_share_template_photo_card_description),
    TRANSPARENCY("transparency", R.string.chat_photo_share_template_transparency_title, R.string.chat_photo_share_template_transparency_description);

    companion object {
        @JvmField
        val all: List<ShareTemplate> = entries
    }
}
