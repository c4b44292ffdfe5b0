/*
 * Binds one expandable row of suggested groups: a list of groups, an explore link and an arrow
 * that shows or hides the list. bindWithPayloads is the entry point. When the payloads carry a
 * GROUPS change, only the list data is refreshed; any other bind runs the full setup through
 * bindContent. The animating flag is shared by the arrow's click handler and the end callbacks of
 * both animations, so taps are ignored until an animation finishes.
 */
package co.pridalor.android.features.group.suggested

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.onboarding.joingroup.SimpleJoinAGroupListAdapter
import co.pridalor.ui.compose.utils.withMdcTheme
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.extentions.isVisible as isShownOnScreen
import com.pridalor.ui.extentions.setVisible as setAnimated
import com.pridalor.ui.extentions.startAnimation as animateView
import com.pridalor.ui.widget.dataitem.ExploreLinkItem
import app.databinding.PeltaTraBinding
import peltatra.PeltaTraExpandableItem

class SuggestedGroupExpandableViewHolder(
    private val context: Context,
    val binding: PeltaTraBinding,
) : RecyclerView.ViewHolder(binding.root) {

    // Ignores expand/collapse clicks while an animation is running.
    @Volatile private var animating: Boolean = false

    companion object {
        fun create(context: Context, parent: ViewGroup): SuggestedGroupExpandableViewHolder {
            // Inflated with attachToParent false, because RecyclerView attaches item views itself.
            val binding = PeltaTraBinding.inflate(LayoutInflater.from(context), parent, false)
            return SuggestedGroupExpandableViewHolder(context, binding)
        }
    }

    private fun bindContent(
        item: PeltaTraExpandableItem,
        onGroupClickListener: (item: GroupItem) -> Unit,
        onJoinClickListener: (item: GroupItem) -> Unit,
        onGoToExploreListener: () -> Unit,
    ) {
        with(binding) {
            // Stops the shimmer placeholder once real content is bound.
            shimmer.hideShimmer()
            bindExploreLink(onGoToExploreListener)
            bindRecyclerView(item, onGroupClickListener, onJoinClickListener)
            initExpandToggle()
        }
    }

    private fun bindExploreLink(onGoToExploreListener: () -> Unit) {
        binding.exploreLink.withMdcTheme {
            ExploreLinkItem { onGoToExploreListener() }
        }
    }

    fun initExpandToggle() {
        with(binding) {
            // Reset on every bind, since a recycled holder may have been rebound in the middle of
            // an animation and would otherwise ignore every tap.
            animating = false
            imgExpand.setOnClickListener {
                if (!animating) {
                    animating = true
                    // The current visibility is passed as-is for the arrow but negated for the
                    // list. For a visible list, the arrow rotates anticlockwise and the list gets
                    // expanded=false, so it slides up and is hidden.
                    animateCarrot(recyclerView.isShownOnScreen())
                    animateRecyclerView(!recyclerView.isShownOnScreen())
                }
            }
            // When the list is already visible at bind time, the arrow is turned with zero
            // duration so it matches the expanded state without animating.
            if (recyclerView.isShownOnScreen()) {
                imgExpand.animateView(R.anim.rotate_half_clockwise, duration = 0L)
            }
        }
    }

    fun bindRecyclerView(
        item: PeltaTraExpandableItem,
        onGroupClickListener: (item: GroupItem) -> Unit,
        onJoinClickListener: (item: GroupItem) -> Unit,
    ) {
        with(binding) {
            animating = false
            // The layout manager and adapter are created only on the first bind of this holder.
            // Later binds reuse them and only push new groups, so only the listeners given on that
            // first bind reach the adapter.
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter =
                    SimpleJoinAGroupListAdapter(context, onGroupClickListener, onJoinClickListener)
            }
            (recyclerView.adapter as? SimpleJoinAGroupListAdapter)?.setData(item.groups) {}
        }
    }

    private fun animateCarrot(expanded: Boolean) {
        // Clears animating when the rotation ends, alongside the list animation's own end
        // callback.
        binding.imgExpand.animateView(if (!expanded) R.anim.rotate_half_clockwise else R.anim.rotate_half_anti_clockwise, doOnEnd = { animating = false })
    }

    private fun animateRecyclerView(expanded: Boolean) {
        binding.recyclerView.animateView(
            animRes = if (!expanded) R.anim.slide_up_to_top_value else R.anim.slide_down_from_top_value,
            startOffset = 0L,
            interpolator = if (!expanded) AccelerateDecelerateInterpolator() else null,
            doOnStart = { if (expanded) {
                binding.recyclerView.setAnimated(expanded) } },
            doOnEnd = { if (!expanded) {
                binding.recyclerView.setAnimated(expanded) }
                animating = false
            }
        )
    }

    fun bindWithPayloads(
        item: PeltaTraExpandableItem,
        payloads: List<Any>,
        onGroupClickListener: (item: GroupItem) -> Unit,
        onJoinClickListener: (item: GroupItem) -> Unit,
        onGoToExploreListener: () -> Unit,
    ) {
        // Flattens the payloads: each payload that is a List adds its SuggestedGroupChange
        // entries, and duplicates are dropped. Payloads of [[GROUPS],[GROUPS]] give [GROUPS], so
        // the list is rebound once.
        val changeList: MutableList<SuggestedGroupChange> = mutableListOf()
        payloads.forEach {
            if (it is List<*>) {
                it.forEach { change ->
                    if (change is SuggestedGroupChange
                        && !changeList.contains(change)
                    ) {
                        changeList.add(change)
                    }
                }
            }
        }
        // Empty payloads, or payloads with no SuggestedGroupChange inside a list, fall through to
        // the full bind.
        if (changeList.isNotEmpty()) {
            changeList.forEach { change ->
                when (change) {
                    SuggestedGroupChange.GROUPS -> {
                        bindRecyclerView(item, onGroupClickListener, onJoinClickListener)
                    }
                    else -> {}
                }
            }
        } else {
            bindContent(item, onGroupClickListener, onJoinClickListener, onGoToExploreListener)
        }
    }

}
