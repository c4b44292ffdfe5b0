/*
 * A DataChanged event that carries one TimestampSnapshot and the kind of change. The type goes to
 * the superclass and is also kept here for getType. Equality covers the snapshot, which means its
 * id and payload, and the type.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import kotlin.jvm.internal.Intrinsics;

public final class TimestampSnapshotChanged extends DataChanged {

    private final TimestampSnapshot snapshot;

    private final DataChangedType type;

    public TimestampSnapshotChanged(TimestampSnapshot snapshot, DataChangedType type) {
        // Java requires the super call first, so the null checks below run after the superclass
        // already holds the type.
        super(type, null);
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(type, "type");
        this.snapshot = snapshot;
        this.type = type;
    }

    @Override
    public DataChangedType getType() {
        return this.type;
    }

    public final TimestampSnapshot getSnapshot() {
        return this.snapshot;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampSnapshotChanged)) {
            return false;
        }
        TimestampSnapshotChanged timestampSnapshotChanged = (TimestampSnapshotChanged) obj;
        // Snapshot equality compares the id and the TimestampJson payload. The type is then
        // compared by identity.
        if (!Intrinsics.areEqual(this.snapshot, timestampSnapshotChanged.snapshot)) {
            return false;
        }
        return getType() == timestampSnapshotChanged.getType();
    }

    public int hashCode() {
        // The hash is snapshot hash * 31 + type hash. It matches the fields that equals uses.
        return (this.snapshot.hashCode() * 31) + getType().hashCode();
    }

    public String toString() {
        return "TimestampSnapshotChanged(snapshot=" + this.snapshot + ", type=" + getType() + ")";
    }
}
