/*
 * Immutable value holding a link, an optional title and an optional display link. The constructor
 * also works out resolvedLink, the text to show. equals, hashCode and toString use only the three
 * given fields.
 */
package app.linkpreview.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLinkViewState {
    private final String link;

    private final String title;

    private final String displayLink;

    public SingleLinkViewState(final String link, String title, String displayLink) {
        super();
        // Throws if link is null, which is why hashCode can call link.hashCode() without a check.
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
        this.title = title;
        this.displayLink = displayLink;
        // A link "x" with display link "y" resolves to "y", and with no display link it resolves
        // to "x".
        this.resolvedLink = (displayLink != null) ? displayLink : link;
    }

    // Bits set in mask select the default value of the matching argument
    public SingleLinkViewState(String link, String title, String displayLink, int mask, DefaultConstructorMarker marker) {
        // Bit 0x01 is never checked, so link is always passed through. Mask 0x04 drops the display
        // link, so resolvedLink falls back to the link.
        this(link, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : displayLink);
    }

    /**
     * The display link when there is one, otherwise the link itself.
     **/
    private final String resolvedLink;

    public final String getResolvedLink() {
        return resolvedLink;
    }

    /**
     * Leaves out resolvedLink, since it follows from link and displayLink.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleLinkViewState)) {
            return false;
        }
        final SingleLinkViewState linkViewState = (SingleLinkViewState) other;
        if (!Intrinsics.areEqual(link, linkViewState.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, linkViewState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayLink, linkViewState.displayLink)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null title or displayLink adds 0 at its step, and each step multiplies the running value
        // by 31.
        int result = link.hashCode();
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (displayLink != null ? displayLink.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "SingleLinkViewState(link=" +link+ ", title=" +title+ ", displayLink=" +displayLink+ ")";
    }

}
