/*
 * Shows two row kinds in one list. The view type is chosen per item, and each holder gets the
 * listener once when it is created. Binding then gives only the media rows their item and selected
 * flag, and the list content comes through the differ handed to the base adapter.
 */
package carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarouselPreviewMediaBinding
import app.databinding.PreviewMediaAddMoreItemBinding
import app.social.DataItem
import ui.common.ItemListAdapter

/**
 * A media preview's carousel: the picked media (CarouselItemModel, bound with its selected flag and
 * the [listener]) and the add-more tile (PlaceholderItemModel) after them. Written from its caller
 * (CarouselPreviewMediaFragment).
 */
class CarouselAdapter(
    private val context: Context,
    private val listener: CarouselActionListener,
) : ItemListAdapter<DataItem, CarouselAdapter.Holder>() {
    private val differ = AsyncListDiffer(this, getDataHolder())

    override fun getDiffer(): AsyncListDiffer<DataItem> = differ

    /**
     * Any item that is not the placeholder is treated as media, which is what lets
     * onBindViewHolder cast it to CarouselItemModel.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is PlaceholderItemModel) ADD_MORE else MEDIA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(context)
        return Holder(
            if (viewType == ADD_MORE) {
                PreviewMediaAddMoreItemBinding.inflate(inflater, parent, false).apply { setViewModel(listener) }
            } else {
                CarouselPreviewMediaBinding.inflate(inflater, parent, false).apply { setMediaInfo(listener) }
            },
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.binding as? CarouselPreviewMediaBinding)?.run {
            val item = getItem(position) as CarouselItemModel
            setMedia(item)
            setFlag(item.isSelected)
        }
        // Binds at once rather than on the next frame, so a recycled row does not briefly draw the
        // previous item.
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val MEDIA = 0
        const val ADD_MORE = 1
    }
}
