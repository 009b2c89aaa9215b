/*
 * Holds suspend helpers that count two terms through the chat DAO, run one interceptor against a
 * shared completion, and load a Picture into an ImageView. loadPicture builds the picture on
 * Dispatchers.Default and caches non-null results by URL in LingoSvgCache. It then touches the
 * view only if the view's token tag still matches, so a view reused for another item is not
 * overwritten.
 */
package unnamed

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.obvivel.momo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal class LingoSvgLoader {

    suspend fun LingoSvgLoader.loadIndexes(
        repository: ChatGroupSender,
        spanishTerm: String,
        englishTerm: String
    ): Pair<Int, Int> {
        val termsDao: ChatDao = repository.database.chatDao()
        // The Spanish count uses the DAO fetched above, while the English count fetches the DAO
        // again.
        val spanishIndex = termsDao.count(spanishTerm)
        val englishIndex = repository.database.chatDao().count(englishTerm)
        return Pair(
            spanishIndex,
            englishIndex
        )
    }

    suspend fun LingoSvgLoader.intercept(
        top: Array<Interceptor>,
        topHandler: Int,
        size: AtomicInteger,
        bottom: Completion,
    ) {
        // The finally block runs even if intercept throws, so a failing interceptor still counts
        // down. With size at 3 and three calls, only the third to finish sees 0.
        try {
            top[topHandler].intercept(InterceptorCallback(bottom, topHandler))
        } finally {
            // The last one to finish closes the shared completion
            if (size.decrementAndGet() == 0) bottom.close(null)
        }
    }

    suspend fun loadPicture(
        viewTokenEnclosure: ImageView,
        viewTokenPlaceholder: Int,
        deduplicationToken: File,
        url: String,
    ) {
        // A null result means no picture, and the cast accepts that null without throwing.
        val picture = SuspendLambdaWrapper(
            deduplicationToken,
            url
        ).let { wrapper -> withContext(Dispatchers.Default) { wrapper() } } as Picture?
        picture?.let {
            // Failed loads are not cached, so a later call for the same URL tries again.
            LingoSvgCache.pictures[url] = picture
        }

        // Only update the view if it still shows the same token
        viewTokenEnclosure.getTag(R.id.lingo_svg_token).let { globalLayoutToken ->
            if (globalLayoutToken == viewTokenPlaceholder) {
                // A null picture shows the placeholder drawable, while a mismatched tag leaves the
                // view as it is.
                picture?.let { viewTokenEnclosure.setImageDrawable(PictureDrawable(it)) }
                    ?: viewTokenEnclosure.setImageResource(
                        R.drawable.ic_lingo_word_placeholder
                    )
            }
        }
    }
}
