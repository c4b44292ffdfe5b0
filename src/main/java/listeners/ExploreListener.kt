package listeners

import app.social.DataItem
import app.ui.items.InviteItem
import co.pridalor.android.explore.domain.entities.SearchSection
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.uimodel.PersonAction

/** What a search result row reports: its binding, taps on it and a person row's actions. */
interface ExploreListener {
    fun onItemBound(item: DataItem)

    fun onGroupClick(group: GroupItem)

    fun onEventClick(event: InviteItem)

    fun onItemClick(user: FriendItem)

    fun onPersonAction(personAction: PersonAction, item: FriendItem)

    fun onSectionClick(tab: SearchSection)
}
