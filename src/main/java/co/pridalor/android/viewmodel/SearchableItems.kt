package co.pridalor.android.viewmodel

import androidx.databinding.h_2
import app.social.DataItem
import binding.ObservableModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.i_2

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
   fun getQueryFlow() : i_2<String>
   override fun addListener(callback: h_2.a_2) =
	   super.addListener(callback)

   @Suppress("UNUSED")
   override fun removeListener(callback: h_2.a_2) =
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
