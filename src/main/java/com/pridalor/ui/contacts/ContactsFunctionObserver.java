package com.pridalor.ui.contacts;

import androidx.lifecycle.Observer;

import u40.l_2;

import v40.h_2;

final class ContactsFunctionObserver implements Observer, h_2 {
    private final l_2 function;

    ContactsFunctionObserver(l_2 function) {
        v40.l_2.k(function, "function");
        this.function = function;
    }

    @Override
    public final k40.c_2<?> b() {
        return this.function;
    }

    /**
     * Observers wrapping equal functions count as equal, so one function wrapped twice is one
     * observer; hashCode follows b() to match.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof h_2)) {
            return false;
        }
        return v40.l_2.f(b(), ((h_2) other).b());
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
