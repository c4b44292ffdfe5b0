/*
 * Holds the settings for opening or creating an invite and travels between screens as a
 * Parcelable. The view mode is stored as an Int ordinal and read back through the viewMode
 * property. Equality and hashing are written by hand because the generated data-class versions
 * compare the pollOptions and selectedUserIds arrays by reference. The hand-written versions
 * compare pollOptions by content and leave out the last four constructor fields.
 */
package co.pridalor.android.features.createinvite

import android.os.Parcelable
import com.pridalor.core.model.event.SuggestionPlan
import com.pridalor.uimodel.ViewMode
import kotlinx.parcelize.Parcelize
import mapping.viewModeOf
import java.util.Date

@Parcelize
data class InviteOption(
    var inviteId: Long? = null,
    var inviteKey: String? = null,
    private var viewmode: Int = ViewMode.CHAT.ordinal,
    var date: Date? = null,
    var selectedGroupId: Long? = null,
    var pollTitle: String? = null,
    var pollOptions: Array<String>? = null,
    var suggestionPlan: SuggestionPlan? = null,
    var suggestedInviteId: String? = null,
    var isInviteMore: Boolean = false,
    var showRecommendEvents: Boolean = false,
    var selectedUserIds: Array<Long>? = null,
    var singleBackNavigation: Boolean = false,
    var showToolbar: Boolean = true,
    var eventCreationFlow: EventCreationFlow = EventCreationFlow.DEFAULT
) : Parcelable {

    /**
     * Gets and sets the enum by converting to and from the stored viewmode ordinal, so the parcel
     * only ever carries the Int.
     */
    var viewMode: ViewMode
        get() = viewModeOf(viewmode)
        set(value) {
            viewmode = value.ordinal
        }

    // Equality and hash cover the fields up to showRecommendEvents only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so a subclass instance is never equal to a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as InviteOption

        if (inviteId != other.inviteId) return false
        if (inviteKey != other.inviteKey) return false
        if (viewmode != other.viewmode) return false
        if (date != other.date) return false
        if (selectedGroupId != other.selectedGroupId) return false
        if (pollTitle != other.pollTitle) return false
        val options = pollOptions
        // A null array equals only another null array, and two non-null arrays must match element
        // by element.
        if (options != null) {
            val otherOptions = other.pollOptions ?: return false
            if (!options.contentEquals(otherOptions)) return false
        } else if (other.pollOptions != null) return false
        if (suggestionPlan != other.suggestionPlan) return false
        if (suggestedInviteId != other.suggestedInviteId) return false
        if (isInviteMore != other.isInviteMore) return false
        return showRecommendEvents == other.showRecommendEvents
    }

    override fun hashCode(): Int {
        // Hashing is done in a Long that may wrap silently and is cut to its low 32 bits at the
        // end. With a null inviteId the seed is 0, and an empty inviteKey then adds 31 * 0 + 0.
        var result: Long = inviteId ?: 0L
        result = 31 * result + (inviteKey?.hashCode() ?: 0)
        result = 31 * result + viewmode
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (selectedGroupId ?: 0L)
        result = 31 * result + (pollTitle?.hashCode() ?: 0)
        // Uses contentHashCode to pair with the contentEquals check, so arrays with equal contents
        // give the same hash.
        result = 31 * result + (pollOptions?.contentHashCode() ?: 0)
        result = 31 * result + (suggestionPlan?.hashCode() ?: 0)
        result = 31 * result + (suggestedInviteId?.hashCode() ?: 0)
        result = 31 * result + isInviteMore.hashCode()
        result = 31 * result + showRecommendEvents.hashCode()
        return result.toInt()
    }
}
