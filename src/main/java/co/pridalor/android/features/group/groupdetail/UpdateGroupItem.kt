package co.pridalor.android.features.group.groupdetail

import androidx.lifecycle.LiveDataScope
import broadcast.sendGroupUpdated
import app.directmessage.item.ChatItem2
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.model.items.GroupItem
import com.pridalor.uimodel.ViewMode
import logging.error

internal suspend fun  GroupDetailViewModel.updateGroupItem(
    it: LiveDataScope<ChatItem2?>
) = kotlin.runCatching {
    val current = groupItemLiveData.value
    // Only a changed group is saved; otherwise the current item is emitted as is
    val updated = if (isDataChanged() && current is GroupItem) {
        // If updateGroup returns null, nothing is stored or broadcast and null is emitted.
        groupRepository.updateGroup(
            groupId,
            groupName,
            groupDescription,
            subtitleText,
            current,
            groupPermissionsSetting
        )?.also { item ->
            groupItemLiveData.value = item
            broadcaster.sendGroupUpdated(item.id)
        }
    } else {
        current
    }
    // Detail mode is restored whether or not anything was saved.
    setViewModeAndUpdate(ViewMode.DETAIL)
    generateDataItems()
    it.emit(updated)
}.onFailure {
    TAG.error("updateGroup", it)
    errorLiveData.value = it
}.getOrNull()
