/*
 * Replaces an entry's source with a layout resource, except that -1 means no layout and leaves the
 * current source unchanged.
 */
package com.pridalor.ui.widget.multistatelayout;

import kotlin.jvm.internal.Intrinsics;

import multistate.StateEntry;

public final class MultiStateLayoutKt {
    
    public static final void setLayoutResId(StateEntry entry, int layoutResId) {
        Intrinsics.checkNotNullParameter(entry, "<this>");
        if (layoutResId != -1) {
            entry.setSource(new StateSource.Layout2(layoutResId));
        }
    }
}
