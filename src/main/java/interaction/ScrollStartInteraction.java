/*
 * Interaction that carries a non-null Start value, checked at construction and returned unchanged
 * by getStart.
 */
package interaction;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollStartInteraction implements Interaction {
    private final Start start;

    public ScrollStartInteraction(Start start) {
        Intrinsics.checkNotNullParameter(start, "start");
        this.start = start;
    }

    public final Start getStart() {
        return this.start;
    }
}
