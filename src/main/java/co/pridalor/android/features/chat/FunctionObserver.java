/*
 * Wraps a single-argument function so it can be registered as an androidx Observer. onChanged
 * forwards each value to the function, and equality and hashing follow the wrapped function.
 */
package co.pridalor.android.features.chat;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object o) {
        // Any Observer that also exposes a function delegate is equal when the delegates match, so
        // two wrappers around one function count as the same observer wherever observers are
        // compared.
        return o instanceof Observer && o instanceof FunctionAdapter
            ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate())
            : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }
}
