/*
 * Renders a mixed people list in a RecyclerView. Each item's class, and for friend rows the
 * numeric scope type, selects an enum view type whose ordinal onCreateViewHolder uses to build the
 * matching holder, and onBindViewHolder then dispatches on the holder's class. Friend rows get an
 * action template from the scope type, the header row is a search field feeding onQueryChanged,
 * and permission and tile rows share onHeaderClick. Row data comes from an AsyncListDiffer built
 * on the inherited dataHolder callback.
 */
package co.pridalor.android.features.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InviteFriendHeaderBinding
import app.social.DataItem
import app.ui.PersonActionHandler
import app.ui.adapters.ItemListViewHolder2
import app.ui.items.HeaderItem
import app.ui.items.LoadMorePlaceholder
import app.ui.items.TileItem
import co.pridalor.android.features.chat.messages.TileItemViewHolder
import co.pridalor.android.permission.domain.entities.PermissionItem
import co.pridalor.android.view_objects.GrantPermissionViewHolder
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.viewholder.PersonTitleStyle
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.ui.viewholder.SuggestedFriendViewHolder
import com.pridalor.uimodel.ActionTemplate
import people.GeneralizedPerson
import ui.common.ItemListAdapter

class PeopleAdapter(
    private val personListener: PersonActionHandler,
    private val scope: PeopleViewModelScope,
    private val currentUserId: Long,
    private val removable: Boolean,
    private val renderingOption: PersonTitleStyle,
    private val onHeaderClick: (() -> Unit)?,
    private val onQueryChanged: ((String) -> Unit)?
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    init {
        // Stable ids are turned off only for scope type 5
        setHasStableIds(scope.type != 5)
    }

    /**
     * Picks the action button for a person row from the scope type. Types 2, 3, 5 and 6 keep the
     * person's own template and type 4 always unblocks. Any other type, for example 1, shows
     * FRIENDS when the person is not being followed and FOLLOW otherwise.
     */
    private fun bindPerson(holder: PersonViewHolder?, item: FriendItem) {
        val generalizedPerson = GeneralizedPerson.from(item, currentUserId)
        val actionTemplate = when (scope.type) {
            2,
            3 -> {
                generalizedPerson.actionTemplate
            }
            4 -> {
                ActionTemplate.UNBLOCK
            }
            5,
            6 -> {
                generalizedPerson.actionTemplate
            }
            else -> {
                if (!generalizedPerson.isFollowing) ActionTemplate.FRIENDS else ActionTemplate.FOLLOW
            }
        }

        // The remove option is attached to every person row only when the adapter was built as
        // removable.
        val options = if (removable) PersonViewHolder.Companion.Option.REMOVE else null
        holder?.bind(generalizedPerson,
            actionTemplate,
            options
        )
    }

    /**
     * Friend rows use the friend's id, so the same person keeps its id across list updates.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        if (item is FriendItem) {
            return item.friend.id
        }
        // Every other row falls back to the item's hashCode, so its id depends on how that item
        // class defines hashing.
        return item.hashCode().toLong()
    }

    /**
     * Any item class not listed here throws, so a new row kind needs a branch here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val viewType = item.run {
            when (this) {
                // Scope types 2 and 3 show friends as suggestion cards
                is FriendItem -> when (scope.type) {
                    2,
                    3 -> Type.TYPE_SUGGESTED_PERSON
                    else -> Type.TYPE_PERSON
                }
                is HeaderItem -> Type.TYPE_HEADER
                is PermissionItem -> Type.TYPE_CONTACT_SYNC
                is TileItem -> Type.TYPE_TILE_ITEM
                is LoadMorePlaceholder -> Type.TYPE_PLACEHOLDER
                else -> throw IllegalStateException("Unsupported view type")
            }
        }
        // The ordinal is what RecyclerView hands back to onCreateViewHolder, which compares it
        // against the same enum's ordinals.
        return viewType.ordinal
    }

    /**
     * Holder classes not listed here are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SuggestedFriendViewHolder -> {
                // The hard cast holds because this holder is created only for friend items.
                holder.bind((item as FriendItem).friend)
            }
            is PersonViewHolder -> {
                bindPerson(holder, item as FriendItem)
            }
            is SearchViewHolder -> {
                // The header row binds no item data. It only wires the search field, replacing any
                // listener set on an earlier bind.
                holder.bindSearchListener(onQueryChanged)
            }
            is GrantPermissionViewHolder -> {
                // The safe casts pass null to the holder if the item is not of the expected class.
                holder.bind(item as? PermissionItem) { onHeaderClick?.invoke() }
            }
            is TileItemViewHolder -> {
                holder.bindWithCallback(item as? TileItem) { onHeaderClick?.invoke() }
            }
            is ItemListViewHolder2 -> {
                holder.bind(item as LoadMorePlaceholder)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.TYPE_SUGGESTED_PERSON.ordinal -> {
                SuggestedFriendViewHolder(parent, currentUserId, personListener)
            }
            Type.TYPE_PERSON.ordinal -> {
                PersonViewHolder.create(parent, personListener, renderingOption)
            }
            Type.TYPE_HEADER.ordinal -> {
                SearchViewHolder.create(parent)
            }
            Type.TYPE_CONTACT_SYNC.ordinal -> {
                GrantPermissionViewHolder.create(parent.context,
                    parent,
                    scope
                )
            }
            Type.TYPE_TILE_ITEM.ordinal -> {
                TileItemViewHolder.create(parent.context,
                    parent
                )
            }
            Type.TYPE_PLACEHOLDER.ordinal -> {
                ItemListViewHolder2.Companion.create(parent.context,
                    parent
                )
            }
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    /**
     * The adapter's item callback (dataHolder) decides which rows changed when a new list is submitted.
     */
    private val differ = AsyncListDiffer(this, dataHolder)
    /**
     * Always returns the one differ created with the adapter, so every submitted list goes through
     * the same instance.
     */
    override fun getDiffer(): AsyncListDiffer<DataItem> {
        return differ
    }

    private class SearchViewHolder constructor(private val binding: InviteFriendHeaderBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindSearchListener(onQueryChanged: ((String) -> Unit)?) {
            binding.searchView.setOnQueryTextListener(SearchQueryListener(onQueryChanged, this))
        }

        /**
         * Forwards the query text on every keystroke and again on submit, so the caller may
         * receive the same text twice.
         */
        private class SearchQueryListener(
            private val onQueryChanged: ((String) -> Unit)?,
            private val holder: SearchViewHolder
        ): SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                onQueryChanged?.invoke(query)
                // On submit the search field also loses focus.
                holder.binding.searchView.clearFocus()
                // Returning true tells the SearchView the listener has handled the event.
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                onQueryChanged?.invoke(query)
                return true
            }

        }

        companion object {
            fun create(parent: ViewGroup) : SearchViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = InviteFriendHeaderBinding.inflate(inflater, parent, false)
                return SearchViewHolder(binding)
            }
        }
    }

    private enum class Type {
        TYPE_PERSON,
        TYPE_HEADER,
        TYPE_CONTACT_SYNC,
        TYPE_TILE_ITEM,
        TYPE_PLACEHOLDER,
        TYPE_SUGGESTED_PERSON
    }
}
