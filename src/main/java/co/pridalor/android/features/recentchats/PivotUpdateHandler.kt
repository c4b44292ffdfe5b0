/*
 * Handles a pivot-updated broadcast by stamping the matching chat object's last activity with the
 * current time and saving it through the repository. Each guard returns silently, so an unrelated
 * action, a missing or non-positive id, or an invalid object type changes nothing.
 */
package co.pridalor.android.features.recentchats

import android.content.Intent
import java.util.Date
import com.pridalor.core.extensions.isValidString

internal class PivotUpdateHandler(
    private val intent: Intent,
    private val viewModel: RecentChatsViewModel,
) {
    suspend operator fun invoke() {
        if ("com.pridalor.irl.ACTION_PIVOT_UPDATED" != intent.action) {
            return
        }
        val objectId = intent.getLongExtra("object_id", 0)
        if (objectId <= 0) {
            return
        }
        val objectType = intent.getStringExtra("object")
        if (!objectType.isValidString()) {
            return
        }

        val dataItem = viewModel.chatRepository.findChatObject(objectType, objectId)
        // Stops here when no object matches or it has no last activity.
        val la = dataItem?.lastChatActivity ?: return

        la.setUpdatedDate(Date())
        viewModel.chatRepository.updateLastChatActivity(la)
    }
}
