/*
 * This is the Flow-based version of the same search pattern: getItems follows queryFlow and
 * switches between emptyItems and a search flow for each query.
 */
package co.pridalor.android.viewmodel

import app.social.DataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.MutableStateFlow

interface SearchableItems {

   var query: String
   var isSearching: Boolean
   val queryFlow: MutableStateFlow<String>
   val queryBinding: MutableStateFlow<String>
   val emptyItems: Flow<List<DataItem>>

   // An empty query shows the default items; otherwise the query is submitted and searched.
   fun getItems(): Flow<List<DataItem>> = queryFlow.flatMapLatest { query ->
      if (query.isEmpty()) {
         emptyItems
      } else {
         // flatMapLatest cancels the previous query's flow when a new value arrives, and because
         // queryFlow is a StateFlow, repeated equal queries do not trigger another submit.
         submitQuery(query)
         getSearchItems(query)
      }
   }

   fun submitQuery(query: String) {}
   fun getSearchItems(query: String): Flow<List<DataItem>>

}
