/*
 * Interaction that, like PressInteraction, carries a non-null PackedOffset named press, checked at
 * construction and returned by getPress.
 */
package interaction;

import kotlin.jvm.internal.Intrinsics;

public final class ReleaseInteraction implements Interaction {

    private final PackedOffset press;

    public ReleaseInteraction(PackedOffset press) {
        Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }

    public final PackedOffset getPress() {
        return this.press;
    }
}
