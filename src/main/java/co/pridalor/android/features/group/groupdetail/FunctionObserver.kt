/*
 * Adapts a function taking a nullable value into a LiveData Observer that hands each changed value
 * straight to it, and bases equality and hashing on that function, so two wrappers of one function
 * compare equal.
 */
package co.pridalor.android.features.group.groupdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an Observer<T>.
 */
@Suppress("unchecked_cast")
internal class FunctionObserver<T>(private val function: kotlin.Function1<T?, kotlin.Unit>) :
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override val functionDelegate: kotlin.Function<*>
        get() = function

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this one, whatever
     * its class; hashCode uses the same delegate so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
