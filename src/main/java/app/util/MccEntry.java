/*
 * Holds an mcc with its iso, smallestDigitsMnc and language. Equality and hashCode use mcc alone,
 * so entries that differ only in iso or language are equal and collapse to one in a HashSet.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MccEntry {
    private String iso;
    private String language;
    private int mcc;
    private int smallestDigitsMnc;

    public MccEntry(int mcc, String iso, int smallestDigitsMnc, String language) {
        this.mcc = mcc;
        this.iso = iso;
        this.smallestDigitsMnc = smallestDigitsMnc;
        this.language = language;
    }

    /**
     * Mask bit 2 defaults iso to US and bit 8 sets language to null; mask 10 applies both, and
     * mask 0 keeps the given values.
     */
    public MccEntry(int mcc, String iso, int smallestDigitsMnc, String language, int mask, DefaultConstructorMarker marker) {
        this(mcc, (mask & 2) != 0 ? "US" : iso, smallestDigitsMnc, (mask & 8) != 0 ? null : language);
    }

    public final String getIso() {
        return this.iso;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof MccEntry) && this.mcc == ((MccEntry) obj).mcc;
    }

    @Override
    public int hashCode() {
        return this.mcc;
    }

    @Override
    public String toString() {
        return "MccEntry(mcc=" + this.mcc + ", iso=" + this.iso + ", smallestDigitsMnc=" + this.smallestDigitsMnc + ", language=" + this.language + ")";
    }
}
