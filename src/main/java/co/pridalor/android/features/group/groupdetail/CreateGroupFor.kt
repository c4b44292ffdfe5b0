package co.pridalor.android.features.group.groupdetail

import androidx.lifecycle.LiveDataScope
import com.pridalor.core.model.user.Friend

private suspend fun GroupDetailViewModel.createGroupFor(
    newGroupMembers: Array<Friend>,
    liveData: LiveDataScope<Long?>,
) {
    try {
        val newGroup = groupRepository.createGroup(
            groupName, getGroupDescription(),
            if (!isSuggested()) getSuggestedGroupId() else null,
            subtitleText,
            newGroupMembers,
            groupPermissionsSetting
        )
        // The new group's id is emitted only on success; on failure nothing is emitted and the
        // error is posted instead.
        liveData.emit(newGroup)
    } catch (error: Throwable) {
        // postValue can be called from any thread, unlike assigning value.
        errorLiveData.postValue(error)
    }
}
