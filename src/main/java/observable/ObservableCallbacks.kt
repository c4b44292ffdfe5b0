package observable

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * A data-binding Observable whose callbacks live in the implementer's registry, so that a view
 * model can tell its bound layouts that one of its properties changed.
 */
interface ObservableCallbacks : Observable {
    val callbacks: PropertyChangeRegistry

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /** Tells the bound layouts that the property with this BR id changed. */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
