/*
 * Base ViewModel that gives subclasses shared error and loading LiveData, plus data-binding change
 * notifications through a registry built on first use. Both lateinit dependencies must be assigned
 * before any use, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.pridalor.ui.viewmodel

import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.db.CurrentUserDao
import java.util.concurrent.CancellationException
import observable.ObservableCallbacks

open class IRLViewModel : ViewModel(), ObservableCallbacks {

    lateinit var coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper

    lateinit var currentUserDao: CurrentUserDao

    override val callbacks: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    val errorLiveData = MutableLiveData<Throwable?>()
    var loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Uses postValue, so any thread can report errors; coroutine cancellation throws this same
     * exception type, so it is dropped here.
     */
    fun onError(e: Throwable) {
        when (e) {
            // Cancellation exceptions are not propagated.
            is CancellationException -> {}
            else -> errorLiveData.postValue(e)
        }
    }

    /** Tells the bound layouts that the property with this BR id changed. */
    fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)

    fun clearError() {
        // Direct assignment, so this must run on the main thread.
        errorLiveData.value = null
    }

    fun hideLoading() {
        loadingLiveData.postValue(false)
    }

    fun showLoading() {
        loadingLiveData.postValue(true)
    }
}
