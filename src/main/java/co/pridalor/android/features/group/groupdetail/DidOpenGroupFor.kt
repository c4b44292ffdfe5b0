package co.pridalor.android.features.group.groupdetail

import app.util.LogUtils

/**
 * Only group and direct-message scopes are handled; any other scope does nothing.
 */
private suspend fun GroupDetailViewModel.didOpenGroupFor(
    scope: GroupDetailScope,
) {
    if (scope is GroupDetailScope.GroupScope) {
        try {
            groupRepository.observeGroupScope(scope)
        } catch (error: Throwable) {
            LogUtils.error(GroupDetailViewModel.TAG, "didOpenGroup", error)
            // Assigning value directly must happen on the main thread.
            errorLiveData.value = error
        }
    } else if (scope is GroupDetailScope.DirectMessageScope) {
        try {
            directMessagesRepository.didOpenDirectMessage(scope.directMessageId)
        } catch (error: Throwable) {
            LogUtils.error(GroupDetailViewModel.TAG, "didOpenGroup", error)
            errorLiveData.value = error
        }
    }
}
