/*
 * Merges the latest public, common and community group states into the profile groups state, then
 * refreshes the profile state, all on the Default dispatcher.
 */
package co.pridalor.android.features.profile

import co.pridalor.android.features.profile.GroupsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

private suspend fun ProfileViewModel.collectProfileGroups(
  publicGroups: Flow<GroupsState>,
  commonGroups: Flow<GroupsState>,
  communityGroups: Flow<GroupsState>,
) {
  // combine emits only after each of the three flows has produced a value, and collect suspends
  // until all of them complete.
  combine(
    publicGroups,
    commonGroups,
    communityGroups
  ) { publicGroupsState,
      commonGroupsState,
      communityGroupsState ->
    profileGroupsStateFlow.value = profileGroupsStateFlow.value.copy(
      publicGroupsState = publicGroupsState,
      commonGroupsState = commonGroupsState,
      communityGroupsState = communityGroupsState
    )
    updateProfileState()
  }.flowOn(dispatchers.Default)
    .collect()
}
