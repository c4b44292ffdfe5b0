/*
 * Interaction that carries a non-null Enter value, checked at construction and returned by
 * getEnter.
 */
package interaction;

import kotlin.jvm.internal.Intrinsics;

public final class EnterInteraction implements Interaction {

    private final Enter enter;

    public EnterInteraction(Enter enter) {
        Intrinsics.checkNotNullParameter(enter, "enter");
        this.enter = enter;
    }

    public final Enter getEnter() {
        return this.enter;
    }
}
