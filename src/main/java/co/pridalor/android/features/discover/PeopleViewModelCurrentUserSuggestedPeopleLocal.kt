package co.pridalor.android.features.discover

import androidx.lifecycle.LiveDataScope
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.repository.Resource

/**
 * Refreshes the suggested people first, then emits the locally stored friend items
 * as a successful [Resource].
 */
internal class PeopleViewModelCurrentUserSuggestedPeopleLocal(
  private val model: PeopleViewModel,
  private val collector: LiveDataScope<Resource<List<FriendItem>>>,
) {
  /**
   * Suggested-people refresh is awaited before friend items are loaded, so the emitted list is
   * read only after the refresh returns.
   */
  suspend fun run() {
    model.getSuggestedPeopleUseCaseOf().sendCachedMatchesAndRefreshAll()

    val data = model.getUserRepository().loadFriendItems()
        collector.emit(Resource.success(data))
  }

}
