/*
 * Interaction that carries a non-null Focus value, checked at construction and returned by
 * getFocus.
 */
package interaction;

import kotlin.jvm.internal.Intrinsics;

public final class FocusInteraction implements Interaction {

    private final Focus focus;

    public FocusInteraction(Focus focus) {
        Intrinsics.checkNotNullParameter(focus, "focus");
        this.focus = focus;
    }

    public final Focus getFocus() {
        return this.focus;
    }
}
