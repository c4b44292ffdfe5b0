/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, so each value the observed data
 * delivers becomes a call to that function. Through FunctionAdapter it exposes the wrapped
 * function, and equality and hashing use the function instead of the wrapper. As a result,
 * removing an observer with a new wrapper around the same function still matches the registered
 * one.
 */
package com.pridalor.ui.contacts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

final class ContactsFunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ContactsFunctionObserver(Function1 function) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Observers wrapping equal functions count as equal, so one function wrapped twice is one
     * observer; hashCode follows getFunctionDelegate() to match.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Built from the delegate, so it agrees with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        // The value goes to the function as delivered, null included; any result is discarded.
        this.function.invoke(p0);
    }
}
