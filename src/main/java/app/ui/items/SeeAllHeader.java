/*
 * Describes a section header row with an id, a title, an optional count, a title size and an
 * optional resource id for a see-all action. equals, hashCode and isSameAs compare all five
 * values, while hasSameContent matches on the id alone. The mask constructor fills in the optional
 * values before the main constructor checks the title.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SeeAllHeader extends DataItem {
    private final int id;
    private final String title;

    private final Integer count;
    private final int titleSize;
    private final Integer seeAllResId;


    // Uses the default value for every argument whose bit is set in the mask.
    public SeeAllHeader(int id, String title, Integer count, int titleSize, Integer seeAllResId, int mask, DefaultConstructorMarker marker) {
        // Bit 4 clears count, bit 8 sets titleSize to 16 and bit 16 clears seeAllResId; bits 1 and
        // 2 are never tested. Mask 24, for example, keeps the given count but gives titleSize 16
        // and no resource id.
        this(
                id,
                title,
                (mask & 4) != 0 ? null : count,
                (mask & 8) != 0 ? 16 : titleSize,
                (mask & 16) != 0 ? null : seeAllResId);
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Gives the same result as equals, so a change to any of the five values makes the headers
        // differ here.
        return Intrinsics.areEqual(this, other);
    }


    public SeeAllHeader(int id, String title, Integer count, int titleSize, Integer seeAllResId) {
        // Only the title must be non-null; count and seeAllResId are nullable and compared with
        // null-aware equality.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.count = count;
        this.titleSize = titleSize;
        this.seeAllResId = seeAllResId;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getSeeAllResId() {
        return this.seeAllResId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleSize() {
        return this.titleSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SeeAllHeader)) {
            return false;
        } else if (this.id != ((SeeAllHeader) other).id) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, ((SeeAllHeader) other).title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.count, ((SeeAllHeader) other).count)) {
            return false;
        } else if (this.titleSize != ((SeeAllHeader) other).titleSize) {
            return false;
        } else {
            return Intrinsics.areEqual(this.seeAllResId, ((SeeAllHeader) other).seeAllResId);
        }
    }

    @Override
    public int hashCode() {
        int result = this.id * 31 + this.title.hashCode();
        Integer count = this.count;
        int countHash;
        // Each nullable Integer contributes 0 when null and otherwise its own hash, which keeps
        // the hash in step with the null-aware equals.
        if (count == null) {
            countHash = 0;
        } else {
            countHash = count.hashCode();
        }

        result = (result * 31 + countHash) * 31 + this.titleSize;
        Integer seeAllResId = this.seeAllResId;
        int seeAllHash = 0;
        if (seeAllResId != null) {
            seeAllHash = seeAllResId.hashCode();
        }

        return result * 31 + seeAllHash;
    }

    @Override
    public boolean hasSameContent(DataItem item) {
        // Two headers with the same id but a new title or count have the same content yet are not
        // isSameAs, since the id is the only value checked here.
        return item instanceof SeeAllHeader && this.id == ((SeeAllHeader) item).id;
    }

    @Override
    public String toString() {
        int id = this.id;
        String title = this.title;
        Integer count = this.count;
        int titleSize = this.titleSize;
        Integer seeAllResId = this.seeAllResId;
        StringBuilder builder = new StringBuilder();
        builder.append("SeeAllHeader(id=");
        builder.append(id);
        builder.append(", title=");
        builder.append(title);
        builder.append(", count=");
        // Cast to Object so that a null count is appended as the text null.
        builder.append((Object) count);
        builder.append(", titleSize=");
        builder.append(titleSize);
        builder.append(", seeAllResId=");
        builder.append((Object) seeAllResId);
        builder.append(')');
        return builder.toString();
    }

}
