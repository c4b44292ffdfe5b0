/*
 * Renders one horizontal carousel of people with a title and a "view all" button, and reports taps
 * back through a PeopleCarouselListener. The spacing decoration is added once, when the holder is
 * created. bindData rebuilds the layout manager, adapter and scroll listener on every bind. A
 * recycled holder therefore carries nothing over from its previous section, except title or button
 * text left in place when null is passed. The adapter's item-count callback drives the "view all"
 * visibility, and the last-item listener looks people up in the adapter's current list.
 */
package co.pridalor.android.view_objects.viewholder.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.view_objects.adapters.PeopleCarouselAdapter
import app.databinding.PeopleCarouselBinding
import app.ui.lists.ItemSpacingDecoration
import app.ui.addLastItemListener
import co.pridalor.android.R

class PeopleCarouselViewHolder(
    private val context: Context,
    private val binding: PeopleCarouselBinding,
    val type: Int,
    val listener: PeopleCarouselListener
) : RecyclerView.ViewHolder(binding.root) {
    private var adapter: PeopleCarouselAdapter? = null
    init {
        // Runs once per holder, so rebinding never stacks extra spacing decorations.
        recyclerView.addItemDecoration(ItemSpacingDecoration(context, R.dimen.defaultSpacing))
    }

    fun bindData(
        section: String? = null,
        recycledViewPool: RecyclerView.RecycledViewPool? = null,
        viewAllText: String? = null
    ) {
        // A null section leaves the previous title in place, and the click handler below still
        // passes that null on to the listener.
        section?.let { it ->
            binding.titleText.text = it
        }

        viewAllText?.let {
            binding.viewAllButton.text = viewAllText
        }


        binding.viewAllButton.setOnClickListener {
            listener.onSectionClicked(type, section)
        }

        binding.friendsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // A new adapter is made on every bind. With type 3 and 5 people, the callback sets the
        // button INVISIBLE, which keeps its layout space. With 8 or more people, or with any other
        // type, the button is VISIBLE.
        adapter =
            PeopleCarouselAdapter(context, listener, type) { itemCount ->
                // Type 3 carousels hide "view all" while they show fewer than 8 people
                binding.viewAllButton.visibility =
                    if (type == 3 && itemCount < 8) View.INVISIBLE else View.VISIBLE
            }

        recycledViewPool?.let {
            binding.friendsRecyclerView.setRecycledViewPool(it)
        }

        binding.friendsRecyclerView.adapter = adapter

        // With no adapter the lookup runs on an empty list, so no item is reported.
        // An earlier bind's listener is dropped first, or each rebind reports the last item once more.
        recyclerView.clearOnScrollListeners()
        recyclerView.addLastItemListener {
            (adapter?.differ?.currentList ?: emptyList())
                .getOrNull(it)?.let { item -> listener.onFriendClicked(it, item.friend) }
        }
    }

    val recyclerView: RecyclerView
        get() = binding.friendsRecyclerView

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup,
            type: Int,
            listener: PeopleCarouselListener
        ): PeopleCarouselViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = PeopleCarouselBinding.inflate(inflater, parent, false)
            return PeopleCarouselViewHolder(context, binding, type, listener)
        }
    }
}
