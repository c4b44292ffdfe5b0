/*
 * Interaction that carries a non-null PackedOffset named press, checked at construction and
 * returned by getPress.
 */
package interaction;

import kotlin.jvm.internal.Intrinsics;

public final class PressInteraction implements Interaction {

    private final PackedOffset press;

    public PressInteraction(PackedOffset press) {
        Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }

    public final PackedOffset getPress() {
        return this.press;
    }
}
