/*
 * Fills a people carousel from a shared LiveData picked by layoutMode: while attached to a
 * RecyclerView it observes FriendsLiveData when the mode is 3 and FriendsListLiveData otherwise,
 * and stops observing on detach. Each emission is cut with a limit of 48, diffed asynchronously
 * and reported to onItemsCountChange with its full size. Mode 3 also caps the rows shown at 8.
 * Each row is a Compose PersonCard whose callbacks pass the row's position to the listener, and
 * ids come from friend ids.
 */
package co.pridalor.android.view_objects.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.takeUpTo
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselListener
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.widget.components.explore.PersonCard
import com.pridalor.uimodel.PersonAction
import ui.common.ItemListAdapter
import ui.common.submitData
import kotlin.math.min
import app.ui.state.FriendsListLiveData
import app.ui.state.FriendsLiveData

/**
 * Adapter representing people carousel.
 * Internally use LiveData autowired to singleton that requires observeForever.
 * Hence, it should be able to detached.
 */
class PeopleCarouselAdapter(
    private val context: Context,
    private val listener: PeopleCarouselListener,
    private val layoutMode: Int,
    private val onItemsCountChange: ((Int) -> Unit)
) : ItemListAdapter<FriendItem, PeopleCarouselAdapter.Person>() {

    /**
     * Holds the RecyclerView between attach and detach; it is null before attach and after detach.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Returned from getDiffer so the base adapter works through this one differ.
     */
    private val differ = AsyncListDiffer(this, getDataHolder())
    override fun getDiffer(): AsyncListDiffer<FriendItem> {
        return differ
    }

    private val friendsObserver = object : Observer<List<FriendItem>> {
        override fun onChanged(friends: List<FriendItem>) {
            // The limit passed to takeUpTo is 8 × 6 = 48, but the count callback gets the
            // untrimmed size, so 100 friends still report 100.
            val slice = friends.takeUpTo(maxPreviewCount * 6)
            submitData(slice)
            onItemsCountChange(friends.size)
        }
    }

    /**
     * In mode 3 a list of 48 shows 8 rows and a list of 5 shows 5; other modes show every
     * submitted item.
     */
    override fun getItemCount() =
        if (layoutMode == 3) {
            min(super.getItemCount(), maxPreviewCount)
        } else {
            super.getItemCount()
        }

    /**
     * observeForever keeps the observer until it is removed, so attach and detach must stay
     * paired; because layoutMode is fixed, detach always removes from the same LiveData that
     * attach observed.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
        if (layoutMode == 3) {
            FriendsLiveData.getInstance().observeForever(friendsObserver)
        } else FriendsListLiveData.getInstance().observeForever(friendsObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
        if (layoutMode == 3) {
            FriendsLiveData.getInstance().removeObserver(friendsObserver)
        } else FriendsListLiveData.getInstance().removeObserver(friendsObserver)
    }

    override fun onBindViewHolder(
        holder: PeopleCarouselAdapter.Person,
        position: Int
    ) {
        holder.bind(getItem(position).friend)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Person {
        return Person(parent, listener, layoutMode)
    }

    /**
     * Stable ids are the friend ids, so two items with the same friend id would share an id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).friend.id
    }

    /**
     * Each holder gets its own new ComposeView; bindingAdapterPosition is read when a card
     * callback fires, so it reports the row's position at tap time, not at bind time.
     */
    inner class Person(
        parent: ViewGroup,
        private val listener: PeopleCarouselListener,
        private val layoutMode: Int
    ) : ComposeViewHolder<Friend>(
        ComposeView(parent.context)
    ) {

        @Composable
        override fun ViewHolder(input: Friend) {
            IRLTheme {
                PersonCard(
                    person = input,
                    onSelect = {
                        listener.onFriendClicked(bindingAdapterPosition, it)
                    },
                    actionButtonListener = {
                        listener.onPersonAction(bindingAdapterPosition, input, it)
                    },
                    onClickOption = {
                        listener.onPersonAction(bindingAdapterPosition, input, PersonAction.MORE_OPTIONS)
                    }
                )
            }
        }
    }

    companion object {
        const val maxPreviewCount = 8
    }

    /**
     * Runs at construction, before any RecyclerView can register as an observer, which
     * RecyclerView requires before stable ids can be turned on.
     */
    init {
        setHasStableIds(true)
    }
}
