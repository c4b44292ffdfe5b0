/*
 * Immutable value holding a timezone id, a name and an integer offset, with id and name required
 * to be non-null. equals and hashCode cover all three fields, so two entries with the same id but
 * different names are distinct.
 */
package app.social;

public final class TimezoneInfo {
    public TimezoneInfo(final String id, final String name, final int offset) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.offset = offset;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOffset() {
        return this.offset;
    }

    public String toString() {
        return "TimezoneInfo(id=" + this.id + ", name=" + this.name + ", offset=" + this.offset + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimezoneInfo)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((TimezoneInfo) other).id)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, ((TimezoneInfo) other).name)) return false;
        // offset is a primitive int, so it is compared with != rather than through areEqual.
        if (this.offset != ((TimezoneInfo) other).offset) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        // offset is added straight into the hash. With an offset of 0, the result is
        // (id.hashCode()*31 + name.hashCode())*31, and every extra unit of offset adds 1.
        result = result * 31 + this.offset;
        return result;
    }

    private final String id;

    private final String name;

    private final int offset;
}
