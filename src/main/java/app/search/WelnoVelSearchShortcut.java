package app.search;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value type for a search shortcut with three strings, one optional slug and two boolean
 * switches. All six fields take part in equals, hashCode and toString, so two shortcuts with the
 * same values are interchangeable as map keys or in lists. Only slug may be null; the other
 * strings are checked at construction.
 */
public final class WelnoVelSearchShortcut {

    private final String cleanLabel;

    private final boolean preFilled;

    private final boolean generateFullWelnovel;

    /**
     * A null label, query or cleanLabel fails at once in checkNotNullParameter. A null slug is
     * accepted.
     */
    public WelnoVelSearchShortcut(String label, String query, String slug, String cleanLabel, boolean preFilled, boolean generateFullWelnovel) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(cleanLabel, "cleanLabel");
        this.label = label;
        this.query = query;
        this.slug = slug;
        this.cleanLabel = cleanLabel;
        this.preFilled = preFilled;
        this.generateFullWelnovel = generateFullWelnovel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelnoVelSearchShortcut)) {
            return false;
        }
        WelnoVelSearchShortcut shortcut = (WelnoVelSearchShortcut) other;
        // Strings are compared with null-aware equality, so two null slugs count as equal.
        return Intrinsics.areEqual(this.label, shortcut.label) && Intrinsics.areEqual(this.query, shortcut.query) && Intrinsics.areEqual(this.slug, shortcut.slug) && Intrinsics.areEqual(this.cleanLabel, shortcut.cleanLabel) && this.preFilled == shortcut.preFilled && this.generateFullWelnovel == shortcut.generateFullWelnovel;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. A null slug
        // adds 0, and each boolean adds 1 or 0. Field order matters, so it must match the order
        // used in equals.
        int hashCode = ((this.label.hashCode() * 31) + this.query.hashCode()) * 31;
        String slug = this.slug;
        return ((((((hashCode + (slug == null ? 0 : slug.hashCode())) * 31) + this.cleanLabel.hashCode()) * 31) + (this.preFilled ? 1 : 0)) * 31) + (this.generateFullWelnovel ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WelnoVelSearchShortcut(label=" + this.label + ", query=" + this.query + ", slug=" + this.slug + ", cleanLabel=" + this.cleanLabel + ", preFilled=" + this.preFilled + ", generateFullWelnovel=" + this.generateFullWelnovel + ')';
    }

    public final String getCleanLabel() {
        return this.cleanLabel;
    }

    public final boolean getGenerateFullWelnovel() {
        return this.generateFullWelnovel;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getPreFilled() {
        return this.preFilled;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getSlug() {
        return this.slug;
    }

    private final String label;

    private final String query;

    /**
     * The only field allowed to be null.
     */
    private final String slug;
}
