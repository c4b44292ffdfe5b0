package adapters

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.social.DataItem
import carousel.CarouselItemModel
import co.pridalor.android.features.chat.media.adapter.viewholder.PreviewMediaItemFragment
import co.pridalor.android.features.createinvite.VideoDetailsFragment
import media.ChatMedia

/**
 * The media preview's pages: one PreviewMediaItemFragment a picture, a picked one
 * (CarouselItemModel) by its picker item, a chat's (ChatMedia) by its URL; a video plays in a
 * VideoDetailsFragment. Written from its caller
 * (PreviewMediaFragment).
 */
class PreviewMediaAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val differ = AsyncListDiffer(
        this,
        object : DiffUtil.ItemCallback<DataItem>() {
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem.isSameAs(newItem)

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem.hasSameContent(newItem)
        },
    )

    /** Shows [items]; [commitCallback] runs once the pages are updated. */
    fun submitList(items: List<DataItem>, commitCallback: Runnable) = differ.submitList(items, commitCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun createFragment(position: Int): Fragment =
        when (val item = differ.currentList[position]) {
            is CarouselItemModel -> item.item?.let {
                if (it.isVideo) VideoDetailsFragment.newInstanceFromUri(it.contentUri) else PreviewMediaItemFragment.createForItem(it)
            } ?: PreviewMediaItemFragment.createForUrl(null)
            is ChatMedia -> if (item.isVideo) VideoDetailsFragment.newInstanceFromUrl(item.url) else PreviewMediaItemFragment.createForUrl(item.url)
            else -> PreviewMediaItemFragment.createForUrl(null)
        }
}
