/*
 * Requests the public groups created by the user identified by userKey through the view model's
 * public-groups use case, returning its Result2 directly.
 */
package co.pridalor.android.features.profile

import app.result.Result2
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase
import com.pridalor.core.model.group.Group

internal suspend fun fetchPublicGroups(model: ProfileViewModel, userKey: String): Result2<List<Group>> {
  return model.fetchPublicGroupsUseCase
    .doWork(
      FetchProfileGroupsUseCase.Params.PublicCreatedSampleGroupsParams(userKey)
    )
}
