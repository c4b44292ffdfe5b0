/*
 * Immutable value holding a link with an optional title and image URL. equals, hashCode and
 * toString cover all three fields, as a Kotlin data class would.
 */
package app.linkpreview.state;

import kotlin.jvm.internal.Intrinsics;

public final class LinkViewState {
    private final String link;
    private final String title;
    private final String imageUrl;

    public LinkViewState(String link, String title, String imageUrl) {
        super();
        // Only the link is required: title and imageUrl may be null.
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getLink() {
        return link;
    }

    public final String getTitle() {
        return title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkViewState)) {
            return false;
        }
        final LinkViewState linkViewState = (LinkViewState) other;
        // Intrinsics.areEqual treats two nulls as equal, so two states with no title still match.
        if (!Intrinsics.areEqual(link, linkViewState.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, linkViewState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, linkViewState.imageUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The link can be hashed directly because the constructor rejects null. A null title or
        // imageUrl adds 0 instead.
        int result = link.hashCode();
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "LinkViewState(link=" +link+ ", title=" +title+ ", imageUrl=" +imageUrl+ ")";
    }
}
