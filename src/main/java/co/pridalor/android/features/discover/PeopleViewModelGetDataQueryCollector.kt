package co.pridalor.android.features.discover

import kotlinx.coroutines.CoroutineScope

internal class PeopleViewModelGetDataQueryCollector(private val model: PeopleViewModel) {
  // Every new query reloads the page; the query itself is not used.
  suspend fun onQuery(self: CoroutineScope, query: String) {
    // Runs once per query emission; the scope parameter is unused too.
    model.loadPage()
  }
}
