/*
 * Reloads the page for each emitted query; collectLatest cancels an unfinished load once a newer
 * query arrives.
 */
package co.pridalor.android.features.discover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class PeopleViewModelGetDataCollector(val model: PeopleViewModel, val it: Flow<String>) {
  suspend fun run(self: CoroutineScope) {
    it.collectLatest { query ->
          model.loadPage()
        }
  }
}
