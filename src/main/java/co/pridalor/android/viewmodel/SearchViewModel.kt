/*
 * Defines shared search behaviour for view models: searchResults follows queryInput and switches
 * between the empty-state items and search results each time the input changes.
 */
package co.pridalor.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.social.DataItem
import observable.ObservableCallbacks

interface SearchViewModel : ObservableCallbacks, ScopeProvider {

   var query: String
   var isLoading: Boolean
   var showToolBar: Boolean
   val queryInput: MutableLiveData<String>

   fun submitQuery(query: String) {}
   fun search(query: String) : LiveData<List<DataItem>>
   fun getEmptyItems(): LiveData<List<DataItem>>

   // An empty query shows the default items; otherwise the query is submitted and searched.
   fun searchResults() = queryInput.switchMap { query ->
      if (query.isNullOrEmpty()) {
         getEmptyItems()
      } else {
         // switchMap drops the previous source, so only results for the latest query reach
         // observers; submitQuery does nothing unless an implementer overrides it.
         submitQuery(query)
         search(query)
      }
   }

}
