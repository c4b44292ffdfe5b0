package co.pridalor.android.features.profile.event

import androidx.lifecycle.Observer

// Observer backed by a function; two wrappers of the same function are equal.
internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T> {
    override fun onChanged(value: T) = function(value)

    /**
     * Equality follows the wrapped function object, and hashCode uses the same object to stay
     * consistent with it.
     */
    override fun equals(other: Any?) = (other as? FunctionObserver<*>)?.functionDelegate() == function
    override fun hashCode(): Int = function.hashCode()
    fun functionDelegate() = function
}
