package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import observable.ObservableCallbacks

/**
 * A delegated property of a view model: it keeps its value and, on each write, calls afterChange
 * and tells the owner's bound layouts that the property with the BR id [fieldId] changed.
 */
open class ObservableProperty<T, V>(private var value: V, private val fieldId: Int?) : ReadWriteProperty<T, V> {

    fun getValue(): V = value

    override fun getValue(thisRef: T, property: KProperty<*>): V = value

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        val oldValue = this.value
        this.value = value
        afterChange(thisRef, value, oldValue)
        if (fieldId != null) (thisRef as? ObservableCallbacks)?.notifyPropertyChanged(fieldId)
    }

    open fun afterChange(thisRef: T, value: V, oldValue: V) {}
}
