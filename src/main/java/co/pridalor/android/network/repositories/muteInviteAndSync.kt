package co.pridalor.android.network.repositories

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.model2.ChatRequestMapper
import app.chat.sendPivotUpdated
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.core.network.Api
import java.util.Date

internal suspend fun muteInviteAndSync(
  repository: ChatRepository,
  inviteId: Long,
  expiry: Date?,
  sendPush: Boolean?
) {
  val params = ChatRequestMapper.muteInviteParams(inviteId, expiry, sendPush)
  // A null result from Api.call returns here, so nothing is saved or broadcast.
  val response = Api.call { muteInviteRequest(repository, params) } ?: return

  try {
    // A failed save, including a model that is not an EventJson, is only logged; the broadcast
    // still goes out.
    repository.getEventRepository().saveEventJson(response.model as EventJson)
  } catch (e: Throwable) {
    LogUtils.error("ChatRepository", e.message, e)
  }

  val broadcastManager = LocalBroadcastManager.getInstance(repository.appContext)
  sendPivotUpdated(broadcastManager, "invite", inviteId)
}
