package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment

/** Marks the dot of the shown share template. */
class PreviewPageChangeCallback(private val fragment: ChatPhotoShareFragment, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.selectDot(position)
    }
}
