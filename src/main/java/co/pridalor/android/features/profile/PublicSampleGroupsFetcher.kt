/*
 * Requests public sample groups for userKey through the same public-groups use case as the
 * created-groups fetch, differing only in parameters.
 */
package co.pridalor.android.features.profile

import app.result.Result2
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase
import com.pridalor.core.model.group.Group

internal suspend fun fetchPublicSampleGroups(model: ProfileViewModel, userKey: String): Result2<List<Group>> {
  return model.fetchPublicGroupsUseCase
    .doWork(
      FetchProfileGroupsUseCase.Params.PublicSampleGroupsParams(userKey)
    )
}
