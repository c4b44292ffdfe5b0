/*
 * Parcelable record of a chat id, a date, a message text and a Friend, all of which must be
 * non-null. The Companion builds one from a LastChatJson or a LastChatActivity and returns null
 * when the user is missing, or for an activity, when the description is missing. getPreview and
 * formatDate turn the record into display text. writeToParcel and LastChatCreator share a field
 * order, with the Friend embedded last.
 */
package com.pridalor.core.model.chat;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.android.core.data.entities.json.user.LastChatJson;
import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.user.Friend;

import java.util.Date;

import app.chat.model2.LastChatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LastChat implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<LastChat> CREATOR = new LastChatCreator();
    private final Date date;
    private final String id;
    private final String message;
    private final Friend user;

    public LastChat(String id, Date date, String message, Friend user) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(user, "user");
        this.id = id;
        this.date = date;
        this.message = message;
        this.user = user;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Friend getUser() {
        return this.user;
    }

    /**
     * With withSender set, the user's preferred name and a space are prefixed, so name "A" and
     * message "hi" give "A hi". Without it, the bare message is returned.
     */
    public final String getPreview(boolean withSender) {
        if (!withSender) {
            return this.message;
        }
        return this.user.getPreferredName() + " " + this.message;
    }

    // Bit 0 of mask selects the default withSender = true.
    public static String getPreview$default(LastChat chat, boolean withSender, int mask, Object marker) {
        return chat.getPreview((mask & 1) != 0 ? true : withSender);
    }

    /**
     * A date on the current day shows as a time in the context's time format, and any other date
     * gets DateBaseHelper's relative label.
     */
    public final String formatDate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return DateBaseHelper.isToday(this.date) ? DateBaseHelper.INSTANCE.timeFormatForContext(context).format(this.date) : DateBaseHelper.INSTANCE.relativeDateLabel(context, this.date);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        // The date is written as a Serializable and comes back through readSerializable with a
        // cast to Date.
        out.writeSerializable(this.date);
        out.writeString(this.message);
        // The Friend writes its own fields inline into the same parcel and Friend.CREATOR reads
        // them from the same position, so it must stay after message on both sides.
        this.user.writeToParcel(out, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastChat)) {
            return false;
        }
        LastChat lastChat = (LastChat) obj;
        return Intrinsics.areEqual(this.id, lastChat.id) && Intrinsics.areEqual(this.date, lastChat.date) && Intrinsics.areEqual(this.message, lastChat.message) && Intrinsics.areEqual(this.user, lastChat.user);
    }

    @Override
    public int hashCode() {
        return (((((this.id.hashCode() * 31) + this.date.hashCode()) * 31) + this.message.hashCode()) * 31) + this.user.hashCode();
    }

    @Override
    public String toString() {
        return "LastChat(id=" + this.id + ", date=" + this.date + ", message=" + this.message + ", user=" + this.user + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LastChat fromJson(String id, LastChatJson data, Friend user) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(data, "data");
            // Without a user, the caller receives null. A null sent date or description in data
            // reaches the constructor and throws there.
            if (user != null) {
                return new LastChat(id, data.getChatSentAt(), data.getDescription(), user);
            }
            return null;
        }

        public final LastChat fromActivity(LastChatActivity lastChatActivity, Friend user) {
            Intrinsics.checkNotNullParameter(lastChatActivity, "lastChatActivity");
            String id = lastChatActivity.getId();
            String description = lastChatActivity.getDescription();
            Date date = lastChatActivity.getDate();
            // Only description and user are checked here, so a null id or date from the activity
            // reaches the constructor and throws there.
            if (description == null || user == null) {
                return null;
            }
            return new LastChat(id, date, description, user);
        }
    }

    public static final class LastChatCreator implements Parcelable.Creator<LastChat> {
        @Override // android.os.Parcelable.Creator
        public final LastChat createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: id, the serialized date, message, then the Friend from the
            // bytes that follow.
            return new LastChat(parcel.readString(), (Date) parcel.readSerializable(), parcel.readString(), Friend.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public final LastChat[] newArray(int size) {
            return new LastChat[size];
        }
    }
}
