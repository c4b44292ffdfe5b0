/*
 * Section title row; two headers are equal when their titles are equal, and the hash is the
 * title's hash.
 */
package co.pridalor.android.features.onboarding.calendar;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends CalendarListItem {
    private final String title;

    public HeaderItem(String title) {
        super(null);
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderItem)) {
            return false;
        }
        HeaderItem other = (HeaderItem) o;
        return Intrinsics.areEqual(this.title, other.title);
    }

    @Override
    public int hashCode() {
        // Throws on a null title, although equals accepts null; buildItems always passes strings
        // from context.getString.
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        String title = this.title;
        return "Header(title=" + title + ")";
    }
}
