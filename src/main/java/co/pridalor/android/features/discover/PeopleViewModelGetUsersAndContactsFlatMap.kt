/*
 * Searches the friends repository for a query, passing an empty string when the query is null.
 */
package co.pridalor.android.features.discover

import kotlinx.coroutines.flow.Flow

internal class PeopleViewModelGetUsersAndContactsFlatMap(val model: PeopleViewModel) {
  fun run(query: String?): Flow<List<Any>> {
    return model.getFriendsRepository().search(query ?: "")
  }
}
