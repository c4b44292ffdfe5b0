/*
 * Holds the chat toolbar's visibility, title and subtitle as an immutable value with field-wise
 * equality. It also keeps one shared hidden instance, built once during class initialization and
 * returned by both emptyMetadata() and Companion.getEMPTY().
 */
package co.pridalor.android.features.chat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toolbar state for the chat screen. title and subtitle are passed to Intrinsics.k and hashed without a
 * null guard, so both must be non-null.
 */
public final class ToolbarMetadata {
    /**
     * Static fields are initialized in textual order, so Companion is set before the static block
     * assigns EMPTY.
     */
    public static final ToolbarMetadata.Companion Companion = new ToolbarMetadata.Companion(null);
    private final boolean isVisible;
    private final String title;
    private final String subtitle;
    private static final ToolbarMetadata EMPTY;

    public ToolbarMetadata(boolean isVisible, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.isVisible = isVisible;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static final ToolbarMetadata emptyMetadata() {
        return EMPTY;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolbarMetadata)) {
            return false;
        }
        ToolbarMetadata that = (ToolbarMetadata) other;
        return this.isVisible == that.isVisible
                && Intrinsics.areEqual(this.title, that.title)
                && Intrinsics.areEqual(this.subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        // isVisible seeds the hash as 1 or 0. For example, visible with title hash 2 and subtitle
        // hash 3 gives (1 * 31 + 2) * 31 + 3 = 1026.
        int result = this.isVisible ? 1 : 0;
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ToolbarMetadata(isVisible=" + this.isVisible + ", title=" + this.title + ", subtitle=" + this.subtitle
                + ")";
    }

    static {
        // Runs once at class initialization, so every caller of emptyMetadata shares this one
        // object.
        ToolbarMetadata empty = new ToolbarMetadata(false, "", "");
        EMPTY = empty;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ToolbarMetadata getEMPTY() {
            // Forwards to the static accessor, so both paths return the same instance.
            return ToolbarMetadata.emptyMetadata();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
