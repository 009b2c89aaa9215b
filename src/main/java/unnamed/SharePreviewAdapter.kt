/*
 * Pages through rendered share bitmaps, one full-size ImageView each. submit swaps in the whole
 * list and rebinds every row with notifyDataSetChanged, since there is no diffing.
 */
package unnamed

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The rendered share images, one page each. */
class SharePreviewAdapter(private val kind: Int) : RecyclerView.Adapter<SharePreviewAdapter.PreviewViewHolder>() {
    private var previews: List<Bitmap> = emptyList()

    class PreviewViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun submit(list: List<Bitmap>) {
        previews = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = previews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder =
        PreviewViewHolder(ImageView(parent.context).apply {
            // Each image fills the page both ways, and FIT_CENTER scales the whole bitmap inside
            // it while keeping its aspect ratio.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        holder.image.setImageBitmap(previews[position])
    }
}
