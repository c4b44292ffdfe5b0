package co.pridalor.android.features.abouttab

import groupinfo.AboutTabGroupData

private class GroupInfoInitializer(private val model: AboutTabViewModel) {

    suspend operator fun invoke(groupInfo: AboutTabGroupData) {
        model.setAboutTabGroupData(groupInfo)
        model.setGroupId(groupInfo.group.id)
        // The owner id is null when the group has no creator.
        model.setGroupOwnerId(groupInfo.group.creator?.id)
        model.setPermissionState(groupInfo.permission)
        // The counter is decremented only after the group data, id, owner and permission are set.
        model.getLoadingCounter().decrement()
        model.updateViewStateOf(groupInfo)
    }
}
