/*
 * Holds the country list as LiveData and fills it from the repository's search. Each query cancels
 * the previous job and runs on the injected dispatcher. The result is posted with postValue
 * because it runs off the main thread. An empty key is used to show every country.
 */
package co.pridalor.android.features.selectcountry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.core.model.people.Nationality
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.NationalityRepository

/**
 * ViewModel for Bottom Sheet Select Country
 */
class SelectCountryViewModel(
    private val nationalityProvider: NationalityRepository,
    private val ioDispatcherIO: CoroutineDispatcher,
): ViewModel() {

    private var searchJob: Job? = null

    private val mutableNationalities = MutableLiveData<List<Nationality>>()
    val nationalities : LiveData<List<Nationality>> = mutableNationalities

    fun showAllCountries() {
        searchCountry("")
    }

    fun searchCountry(key: String) {
        searchJob?.cancel()
        // Only the newest query's job is kept. The earlier one is cancelled first so its list does
        // not replace a newer one.
        searchJob = viewModelScope.launch(ioDispatcherIO) {
            val list = nationalityProvider.search(key)
            mutableNationalities.postValue(list)
        }
    }
}
