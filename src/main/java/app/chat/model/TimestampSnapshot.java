/*
 * Pairs a non-null snapshot id with its TimestampJson payload and compares them by value. The
 * constructor parameter id is stored as snapshotId, and toString labels it id again.
 */
package app.chat.model;

import com.pridalor.android.core.data.entities.json.chat.TimestampJson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Timestamp snapshot with its id and timestamp data.
 */
public final class TimestampSnapshot {

    private final String snapshotId;

    private final TimestampJson data;

    public TimestampSnapshot(String id, TimestampJson data) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Both values are checked before they are assigned, so a null argument throws and no
        // object is left half built.
        Intrinsics.checkNotNullParameter(data, "data");
        this.snapshotId = id;
        this.data = data;
    }

    public TimestampJson getData() {
        return this.data;
    }

    public String getSnapshotId() {
        return this.snapshotId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampSnapshot)) {
            return false;
        }
        TimestampSnapshot timestampSnapshot = (TimestampSnapshot) obj;
        if (!Intrinsics.areEqual(this.snapshotId, timestampSnapshot.snapshotId)) {
            return false;
        }
        // The payload is compared with its own equals method. So whether two snapshots match
        // depends on how TimestampJson defines equality.
        return Intrinsics.areEqual(this.data, timestampSnapshot.data);
    }

    public int hashCode() {
        // The hash is snapshotId hash * 31 + data hash, in the same field order equals uses.
        return (this.snapshotId.hashCode() * 31) + this.data.hashCode();
    }

    public String toString() {
        return "TimestampSnapshot(id=" + this.snapshotId + ", data=" + this.data + ")";
    }
}
