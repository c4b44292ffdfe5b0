/*
 * Carries an integer error code and an optional message, and can be written to and restored from
 * an Android Parcel. It has no equals override, so two instances compare by identity.
 */
package com.pridalor.core.model.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ChatError implements Parcelable {
    public static final Parcelable.Creator<ChatError> CREATOR = new ChatErrorCreator();
    private final int code;
    private final String message;

    public ChatError(int code, String message) {
        // No null check is made, so message may be null; Parcel.writeString and readString carry a
        // null through unchanged.
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.code);
        out.writeString(this.message);
    }

    public static final class ChatErrorCreator implements Parcelable.Creator<ChatError> {
        public final ChatError createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is read before the string to match the write order.
            return new ChatError(parcel.readInt(), parcel.readString());
        }

        public final ChatError[] newArray(int i) {
            return new ChatError[i];
        }
    }
}
