/*
 * Holds fifteen immutable capability flags describing which actions are permitted, from posting
 * kinds to moderation and editing. Derived checks such as canPostContent and
 * hasExactlyOneMediaKind combine subsets of these flags without storing anything. New states come
 * from the full constructor, copy, the mask-driven copyWithDefaults or the PRESETS helpers. A
 * state crosses process boundaries as a parcel of fifteen ints, which PermissionStateCreator reads
 * back in the same order.
 */
package co.pridalor.android.permission.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.BooleanExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PermissionState implements Parcelable {
    /**
     * Declaration order is the contract: the constructors, copy, the copyWithDefaults bits,
     * toString, hashCode, equals, writeToParcel and createFromParcel all list the flags in this
     * same order, so a new flag must be added at the same position in each of them.
     */
    private final boolean canChat;
    private final boolean canCreatePrompt;
    private final boolean canSendVideo;
    private final boolean canSendImage;
    private final boolean canSendAudio;
    private final boolean canCreatePoll;
    private final boolean canSendEvent;
    private final boolean canDeleteMessage;
    private final boolean canDeleteOtherMessage;
    private final boolean canApproveRequest;
    private final boolean canRemoveUser;
    private final boolean canSendWelnovel;
    private final boolean canReplyInThread;
    private final boolean canAddUser;
    private final boolean canEdit;
    /**
     * Used by the platform to rebuild a state from a parcel produced by writeToParcel.
     */
    public static final Parcelable.Creator<PermissionState> CREATOR = new PermissionState.PermissionStateCreator();
    /**
     * Stateless holder for allowAll and denyAll.
     */
    @NotNull
    public static final PermissionState.PermissionStatePresets PRESETS = new PermissionState.PermissionStatePresets(null);

    public final boolean getCanChat() {
        return this.canChat;
    }

    /**
     * Returns the same value as getCanChat under another name.
     */
    public final boolean isChatAllowed() {
        return this.canChat;
    }

    public final boolean getCanCreatePrompt() {
        return this.canCreatePrompt;
    }

    public final boolean getCanSendVideo() {
        return this.canSendVideo;
    }

    public final boolean getCanSendImage() {
        return this.canSendImage;
    }

    public final boolean getCanSendAudio() {
        return this.canSendAudio;
    }

    public final boolean getCanCreatePoll() {
        return this.canCreatePoll;
    }

    public final boolean getCanSendEvent() {
        return this.canSendEvent;
    }

    public final boolean getCanDeleteMessage() {
        return this.canDeleteMessage;
    }

    public final boolean getCanDeleteOtherMessage() {
        return this.canDeleteOtherMessage;
    }

    public final boolean getCanApproveRequest() {
        return this.canApproveRequest;
    }

    public final boolean getCanRemoveUser() {
        return this.canRemoveUser;
    }

    public final boolean getCanSendWelnovel() {
        return this.canSendWelnovel;
    }

    public final boolean getCanReplyInThread() {
        return this.canReplyInThread;
    }

    public final boolean getCanAddUser() {
        return this.canAddUser;
    }

    public final boolean getCanEdit() {
        return this.canEdit;
    }

    /**
     * True when any posting capability is set: event, prompt, poll, image, video, audio or welnovel.
     * canChat, the delete flags and the admin flags do not count here.
     */
    public final boolean canPostContent() {
        // Evaluation short-circuits left to right, so canSendMedia is called only when event,
        // prompt and poll are all false; the order does not change the result.
        return this.canSendEvent || this.canCreatePrompt || this.canCreatePoll || this.canSendMedia() || this.canSendAudio || this.canSendWelnovel;
    }

    /**
     * Image or video only; audio and welnovel are checked on their own, for example in
     * canPostContent.
     */
    public final boolean canSendMedia() {
        return this.canSendImage || this.canSendVideo;
    }

    /**
     * Counts seven posting flags, not only media: image, video, audio, welnovel, poll, event and
     * prompt. It is true only when exactly one is set. A state allowing image and video returns
     * false, and so does a state allowing none.
     */
    public final boolean hasExactlyOneMediaKind() {
        // Example: a state allowing only polls sums to 1 and returns true, while image plus event
        // sums to 2 and returns false; the sum ranges from 0 to 7.
        int count = BooleanExtensionsKt.toInt(this.canSendImage)
                + BooleanExtensionsKt.toInt(this.canSendVideo)
                + BooleanExtensionsKt.toInt(this.canSendAudio)
                + BooleanExtensionsKt.toInt(this.canSendWelnovel)
                + BooleanExtensionsKt.toInt(this.canCreatePoll)
                + BooleanExtensionsKt.toInt(this.canSendEvent)
                + BooleanExtensionsKt.toInt(this.canCreatePrompt);
        return count == 1;
    }

    /**
     * Builds a new state from fifteen explicit values; nothing is read from this instance.
     */
    @NotNull
    public final PermissionState copy(boolean canChat, boolean canCreatePrompt, boolean canSendVideo, boolean canSendImage, boolean canSendAudio, boolean canCreatePoll, boolean canSendEvent, boolean canDeleteMessage, boolean canDeleteOtherMessage, boolean canApproveRequest, boolean canRemoveUser, boolean canSendWelnovel, boolean canReplyInThread, boolean canAddUser, boolean canEdit) {
        return new PermissionState(canChat, canCreatePrompt, canSendVideo, canSendImage, canSendAudio, canCreatePoll, canSendEvent, canDeleteMessage, canDeleteOtherMessage, canApproveRequest, canRemoveUser, canSendWelnovel, canReplyInThread, canAddUser, canEdit);
    }

    // Takes each value whose bit is set in mask from state instead of the argument.
    public static PermissionState copyWithDefaults(PermissionState state, boolean canChat, boolean canCreatePrompt, boolean canSendVideo, boolean canSendImage, boolean canSendAudio, boolean canCreatePoll, boolean canSendEvent, boolean canDeleteMessage, boolean canDeleteOtherMessage, boolean canApproveRequest, boolean canRemoveUser, boolean canSendWelnovel, boolean canReplyInThread, boolean canAddUser, boolean canEdit, int mask, Object marker) {
        // Bits double in declaration order: 1 canChat, 2 canCreatePrompt, 4 canSendVideo, 8
        // canSendImage, 16 canSendAudio, 32 canCreatePoll, 64 canSendEvent, 128 canDeleteMessage,
        // 256 canDeleteOtherMessage, 512 canApproveRequest, 1024 canRemoveUser, 2048
        // canSendWelnovel, 4096 canReplyInThread, 8192 canAddUser, 16384 canEdit. Example: mask
        // 32767 keeps every value from state, and mask 0 uses only the arguments.
        if ((mask & 1) != 0) {
            canChat = state.canChat;
        }

        if ((mask & 2) != 0) {
            canCreatePrompt = state.canCreatePrompt;
        }

        if ((mask & 4) != 0) {
            canSendVideo = state.canSendVideo;
        }

        if ((mask & 8) != 0) {
            canSendImage = state.canSendImage;
        }

        if ((mask & 16) != 0) {
            canSendAudio = state.canSendAudio;
        }

        if ((mask & 32) != 0) {
            canCreatePoll = state.canCreatePoll;
        }

        if ((mask & 64) != 0) {
            canSendEvent = state.canSendEvent;
        }

        if ((mask & 128) != 0) {
            canDeleteMessage = state.canDeleteMessage;
        }

        if ((mask & 256) != 0) {
            canDeleteOtherMessage = state.canDeleteOtherMessage;
        }

        if ((mask & 512) != 0) {
            canApproveRequest = state.canApproveRequest;
        }

        if ((mask & 1024) != 0) {
            canRemoveUser = state.canRemoveUser;
        }

        if ((mask & 2048) != 0) {
            canSendWelnovel = state.canSendWelnovel;
        }

        if ((mask & 4096) != 0) {
            canReplyInThread = state.canReplyInThread;
        }

        if ((mask & 8192) != 0) {
            canAddUser = state.canAddUser;
        }

        if ((mask & 16384) != 0) {
            canEdit = state.canEdit;
        }

        // The result is a new instance and state is not altered.
        return state.copy(canChat, canCreatePrompt, canSendVideo, canSendImage, canSendAudio, canCreatePoll, canSendEvent, canDeleteMessage, canDeleteOtherMessage, canApproveRequest, canRemoveUser, canSendWelnovel, canReplyInThread, canAddUser, canEdit);
    }

    /**
     * Lists all fifteen flags by name, in declaration order.
     */
    @NotNull
    @Override
    public String toString() {
        return "PermissionState(canChat=" + this.canChat + ", canCreatePrompt=" + this.canCreatePrompt + ", canSendVideo=" + this.canSendVideo + ", canSendImage=" + this.canSendImage + ", canSendAudio=" + this.canSendAudio + ", canCreatePoll=" + this.canCreatePoll + ", canSendEvent=" + this.canSendEvent + ", canDeleteMessage=" + this.canDeleteMessage + ", canDeleteOtherMessage=" + this.canDeleteOtherMessage + ", canApproveRequest=" + this.canApproveRequest + ", canRemoveUser=" + this.canRemoveUser + ", canSendWelnovel=" + this.canSendWelnovel + ", canReplyInThread=" + this.canReplyInThread + ", canAddUser=" + this.canAddUser + ", canEdit=" + this.canEdit + ")";
    }

    /**
     * Folds the flags with multiplier 31 in declaration order. Example: denyAll hashes to 0, a
     * state with only canEdit true hashes to 1, and a state with only canAddUser true hashes to
     * 31.
     */
    @Override
    public int hashCode() {
        int result = this.canChat ? 1 : 0;
        result = result * 31 + (this.canCreatePrompt ? 1 : 0);
        result = result * 31 + (this.canSendVideo ? 1 : 0);
        result = result * 31 + (this.canSendImage ? 1 : 0);
        result = result * 31 + (this.canSendAudio ? 1 : 0);
        result = result * 31 + (this.canCreatePoll ? 1 : 0);
        result = result * 31 + (this.canSendEvent ? 1 : 0);
        result = result * 31 + (this.canDeleteMessage ? 1 : 0);
        result = result * 31 + (this.canDeleteOtherMessage ? 1 : 0);
        result = result * 31 + (this.canApproveRequest ? 1 : 0);
        result = result * 31 + (this.canRemoveUser ? 1 : 0);
        result = result * 31 + (this.canSendWelnovel ? 1 : 0);
        result = result * 31 + (this.canReplyInThread ? 1 : 0);
        result = result * 31 + (this.canAddUser ? 1 : 0);
        result = result * 31 + (this.canEdit ? 1 : 0);
        return result;
    }

    /**
     * Identity short-circuits first; otherwise all fifteen flags must match, checked in
     * declaration order and stopping at the first difference.
     */
    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionState)) {
            return false;
        } else {
            PermissionState state = (PermissionState)other;
            if (this.canChat != state.canChat) {
                return false;
            } else if (this.canCreatePrompt != state.canCreatePrompt) {
                return false;
            } else if (this.canSendVideo != state.canSendVideo) {
                return false;
            } else if (this.canSendImage != state.canSendImage) {
                return false;
            } else if (this.canSendAudio != state.canSendAudio) {
                return false;
            } else if (this.canCreatePoll != state.canCreatePoll) {
                return false;
            } else if (this.canSendEvent != state.canSendEvent) {
                return false;
            } else if (this.canDeleteMessage != state.canDeleteMessage) {
                return false;
            } else if (this.canDeleteOtherMessage != state.canDeleteOtherMessage) {
                return false;
            } else if (this.canApproveRequest != state.canApproveRequest) {
                return false;
            } else if (this.canRemoveUser != state.canRemoveUser) {
                return false;
            } else if (this.canSendWelnovel != state.canSendWelnovel) {
                return false;
            } else if (this.canReplyInThread != state.canReplyInThread) {
                return false;
            } else if (this.canAddUser != state.canAddUser) {
                return false;
            } else {
                return this.canEdit == state.canEdit;
            }
        }
    }

    /**
     * Stores the flags exactly as given; no combination of flags is rejected.
     */
    public PermissionState(boolean canChat, boolean canCreatePrompt, boolean canSendVideo, boolean canSendImage, boolean canSendAudio, boolean canCreatePoll, boolean canSendEvent, boolean canDeleteMessage, boolean canDeleteOtherMessage, boolean canApproveRequest, boolean canRemoveUser, boolean canSendWelnovel, boolean canReplyInThread, boolean canAddUser, boolean canEdit) {
        super();
        this.canChat = canChat;
        this.canCreatePrompt = canCreatePrompt;
        this.canSendVideo = canSendVideo;
        this.canSendImage = canSendImage;
        this.canSendAudio = canSendAudio;
        this.canCreatePoll = canCreatePoll;
        this.canSendEvent = canSendEvent;
        this.canDeleteMessage = canDeleteMessage;
        this.canDeleteOtherMessage = canDeleteOtherMessage;
        this.canApproveRequest = canApproveRequest;
        this.canRemoveUser = canRemoveUser;
        this.canSendWelnovel = canSendWelnovel;
        this.canReplyInThread = canReplyInThread;
        this.canAddUser = canAddUser;
        this.canEdit = canEdit;
    }

    // Uses false for canApproveRequest and canRemoveUser when their bits are set in mask.
    public PermissionState(boolean canChat, boolean canCreatePrompt, boolean canSendVideo, boolean canSendImage, boolean canSendAudio, boolean canCreatePoll, boolean canSendEvent, boolean canDeleteMessage, boolean canDeleteOtherMessage, boolean canApproveRequest, boolean canRemoveUser, boolean canSendWelnovel, boolean canReplyInThread, boolean canAddUser, boolean canEdit, int mask, DefaultConstructorMarker marker) {
        // Mask bits 512 and 1024 are the copyWithDefaults positions of these two flags, and other
        // bits are ignored, so the remaining thirteen values always come from the arguments.
        // Example: the presets pass 1536, which is 512 plus 1024.
        this(canChat, canCreatePrompt, canSendVideo, canSendImage, canSendAudio, canCreatePoll, canSendEvent, canDeleteMessage, canDeleteOtherMessage, (mask & 512) != 0 ? false : canApproveRequest, (mask & 1024) != 0 ? false : canRemoveUser, canSendWelnovel, canReplyInThread, canAddUser, canEdit);
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each flag as one int, 1 for true and 0 for false, giving fifteen ints in declaration
     * order; the creator relies on exactly that order.
     */
    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(this.canChat ? 1 : 0);
        dest.writeInt(this.canCreatePrompt ? 1 : 0);
        dest.writeInt(this.canSendVideo ? 1 : 0);
        dest.writeInt(this.canSendImage ? 1 : 0);
        dest.writeInt(this.canSendAudio ? 1 : 0);
        dest.writeInt(this.canCreatePoll ? 1 : 0);
        dest.writeInt(this.canSendEvent ? 1 : 0);
        dest.writeInt(this.canDeleteMessage ? 1 : 0);
        dest.writeInt(this.canDeleteOtherMessage ? 1 : 0);
        dest.writeInt(this.canApproveRequest ? 1 : 0);
        dest.writeInt(this.canRemoveUser ? 1 : 0);
        dest.writeInt(this.canSendWelnovel ? 1 : 0);
        dest.writeInt(this.canReplyInThread ? 1 : 0);
        dest.writeInt(this.canAddUser ? 1 : 0);
        dest.writeInt(this.canEdit ? 1 : 0);
    }

    /**
     * Each call returns a fresh instance; results from repeated calls are equal but are distinct
     * objects.
     */
    public static final class PermissionStatePresets {
        /**
         * Sets every flag true except canApproveRequest, canRemoveUser and canAddUser. Mask 1536
         * forces the first two to false through the defaulting constructor, and canAddUser is
         * passed false explicitly.
         */
        @NotNull
        public final PermissionState allowAll() {
            return new PermissionState(true, true, true, true, true, true, true, true, true, false, false, true, true, false, true, 1536, (DefaultConstructorMarker)null);
        }

        /**
         * All fifteen flags are false; mask 1536 changes nothing because both masked values are
         * already false.
         */
        @NotNull
        public final PermissionState denyAll() {
            return new PermissionState(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 1536, (DefaultConstructorMarker)null);
        }

        private PermissionStatePresets() {
        }

        /**
         * Public entry that delegates to the private constructor; the PRESETS field calls it with
         * a null marker.
         */
        public PermissionStatePresets(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PermissionStateCreator implements Parcelable.Creator<PermissionState> {
        @NotNull
        @Override
        public final PermissionState createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PermissionState(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        /**
         * Returns an array of nulls, sized for the platform to fill.
         */
        @org.jetbrains.annotations.Nullable
        @Override
        public final PermissionState[] newArray(int size) {
            return new PermissionState[size];
        }
    }
}
