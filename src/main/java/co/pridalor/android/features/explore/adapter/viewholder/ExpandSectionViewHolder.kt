/*
 * Binds one expandable explore section into a row: a title and an action button that report the
 * section through optional callbacks, plus a horizontal nested list filled by its own
 * ExploreAdapter. Call bind first, because updateSection only refreshes an ExploreAdapter that is
 * already on the nested list. An optional shared RecycledViewPool lets nested lists in different
 * rows reuse item views.
 */
package co.pridalor.android.features.explore.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridalor.core.model.explore.LegacyExploreSection
import app.databinding.ExploreSectionInvitesItemBinding
import app.explore.adapter.ExploreAdapter
import app.ui.items.ExploreSectionExpandItem
import app.ui.friends.FriendActionListener
import app.ui.friends.OnItemActionListener
import app.chat.getOrNull
import app.ui.ItemUpdateListener
import app.ui.addLastItemListener
import ui.common.setDebouncedClickListener

class ExpandSectionViewHolder(
  private val context: Context,
  private val binding: ExploreSectionInvitesItemBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
    item: ExploreSectionExpandItem,
    sectionListener: FriendActionListener,
    groupListener: OnItemActionListener? = null,
    recycledViewPool: RecyclerView.RecycledViewPool? = null,
    onHeaderClick: ((section: LegacyExploreSection) -> Unit)? = null,
    onActionClick: ((section: LegacyExploreSection) -> Unit)? = null,
    itemUpdateListener: ItemUpdateListener? = null,
  ) {
    binding.setSection(item.legacyExploreSection)
    binding.titleText.setDebouncedClickListener {
      onHeaderClick?.invoke(item.legacyExploreSection)
    }
    binding.setLabel(item.headerAction)
    binding.actionButton.setDebouncedClickListener {
      onActionClick?.invoke(item.legacyExploreSection)
    }

    // A new adapter is built on every bind, so nothing from a previous binding of this recycled
    // holder carries over.
    val sectionAdapter = ExploreAdapter(
      context = context,
      onClickExplorePlanListener = sectionListener,
      groupListener = groupListener,
      onClickSectionListener = onHeaderClick,
    )

    val recyclerView = binding.sectionList
    // With no pool passed, the nested list keeps its own default pool.
    recycledViewPool?.let { recyclerView.setRecycledViewPool(it) }
    recyclerView.layoutManager = LinearLayoutManager(
      recyclerView.context,
      LinearLayoutManager.HORIZONTAL,
      false
    )
    recyclerView.adapter = sectionAdapter
    sectionAdapter.submitItems(item.items)

    // The lambda captures the item passed to bind, so after updateSection the index is still
    // looked up in that earlier list. An index past its end does nothing.
    binding.sectionList.addLastItemListener { index ->
      item.items.getOrNull(index)?.let { item ->
        itemUpdateListener?.onItemUpdated(index, item)
      }
    }
  }

  /**
   * This reuses the adapter installed by bind. If another adapter type is on the list, only the
   * label changes.
   */
  fun updateSection(item: ExploreSectionExpandItem) {
    binding.setLabel(item.headerAction)
    (binding.sectionList.adapter as? ExploreAdapter)?.submitItems(item.items)
  }

  companion object {
    fun create(context: Context, parent: ViewGroup): ExpandSectionViewHolder {
      val inflater = LayoutInflater.from(context)
      // attachToRoot is false because RecyclerView adds the row view itself.
      val binding = ExploreSectionInvitesItemBinding.inflate(inflater, parent, false)
      return ExpandSectionViewHolder(context, binding)
    }
  }
}
