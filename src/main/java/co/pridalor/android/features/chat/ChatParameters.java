/*
 * Holds the arguments that open a chat and carries them between Android components as a
 * Parcelable: the entity id and type, an optional thread id, a welcome flag and an onboarding id.
 * Factory.fromBundle builds an instance from a Bundle of extras, and the mask constructor fills in
 * defaults. writeToParcel and ParcelCreator must write and read the five fields in the same order.
 */
package co.pridalor.android.features.chat;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.android.util.BundleExtensionsKt;

import co.pridalor.android.features.createinvite.InviteOption;

import com.pridalor.core.model.enums.ChatEntityType;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatParameters implements Parcelable {

    public static final Factory FACTORY = new Factory(null);
    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects; it reads
     * fields in the order writeToParcel writes them.
     */
    public static final Creator<ChatParameters> CREATOR = new ParcelCreator();
    private final long entityId;
    private final ChatEntityType entityType;
    private final String threadId;
    private final boolean shouldShowWelcomeModel;
    private final String onBoardingId;

    public ChatParameters(
        long entityId,
        ChatEntityType entityType,
        String threadId,
        boolean shouldShowWelcomeModel,
        String onBoardingId
    ) {
        super();
        this.entityId = entityId;
        this.entityType = entityType;
        this.threadId = threadId;
        this.shouldShowWelcomeModel = shouldShowWelcomeModel;
        this.onBoardingId = onBoardingId;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ChatParameters(
        long entityId,
        ChatEntityType entityType,
        String threadId,
        boolean shouldShowWelcomeModel,
        String onBoardingId,
        int mask,
        DefaultConstructorMarker defaultMaskMarker
    ) {
        // Bits map to arguments in order. Bit 1 sets entityId to -1, 2 sets the type to
        // NOT_INITIALIZED, 4 sets threadId to null, 8 sets the welcome flag to false and 0x10 sets
        // onBoardingId to empty. For example, mask 24 (8 + 16) keeps the first three arguments and
        // defaults the last two.
        this(
            (mask & 1) != 0 ? -1L : entityId,
            (mask & 2) != 0 ? ChatEntityType.NOT_INITIALIZED : entityType,
            (mask & 4) != 0 ? null : threadId,
            (mask & 8) != 0 ? false : shouldShowWelcomeModel,
            (mask & 0x10) != 0 ? "" : onBoardingId
        );
    }

    public ChatParameters() {
        // Mask 31 sets all five bits, so every argument passed here is ignored. The result has
        // entityId -1, NOT_INITIALIZED, a null thread, false and an empty onboarding id.
        this(0L, null, null, false, null, 31, null);
    }

    public final long getEntityId() {
        return this.entityId;
    }

    public final ChatEntityType getEntityType() {
        return this.entityType;
    }

    public final String getThreadId() {
        return this.threadId;
    }

    public final boolean getShouldShowWelcomeModel() {
        return this.shouldShowWelcomeModel;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatParameters)) return false;
        ChatParameters that = (ChatParameters) other;
        if (entityId != that.entityId) return false;
        if (entityType != that.entityType) return false;
        if (!Intrinsics.areEqual(threadId, that.threadId)) return false;
        if (shouldShowWelcomeModel != that.shouldShowWelcomeModel) return false;
        return Intrinsics.areEqual(onBoardingId, that.onBoardingId);
    }

    public int hashCode() {
        int result = Long.hashCode(entityId);
        // entityType and onBoardingId are dereferenced without null checks, unlike threadId, so an
        // instance built with either one null throws NullPointerException when hashed.
        result = 31 * result + entityType.hashCode();
        result = 31 * result + (threadId == null ? 0 : threadId.hashCode());
        result = 31 * result + (shouldShowWelcomeModel ? 1 : 0);
        result = 31 * result + onBoardingId.hashCode();
        return result;
    }

    public String toString() {
        return "ChatParameters(entityId="
            + entityId
            + ", entityType="
            + entityType
            + ", threadId="
            + threadId
            + ", shouldShowWelcomeModel="
            + shouldShowWelcomeModel
            + ", onBoardingId="
            + onBoardingId
            + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.entityId);
        // The type is written by its constant name and rebuilt with valueOf, so the reader depends
        // on that name matching a current constant; a null type throws here.
        out.writeString(this.entityType.name());
        out.writeString(this.threadId);
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(this.shouldShowWelcomeModel ? 1 : 0);
        out.writeString(this.onBoardingId);
    }

    public static final class ParcelCreator implements Creator<ChatParameters> {
        @Override
        public final ChatParameters createFromParcel(Parcel parcel) {
            // Reads in exactly the write order: long, type name, thread, flag, onboarding id.
            // Reordering either side corrupts every field after the change.
            return new ChatParameters(
                parcel.readLong(),
                ChatEntityType.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            );
        }

        @Override
        public final ChatParameters[] newArray(int size) {
            return new ChatParameters[size];
        }
    }

    public static final class Factory {

        // Picks the chat entity from the extras: an invite first, then a group, then a direct message.
        public final ChatParameters fromBundle(Bundle extras) {
            String threadId = extras.getString("parent_message_id");
            InviteOption inviteOption = extras.getParcelable("INVITE_OPTION");
            Long groupId = BundleExtensionsKt.getGroupId(extras);
            Long dmId = BundleExtensionsKt.getDirectMessageId(extras);
            // An invite option, when present, wins and is treated as an EVENT entity keyed by its
            // invite id. For example, extras with both a group id and a direct message id yield
            // GROUP with the group id, because the group check comes first. With none of the
            // three, the id falls back to -1.
            Pair<Long, ChatEntityType> startingEntityId =
                inviteOption != null
                    ? TuplesKt.to(inviteOption.getInviteId(), ChatEntityType.EVENT)
                    : groupId != null
                        ? TuplesKt.to(groupId, ChatEntityType.GROUP)
                        : dmId != null
                            ? TuplesKt.to(dmId, ChatEntityType.DM)
                            : TuplesKt.to(null, ChatEntityType.NOT_INITIALIZED);
            Long entityId = startingEntityId.component1();
            ChatEntityType entityType = startingEntityId.component2();
            // Mask 24 defaults the welcome flag to false and onBoardingId to empty, so the false
            // and null passed here are replaced. An absent thread id becomes an empty string
            // rather than null.
            return new ChatParameters(
                entityId != null ? entityId : -1L,
                entityType,
                threadId != null ? threadId : "",
                false,
                null,
                24,
                null
            );
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
