/*
 * Fetches metadata for objects referenced from chat items and records the result in local data
 * sources. The item overload of loadMetadata chooses a path by the item's type: group, event or
 * poll. The group and event paths set the item to LOADING before their network call and persist
 * what comes back. A thrown error is mapped to a NOT_FOUND or FAILED status, while cancellation is
 * rethrown. The URL overload fetches link metadata and saves it under the item id.
 */
package co.pridalor.android.features.chat

import api.ChatApi
import api.GroupsApi
import api.InvitesApi
import app.people.UserDataSource
import app.prefs.AppPreferences
import app.repository.ErrorExtensionsKt
import app.ui.items.ChatMetaDataItem
import app.util.LogUtils
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.chat.IRLLinkMetadata
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.network.Api
import com.pridalor.core.repository.MetadataNotFoundException
import invite.EventRepository
import kotlin.coroutines.cancellation.CancellationException

class ChatMetadataLoader(
    private val groupApi: GroupsApi,
    private val inviteApi: InvitesApi,
    private val chatApi: ChatApi,
    private val userDataSource: UserDataSource,
    private val cacheManager: AppPreferences,
    private val groupDataSource: GroupDataSource,
    private val inviteDataSource: EventRepository,
    private val chatDataSource: ChatDataSource,
) {
    /**
     * Returns true for every outcome that is not a cancellation, so callers learn success or
     * failure only through the status written via setChatMetadataStatus.
     */
    suspend fun loadMetadata(groupKey: String, item: ChatMetaDataItem, fetchPollData: suspend () -> Unit) : Boolean {

        try {

            when {
                IRLMessageMetadata.isGroup(item.type) -> {
                    fetchGroupInfo(groupKey, item)
                }
                IRLMessageMetadata.isEvent(item.type) -> {
                    fetchInviteInfo(groupKey, item)
                }
                IRLMessageMetadata.isPoll(item.type) -> {
                    fetchPollInfo(groupKey, item, fetchPollData)
                }
                else -> {
                    // Unrecognized item types are marked NONE with the final flag false, and no
                    // network call is made.
                    groupDataSource.setChatMetadataStatus(
                        item.itemId,
                        IRLMessageMetadata.ObjectFetchingStatus.NONE,
                        false)
                }
            }

            return true
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being logged and
            // recorded as a failed fetch.
            if (e is CancellationException) throw e
            LogUtils.error(TAG, "Failed to load ${item}. ${e.message ?: ""}", e)

            // Errors that isNotFound accepts are treated as final: they give NOT_FOUND with true.
            // Any other error gives FAILED with false; for example, a timeout yields FAILED,
            // false.
            val fetchFinal = ErrorExtensionsKt.isNotFound(e)

            val fetchingStatus = if (fetchFinal) IRLMessageMetadata.ObjectFetchingStatus.NOT_FOUND else IRLMessageMetadata.ObjectFetchingStatus.FAILED

            // The status is written only when it changes, so an item that keeps failing the same
            // way causes no repeated writes.
            if (item.fetchingStatus != fetchingStatus)
                groupDataSource.setChatMetadataStatus(item.itemId, fetchingStatus, fetchFinal)
        }

        return true
    }

    private suspend fun fetchPollInfo(
        groupKey: String,
        item: ChatMetaDataItem,
        fetchPollData: suspend () -> Unit
    ) {
        // For a muted channel, setChannelNickname is called with groupKey and itemId, and
        // fetchPollData is never invoked.
        if (chatDataSource.isChannelMuted(item.key)) {
            chatDataSource.setChannelNickname(groupKey, item.itemId)
        } else {
            fetchPollData()
        }
    }

    private suspend fun fetchInviteInfo(groupKey: String, item: ChatMetaDataItem) {

        val itemKey = item.key

        // LOADING is written only when it is not already the status, which avoids a redundant
        // write on a repeated load.
        if (item.fetchingStatus != IRLMessageMetadata.ObjectFetchingStatus.LOADING)
            groupDataSource.setChatMetadataStatus(item.itemId, IRLMessageMetadata.ObjectFetchingStatus.LOADING, false)

        // Fetch event
        val response = Api.call {
            inviteApi.getInviteByKeySync(itemKey, null)
        } ?: return

        // This point is reached only when Api.call returned a value; a null result returns above
        // and leaves the item in LOADING.
        if (userDataSource.isSignedIn())
            cacheManager.saveDownloadAttribution(itemKey, null)

        // A response without an event, or a null from saveEventByKey, throws
        // MetadataNotFoundException, which lands in the catch of loadMetadata.
        val event = response.event
            ?: throw MetadataNotFoundException(item.type, item.key)

        inviteDataSource.saveEventByKey(groupKey, event)
            ?: throw MetadataNotFoundException(item.type, item.key)
    }

    private suspend fun fetchGroupInfo(groupKey: String, item: ChatMetaDataItem) {

        val itemKey = item.key

        if (item.fetchingStatus != IRLMessageMetadata.ObjectFetchingStatus.LOADING)
            groupDataSource.setChatMetadataStatus(item.itemId, IRLMessageMetadata.ObjectFetchingStatus.LOADING, false)

        // Fetch group
        val response = Api.call {
            groupApi.getGroupByKey(itemKey, true)
        } ?: return

        if (userDataSource.isSignedIn())
            cacheManager.saveDownloadAttribution(itemKey, null)

        val group = response.group
            ?: throw MetadataNotFoundException(item.type, item.key)
        // The join status label from the response is converted and stored together with the group.
        val joinStatus = JoinStatus.Companion.fromLabel(response.joinStatus)

        groupDataSource.createOrUpdateGroupMetadata(group, groupKey, joinStatus)
    }

    /**
     * Returns false when url is null or any error is thrown. Returns true otherwise, including
     * when Api.call yields null and nothing is saved.
     */
    suspend fun loadMetadata(itemId: String, url: String?): Boolean {

        if (url == null)
            return false

        try {

            val response = Api.call {
                chatApi.getUrlMetadata(url)
            }

            if (response != null) {
                saveMetadata(itemId, response.metadata)
            }
        } catch (e: Throwable) {
            LogUtils.error(TAG, "Failed to load ${url}. ${e.message ?: ""}", e)
            return false
        }

        return true
    }

    private suspend fun saveMetadata(itemId: String, metadata: IRLLinkMetadata) {
        chatDataSource.saveLinkMetadata(itemId, metadata)
    }

    companion object {
        private val TAG = ChatMetadataLoader::class.java.simpleName
    }
}
