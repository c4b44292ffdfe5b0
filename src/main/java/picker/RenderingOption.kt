/*
 * The adapter keeps its own list, which submitData replaces whole. It builds every row's ImageView
 * in code, and binding picks both the picture source and the tap action by the row's type.
 */
package picker

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.social.DataItem
import app.ui.items.UrlItem
import carousel.CarouselItemModel
import com.bumptech.glide.Glide
import selection.SelectionListener

/**
 * The photo sheet's row of pictures (PhotosBottomDialogFragment): suggested pictures by URL, or
 * the device's recent pictures when [isMedia]. A tap hands the picture to [listener]. Written from
 * its caller.
 */
class RenderingOption(
    private val context: Context,
    private val listener: SelectionListener,
    private val isMedia: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<DataItem>()

    fun submitData(data: List<DataItem>) {
        items.clear()
        items.addAll(data)
        // There is no diff, so every row is redrawn after each submit.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // dp become pixels here. At density 2.0 a media picture is 144 px with a 12 px gap after
        // it, and a URL picture is 192 px with a 16 px gap.
        val size = (context.resources.displayMetrics.density * if (isMedia) 72 else 96).toInt()
        val view = ImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 12 }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The holder keeps nothing but the view, so binding casts itemView back to ImageView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        when (val item = items[position]) {
            is UrlItem -> {
                Glide.with(view).load(item.url).into(view)
                view.setOnClickListener { listener.onUrlSelected(item.url) }
            }
            is CarouselItemModel -> {
                val uri = item.item?.contentUri
                Glide.with(view).load(uri).into(view)
                // A row without a content Uri still hands null to Glide, but tapping it does
                // nothing.
                view.setOnClickListener { uri?.let(listener::onUriSelected) }
            }
            else -> view.setOnClickListener(null)
        }
    }
}
