/*
 * Row type family whose only shown variant is the Placeholder singleton; it passes null to the
 * marker constructor, which delegates to the private one.
 */
package co.pridalor.android.features.selrolin;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelroLinRowType {
    private SelroLinRowType() {
    }

    public SelroLinRowType(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Placeholder extends SelroLinRowType {
        public static final SelroLinRowType.Placeholder INSTANCE = new SelroLinRowType.Placeholder();

        private Placeholder() {
            super(null);
        }
    }
}
