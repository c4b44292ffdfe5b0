/*
 * Sends an invite edit and returns the resulting event id after refreshing that event's attendees.
 * It returns null when neither the multipart request nor the plain request yields a saved event
 * id.
 */
package co.pridalor.android.network.repositories

import app.chat.toFormParts
import app.event.ui.InviteRequestParams
import co.pridalor.android.extension.VideoSizeKt.nullIfWebUrl
import com.pridalor.core.network.Api
import java.io.File

/** Updates an invite, uploading a local image as multipart when there is one, else (or when that yields no event) sending the plain update. */
class InviteUpdateInfoCall(
    private val imageUrl: String?,
    private val isRecurring: Boolean?,
    private val params: HashMap<String, Any?>,
    private val repository: InviteRepository,
) {
    suspend operator fun invoke(): Long? {
        val filePath = nullIfWebUrl(imageUrl)
        // Both requests below use params, so the recurring update type is applied to it first.
        InviteRequestParams.instance.applyRecurringUpdateType(isRecurring, params)
        var eventId: Long? = null
        if (filePath != null) {
            val body = Api.createPart(File(filePath), "image_file")
            val json = Api.call {
                // Null values are dropped only for the form parts. The plain update sends params
                // as is.
                repository.inviteApi.updateInviteMultipartCopy(params.filterValues { it != null }.toFormParts(), body)
            }
            if (json != null) {
                eventId = repository.saveInvite(json)?.irlEvent?.eventId
            }
        }
        // This branch also runs when the upload returned nothing or its saved invite had no event
        // id, so a failed image upload falls back to an update without the image.
        if (eventId == null) {
            val json = Api.call { repository.inviteApi.updateInvite(params) } ?: return null
            eventId = repository.saveInvite(json)?.irlEvent?.eventId
        }
        // A missing id ends the call before the attendee refresh.
        val id = eventId ?: return null
        repository.refreshAttendees(id)
        return id
    }
}
