/*
 * Immutable value holding a title id, an optional subtitle id and two color ints. Two instances
 * are equal when all four fields match, with the subtitle compared null-safely. hashCode combines
 * the same four fields, so equal instances always hash the same. A second constructor takes a
 * defaults mask and a marker, and turns the subtitle to null when the mask asks for it.
 */
package app.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderInfo {
    private final int colorSubtitle;
    private final int colorTitle;
    /**
     * The only nullable field, and null whenever the mask constructor is called with bit 2 set.
     */
    private final Integer subtitleId;
    private final int titleId;

    public HeaderInfo(int titleId, Integer subtitleId, int colorTitle, int colorSubtitle) {
        this.titleId = titleId;
        this.subtitleId = subtitleId;
        this.colorTitle = colorTitle;
        this.colorSubtitle = colorSubtitle;
    }

    public HeaderInfo(int titleId, Integer subtitleId, int colorTitle, int colorSubtitle, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 2 of the mask is read: a mask of 2 or 6 gives a null subtitle whatever was
        // passed, while a mask of 0 or 1 keeps it. The other arguments are always used as passed.
        this(titleId, (defaultsMask & 2) != 0 ? null : subtitleId, colorTitle, colorSubtitle);
    }

    public final int getColorSubtitle() {
        return this.colorSubtitle;
    }

    public final int getColorTitle() {
        return this.colorTitle;
    }

    public final Integer getSubtitleId() {
        return this.subtitleId;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderInfo)) {
            return false;
        }
        HeaderInfo headerInfo = (HeaderInfo) other;
        if (this.titleId != headerInfo.titleId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleId, headerInfo.subtitleId)) {
            return false;
        }
        if (this.colorTitle != headerInfo.colorTitle) {
            return false;
        }
        return this.colorSubtitle == headerInfo.colorSubtitle;
    }

    public int hashCode() {
        int hashCode = Integer.hashCode(this.titleId) * 31;
        Integer num = this.subtitleId;
        // Example: titleId 1, no subtitle, colorTitle 2 and colorSubtitle 3 give ((31 + 0) * 31 +
        // 2) * 31 + 3 = 29856.
        return ((((hashCode + (num == null ? 0 : num.hashCode())) * 31) + Integer.hashCode(this.colorTitle)) * 31) + Integer.hashCode(this.colorSubtitle);
    }

    public String toString() {
        return "HeaderInfo(titleId=" + this.titleId + ", subtitleId=" + this.subtitleId + ", colorTitle=" + this.colorTitle + ", colorSubtitle=" + this.colorSubtitle + ")";
    }
}
