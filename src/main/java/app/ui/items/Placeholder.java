/*
 * Defines placeholder states; Empty is one shared instance carrying no data.
 */
package app.ui.items;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Placeholder {
    private Placeholder() {
    }

    public /* synthetic */ Placeholder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Empty extends Placeholder {
        /**
         * Callers use this single instance, since Empty's constructor is private.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }
}
