package co.pridalor.android.viewmodel

import androidx.databinding.Observable
import app.social.DataItem
import binding.ObservableModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.MutableStateFlow

interface SearchableItems : ObservableModel {

   override fun setPosition(currentItem: Int) = super.setPosition(currentItem)

   // An empty query shows the default items; otherwise the query is submitted and searched.
   fun getItems(): Flow<List<DataItem>> = getQueryFlow().flatMapLatest { query ->
      if (query.isEmpty()) {
         getEmptyItems()
      } else {
         submitQuery(query)
         search(query)
      }
   }

   fun setSearchText(searchText: String)
   fun getQueryFlow() : MutableStateFlow<String>
   override fun addListener(callback: Observable.OnPropertyChangedCallback) =
	   super.addListener(callback)

   @Suppress("UNUSED")
   override fun removeListener(callback: Observable.OnPropertyChangedCallback) =
	   super.removeListener(callback)

   /**
    * This does nothing unless overridden and is called before search for each non-empty query.
    */
   fun submitQuery(query: String) {}
   fun search(query: String): Flow<List<DataItem>>
   fun isSearching(): Boolean
   fun getEmptyItems(): Flow<List<DataItem>>
   fun setLoading(loading: Boolean)

}
