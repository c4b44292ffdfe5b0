package co.pridalor.android.features.group.groupdetail

import com.pridalor.uimodel.ViewMode
import extensions.matches
import app.util.LogUtils

private suspend fun GroupDetailViewModel.getDataFor(scope: GroupDetailScope) {
    try {
        if (scope is GroupDetailScope.GroupScope || scope is GroupDetailScope.DirectMessageScope) {
            // The scope is loaded before its group type is fetched and its data extracted.
            loadScope(scope)
            setGroupType(fetchGroupTypeFor(scope))
            // The view mode is set to DETAIL only when the type does not match 2; otherwise the
            // current mode is kept.
            if (!getGroupType().matches(2)) {
                setViewMode(ViewMode.DETAIL)
            }
            extractGroupDataFor(scope)
            fetchGroupDetailsFor(scope)
            registerScopeChangesFor(scope)
        } else if (scope is GroupDetailScope.SuggestedScope) {
            val suggestedGroupId = getSuggestedGroupId()
            if (suggestedGroupId != null) {
                val result = groupRepository.fetchSuggestedGroup(suggestedGroupId)
                // A null result leaves name, subtitle and description as they were, but data items
                // are still generated.
                result?.also {
                    setGroupName(result.irlSuggestedGroup.title)
                    setSubtitle(result.irlSuggestedGroup.image)
                    setGroupDescriptionFor(result.irlSuggestedGroup.description)
                }
            }
            generateDataItemsFor()
        }
    } catch (error: Throwable) {
        // Errors here are only logged and never reach errorLiveData.
        LogUtils.error("getGroupData", error.message, error)
    }
}
