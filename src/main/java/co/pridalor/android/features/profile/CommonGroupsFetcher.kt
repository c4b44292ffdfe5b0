/*
 * Asks the view model's common-groups use case for the groups shared with the user identified by
 * userKey, returning its Result2 unchanged.
 */
package co.pridalor.android.features.profile

import app.result.Result2
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase
import com.pridalor.core.model.group.Group

internal suspend fun fetchCommonGroups(model: ProfileViewModel, userKey: String): Result2<List<Group>> {
  return model.fetchCommonGroupsUseCase
    .doWork(
      FetchProfileGroupsUseCase.Params.CommonSampleGroupsParams(userKey)
    )
}
