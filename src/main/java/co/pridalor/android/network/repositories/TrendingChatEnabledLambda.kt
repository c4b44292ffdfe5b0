/*
 * Decides whether trending chat is on for one chat by combining a config switch with the settings
 * of that chat's group.
 */
package co.pridalor.android.network.repositories

import kotlin.jvm.internal.Ref

internal class TrendingChatEnabledLambda (
    private val repository: ChatRepository,
    private val chatId: String
    ){
    // Enabled only for first-layer rooms whose group is public and open to join
    suspend fun invoke(): Boolean {
        // Starts false, so any path that never sets it reports disabled.
        val isChatEnabled = Ref.BooleanRef()
        val isTrendingChatEnabled = repository.chatConfig.isTrendingChatEnabled()
        if (!isTrendingChatEnabled) return isChatEnabled.element
        // Resolves the chat to its group id and layer. The layer is converted to Int before it is
        // compared with 1.
        val (groupId, groupLayer) = repository.getTrendingRoomPair(chatId)
        if (groupLayer.toInt() == 1) {
            // An unknown group leaves the answer false.
            repository.groupDataSource.findIrlGroup(groupId)?.let {
                isChatEnabled.element = it.isPublic && !it.isRequestToJoin
            }
        }
        return isChatEnabled.element
    }

}
