/*
 * Describes the calendar list section as a ScopeList: a sealed set of states that supply loading
 * placeholders and the icon and colour resources every calendar row renders with. Loading is a
 * parcelable singleton with an empty title and key, a zero user and the upcoming filter. Loaded
 * carries a real user id and key, plus a filter that can be reassigned after creation.
 */
package co.pridalor.android.features.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import co.pridalor.android.R
import com.pridalor.core.api.EventFilter
import com.pridalor.ui.compose.interop.PlaceHolderCalendarEventItem
import com.pridalor.ui.extentions.RenderScope
import com.pridalor.ui.lists.ScopeList
import kotlinx.parcelize.Parcelize

sealed class CalendarScope(
    override val title: String,
    open val userId: Long = 0,
    open val userKey: String = "",
    open val eventFilter: EventFilter,
    private val showsHeader: Boolean = false,
    isExpandable: Boolean = false
) : ScopeList(title, isExpandable, 10, showsHeader) {
    /**
     * This mirrors isExpandable, which defaults to false and is passed by neither subclass, so
     * both Loading and Loaded report themselves as disabled.
     */
    override val isEnabled: Boolean = isExpandable

    // Placeholder rows shown while the calendar events load
    @Composable
    override fun loadingView() {
        Column {
            repeat(10) {
                PlaceHolderCalendarEventItem()
            }
        }
    }

    /**
     * The position is ignored, so every row receives the identical set of drawable and colour
     * resources.
     */
    override fun renderScope(position: Int): RenderScope.CalendarRenderScope {
        return RenderScope.CalendarRenderScope(
            chatOnIcon = R.drawable.ic_event_chat_on,
            chatOffIcon = R.drawable.ic_event_chat_off,
            defaultColor = R.color.welnovel_placeholder_3,
            goingIcon = R.drawable.ic_event_going,
            interestedIcon = R.drawable.ic_event_interested_status,
            nextTimeIcon = R.drawable.ic_event_next_time_status,
            defaultEvent = R.drawable.ic_event_default_status
        )
    }

    @Parcelize
    object Loading : CalendarScope("",0, "", EventFilter.UPCOMING)

    @Parcelize
    data class Loaded(
        override val userId: Long,
        override val userKey: String,
        override var eventFilter: EventFilter
    ) : CalendarScope("", userId, userKey,eventFilter)

}
