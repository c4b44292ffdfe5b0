package co.pridalor.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import app.social.DataItem
import binding.ObservableModel

interface SearchViewModel : ObservableModel, ScopeProvider {

   /**
    * This does nothing by default and runs before search for each non-empty query.
    */
   fun submitQuery(query: String) {}
   fun search(query: String) : LiveData<List<DataItem>>
   fun getEmptyItems(): LiveData<List<DataItem>>
   fun setLoading(loading: Boolean)

   fun getQuery(): MutableLiveData<String>

   // An empty query shows the default items; otherwise the query is submitted and searched.
   fun searchResults() = Transformations.b(getQuery()) { query ->
      if (query.isNullOrEmpty()) {
         getEmptyItems()
      } else {
         submitQuery(query)
         search(query)
      }
   }

}
