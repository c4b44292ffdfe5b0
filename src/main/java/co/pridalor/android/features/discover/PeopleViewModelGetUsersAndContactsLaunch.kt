/*
 * Collects a flow of item lists and writes each list into the model's items state, so that state
 * holds the latest list.
 */
package co.pridalor.android.features.discover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class PeopleViewModelGetUsersAndContactsLaunch(
  val model: PeopleViewModel,
  val it: Flow<List<Any>>
) {
  suspend fun run(self: CoroutineScope) {
    it.collectLatest { items ->
        model.getItemsStateOf().value = items
      }
  }
}
