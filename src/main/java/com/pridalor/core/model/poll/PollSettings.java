/*
 * Holds whether poll creation is allowed for a given uid, as an immutable Parcelable value with
 * equality over both fields. One shared default, uid "default" with creation allowed, is reachable
 * through defaultSettings or Companion.getDefault. copy and copy$default build changed instances
 * instead of mutating an existing one.
 */
package com.pridalor.core.model.poll;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PollSettings implements Parcelable {
    public static final Companion DEFAULT_COMPANION = new Companion(null);
    public static final Parcelable.Creator<PollSettings> CREATOR = new ParcelCreator();
    /**
     * One shared instance returned by both defaultSettings and Companion.getDefault; its fields
     * are final, so sharing it cannot leak changes between callers.
     */
    private static final PollSettings DEFAULT = new PollSettings("default", true);
    private final boolean canCreatePoll;
    private final String uid;

    public static final class Companion {
        private Companion() {
        }

        public final PollSettings getDefault() {
            return PollSettings.defaultSettings();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<PollSettings> {
        public PollSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PollSettings(parcel.readString(), parcel.readInt() != 0);
        }

        public PollSettings[] newArray(int size) {
            return new PollSettings[size];
        }
    }

    public PollSettings(String uid, boolean canCreatePoll) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.canCreatePoll = canCreatePoll;
    }

    public static final PollSettings defaultSettings() {
        return DEFAULT;
    }

    // Copy with defaults: bits of mask keep the current uid / canCreatePoll
    public static PollSettings copy$default(PollSettings settings, String uid, boolean canCreatePoll, int mask, Object marker) {
        if ((mask & 1) != 0) {
            uid = settings.uid;
        }
        if ((mask & 2) != 0) {
            canCreatePoll = settings.canCreatePoll;
        }
        return settings.copy(uid, canCreatePoll);
    }

    public final PollSettings copy(String uid, boolean canCreatePoll) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        return new PollSettings(uid, canCreatePoll);
    }

    public final boolean getCanCreatePoll() {
        return this.canCreatePoll;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        // Both fields take part, so two settings with the same uid but different canCreatePoll are
        // unequal.
        if ((obj instanceof PollSettings) && ((PollSettings) obj).canCreatePoll == this.canCreatePoll && Intrinsics.areEqual(((PollSettings) obj).uid, this.uid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Multiplies the uid hash by 31 and adds 1 or 0 for canCreatePoll, consistent with equals.
        return (this.uid.hashCode() * 31) + (this.canCreatePoll ? 1 : 0);
    }

    public String toString() {
        return "PollSettings(uid=" + this.uid + ", canCreatePoll=" + this.canCreatePoll + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // createFromParcel reads uid and then the 0/1 flag, so this order must stay in step with
        // it.
        parcel.writeString(this.uid);
        parcel.writeInt(this.canCreatePoll ? 1 : 0);
    }
}
