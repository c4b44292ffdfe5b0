/*
 * A chat change event that ties a user id to a DataChangedType. The type goes to the superclass
 * and is also kept here for the getType override. Two events are equal when both the id and the
 * type match.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import kotlin.jvm.internal.Intrinsics;

public final class ReadChatChanged extends ChatDataChanged {

    private final long userId;

    private final DataChangedType type;

    public ReadChatChanged(long userId, DataChangedType type) {
        // Java requires the super call first, so the null check on type runs after it.
        super(type, null);
        Intrinsics.checkNotNullParameter(type, "type");
        this.userId = userId;
        this.type = type;
    }

    @Override
    public DataChangedType getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadChatChanged)) {
            return false;
        }
        ReadChatChanged readChatChanged = (ReadChatChanged) obj;
        if (this.userId != readChatChanged.userId) {
            return false;
        }
        // The types are compared with ==, by identity.
        return getType() == readChatChanged.getType();
    }

    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int before the type hash is mixed in.
        return (Long.hashCode(this.userId) * 31) + getType().hashCode();
    }

    public String toString() {
        return "ReadChatChanged(userId=" + this.userId + ", type=" + getType() + ")";
    }
}
