package com.pridalor.core.datasources.explore

import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.IRLGroupSectionDetailCrossRef
import com.pridalor.core.model.group.Group

public suspend fun saveExploreGroupsSectionBody(
  _this: ExploreDataSourceImpl,
  irlExploreSection: IRLExploreSection,
  clearExistingSections: Boolean,
  sectionId: String,
  groups: List<Group>
) {
  _this.getSectionDao().insertSection(irlExploreSection)
  // Group orders are 0-based. A cleared section restarts at 0. Otherwise new groups follow the
  // highest stored order (countSectionGroups gives it): with 0 to 4 stored, they get 5, 6, 7.
  val order = if (clearExistingSections) {
    // Clearing existing Groups
    _this.getSectionDao().deleteGroupDetails(sectionId)
    0
  } else {
    _this.getSectionDao().countSectionGroups(sectionId) + 1
  }

  // First insert all the groups
  _this.getGroupDao().insertAllGroups(groups)

  val groupSectionDetailsCrossRef = groups.mapIndexed { index, group ->
    IRLGroupSectionDetailCrossRef(
      sectionId = sectionId,
      groupId = group.groupId,
      joinStatus = group.irlGroup.joinStatus,
      order = order + index
    )
  }

  _this.getSectionDao().insertGroupDetails(groupSectionDetailsCrossRef)
}
