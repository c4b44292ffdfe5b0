package binding

import observable.ObservableCallbacks
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A bindable property of an observable view model: a new value that differs from the held one is
 * kept and the bound layouts are told through the property's BR id.
 */
class BindableDistinct<T>(private var value: T, private val fieldId: Int) :
    ReadWriteProperty<ObservableCallbacks, T> {

    override fun getValue(thisRef: ObservableCallbacks, property: KProperty<*>): T = value

    override fun setValue(thisRef: ObservableCallbacks, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(fieldId)
        }
    }
}
