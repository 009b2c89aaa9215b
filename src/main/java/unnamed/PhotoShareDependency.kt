package unnamed

import android.content.Context
import android.content.Intent

/** Whether Instagram can take a photo as a story on this phone. */
class PhotoShareDependency {
    fun canShare(context: Context): Boolean =
        Intent(INSTAGRAM_STORY_ACTION).resolveActivity(context.packageManager) != null

    companion object {
        const val INSTAGRAM_STORY_ACTION = "com.instagram.share.ADD_TO_STORY"
    }
}
