/*
 * Holds the editable permission settings for a group or an event, with two nullable flags for
 * which null means unset. Setters mutate the instance in place, and toMap turns the current values
 * into a string-keyed map of ints. The parcel form stores each nullable flag as a presence int
 * followed by its value. PermissionsSettingFactory supplies group and event defaults through the
 * mask-driven constructor, and fromEvent fills an event default from an IRLEvent.
 */
package co.pridalor.android.permission.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.event.IRLEvent;

import app.chat.BooleanExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PermissionsSetting implements android.os.Parcelable {
    /**
     * Never null; it is written to the parcel by enum name and restored with valueOf, and it has
     * no setter.
     */
    @NotNull
    private PermissionType type;
    /**
     * Null means unset: toMap then omits is_request_to_join, and the parcel writes a single 0 for
     * it.
     */
    @Nullable
    private Boolean needRequestAccess;
    /**
     * Gates the three member chat keys in toMap.
     */
    private boolean canChat;
    private boolean memberCanChat;
    private boolean canSendMedia;
    private boolean canCreatePollAndPrompt;
    /**
     * Null means unset; when present, toMap sends it under the key can_send_invites.
     */
    @Nullable
    private Boolean canSendEvent;
    /**
     * toMap sends this under the key type.
     */
    private boolean canInviteFriends;
    /**
     * The factory holds no state, so one shared instance serves every caller.
     */
    public static final PermissionsSetting.PermissionsSettingFactory FACTORY = new PermissionsSetting.PermissionsSettingFactory(null);
    public static final Parcelable.Creator<PermissionsSetting> CREATOR = new PermissionsSetting.PermissionsSettingCreator();

    @Nullable
    public final Boolean getNeedRequestAccess() {
        return this.needRequestAccess;
    }

    /**
     * Setters change the instance in place, which also changes its hashCode and equals results, so
     * an instance held in a hash-based collection should not be mutated.
     */
    public final void setNeedRequestAccess(@Nullable Boolean needRequestAccess) {
        this.needRequestAccess = needRequestAccess;
    }

    public final boolean getCanChat() {
        return this.canChat;
    }

    public final void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public final boolean getMemberCanChat() {
        return this.memberCanChat;
    }

    public final void setMemberCanChat(boolean memberCanChat) {
        this.memberCanChat = memberCanChat;
    }

    public final boolean getCanSendMedia() {
        return this.canSendMedia;
    }

    public final void setCanSendMedia(boolean canSendMedia) {
        this.canSendMedia = canSendMedia;
    }

    public final boolean getCanCreatePollAndPrompt() {
        return this.canCreatePollAndPrompt;
    }

    public final void setCanCreatePollAndPrompt(boolean canCreatePollAndPrompt) {
        this.canCreatePollAndPrompt = canCreatePollAndPrompt;
    }

    @Nullable
    public final Boolean getCanSendEvent() {
        return this.canSendEvent;
    }

    public final void setCanSendEvent(@Nullable Boolean canSendEvent) {
        this.canSendEvent = canSendEvent;
    }

    public final boolean getCanInviteFriends() {
        return this.canInviteFriends;
    }

    public final void setCanInviteFriends(boolean canInviteFriends) {
        this.canInviteFriends = canInviteFriends;
    }

    /**
     * Nullable flags are added only when non-null, and the member chat keys only when canChat is
     * true, so the map holds from two to seven entries. Each value goes through toInt, and the
     * chat flags are negated because their keys name disabled states. Example: the setting from
     * createEventDefault omits both nullable keys and sends is_chat_disabled, the three member
     * keys and type.
     */
    @NotNull
    public final HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        Boolean canSendEvent = this.canSendEvent;
        if (canSendEvent != null) {
            map.put("can_send_invites", BooleanExtensionsKt.toInt(canSendEvent));
        }

        Boolean needRequestAccess = this.needRequestAccess;
        if (needRequestAccess != null) {
            map.put("is_request_to_join", BooleanExtensionsKt.toInt(needRequestAccess));
        }

        map.put("is_chat_disabled", BooleanExtensionsKt.toInt(!this.canChat));
        if (this.canChat) {
            map.put("chat_messages_disabled_for_members", BooleanExtensionsKt.toInt(!this.memberCanChat));
            map.put("chat_images_disabled_for_members", BooleanExtensionsKt.toInt(!this.canSendMedia));
            map.put("chat_polls_disabled_for_members", BooleanExtensionsKt.toInt(!this.canCreatePollAndPrompt));
        }

        map.put("type", BooleanExtensionsKt.toInt(this.canInviteFriends));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout: the type name, then needRequestAccess as 0 for null or as 1 followed by its value,
     * then four booleans, then canSendEvent in the same presence form, then canInviteFriends. That
     * makes 7 ints after the string when both nullables are null, and 9 when both are set.
     */
    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.type.name());
        Boolean needRequestAccess = this.needRequestAccess;
        if (needRequestAccess == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(needRequestAccess.booleanValue() ? 1 : 0);
        }

        dest.writeInt(this.canChat ? 1 : 0);
        dest.writeInt(this.memberCanChat ? 1 : 0);
        dest.writeInt(this.canSendMedia ? 1 : 0);
        dest.writeInt(this.canCreatePollAndPrompt ? 1 : 0);
        Boolean canSendEvent = this.canSendEvent;
        if (canSendEvent == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(canSendEvent.booleanValue() ? 1 : 0);
        }

        dest.writeInt(this.canInviteFriends ? 1 : 0);
    }

    @NotNull
    public final PermissionType getType() {
        return this.type;
    }

    /**
     * Builds a new instance from eight explicit values; this instance is not read.
     */
    @NotNull
    public final PermissionsSetting copy(@NotNull PermissionType type, @Nullable Boolean needRequestAccess, boolean canChat, boolean memberCanChat, boolean canSendMedia, boolean canCreatePollAndPrompt, @Nullable Boolean canSendEvent, boolean canInviteFriends) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new PermissionsSetting(type, needRequestAccess, canChat, memberCanChat, canSendMedia, canCreatePollAndPrompt, canSendEvent, canInviteFriends);
    }

    // Takes each value whose bit is set in mask from setting instead of the argument.
    public static PermissionsSetting copyWithDefaults(PermissionsSetting setting, PermissionType type, Boolean needRequestAccess, boolean canChat, boolean memberCanChat, boolean canSendMedia, boolean canCreatePollAndPrompt, Boolean canSendEvent, boolean canInviteFriends, int mask, Object marker) {
        // Bits: 1 type, 2 needRequestAccess, 4 canChat, 8 memberCanChat, 16 canSendMedia, 32
        // canCreatePollAndPrompt, 64 canSendEvent, 128 canInviteFriends. Example: mask 4 keeps the
        // setting's canChat and takes every other value from the arguments.
        if ((mask & 1) != 0) {
            type = setting.type;
        }

        if ((mask & 2) != 0) {
            needRequestAccess = setting.needRequestAccess;
        }

        if ((mask & 4) != 0) {
            canChat = setting.canChat;
        }

        if ((mask & 8) != 0) {
            memberCanChat = setting.memberCanChat;
        }

        if ((mask & 16) != 0) {
            canSendMedia = setting.canSendMedia;
        }

        if ((mask & 32) != 0) {
            canCreatePollAndPrompt = setting.canCreatePollAndPrompt;
        }

        if ((mask & 64) != 0) {
            canSendEvent = setting.canSendEvent;
        }

        if ((mask & 128) != 0) {
            canInviteFriends = setting.canInviteFriends;
        }

        // Returns a new instance and leaves setting unchanged.
        return setting.copy(type, needRequestAccess, canChat, memberCanChat, canSendMedia, canCreatePollAndPrompt, canSendEvent, canInviteFriends);
    }

    @NotNull
    @Override
    public String toString() {
        PermissionType type = this.type;
        Boolean needRequestAccess = this.needRequestAccess;
        boolean canChat = this.canChat;
        boolean memberCanChat = this.memberCanChat;
        boolean canSendMedia = this.canSendMedia;
        boolean canCreatePollAndPrompt = this.canCreatePollAndPrompt;
        Boolean canSendEvent = this.canSendEvent;
        boolean canInviteFriends = this.canInviteFriends;
        return "PermissionsSetting(type=" + type + ", needRequestAccess=" + needRequestAccess + ", canChat=" + canChat + ", memberCanChat=" + memberCanChat + ", canSendMedia=" + canSendMedia + ", canCreatePollAndPrompt=" + canCreatePollAndPrompt + ", canSendEvent=" + canSendEvent + ", canInviteFriends=" + canInviteFriends + ")";
    }

    /**
     * A null flag adds 0, while Boolean.TRUE and Boolean.FALSE add their own distinct hash codes,
     * so null and false hash differently.
     */
    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        Boolean needRequestAccess = this.needRequestAccess;
        result = result * 31 + (needRequestAccess != null ? needRequestAccess.hashCode() : 0);
        result = result * 31 + (this.canChat ? 1 : 0);
        result = result * 31 + (this.memberCanChat ? 1 : 0);
        result = result * 31 + (this.canSendMedia ? 1 : 0);
        result = result * 31 + (this.canCreatePollAndPrompt ? 1 : 0);
        Boolean canSendEvent = this.canSendEvent;
        result = result * 31 + (canSendEvent != null ? canSendEvent.hashCode() : 0);
        result = result * 31 + (this.canInviteFriends ? 1 : 0);
        return result;
    }

    /**
     * The nullable flags are compared with areEqual, so null matches only null and never false.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionsSetting)) {
            return false;
        } else {
            PermissionsSetting setting = (PermissionsSetting)other;
            if (this.type != setting.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.needRequestAccess, setting.needRequestAccess)) {
                return false;
            } else if (this.canChat != setting.canChat) {
                return false;
            } else if (this.memberCanChat != setting.memberCanChat) {
                return false;
            } else if (this.canSendMedia != setting.canSendMedia) {
                return false;
            } else if (this.canCreatePollAndPrompt != setting.canCreatePollAndPrompt) {
                return false;
            } else if (!Intrinsics.areEqual(this.canSendEvent, setting.canSendEvent)) {
                return false;
            } else {
                return this.canInviteFriends == setting.canInviteFriends;
            }
        }
    }

    /**
     * Only type is null-checked; the two Boolean flags may be null.
     */
    public PermissionsSetting(@NotNull PermissionType type, @Nullable Boolean needRequestAccess, boolean canChat, boolean memberCanChat, boolean canSendMedia, boolean canCreatePollAndPrompt, @Nullable Boolean canSendEvent, boolean canInviteFriends) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.needRequestAccess = needRequestAccess;
        this.canChat = canChat;
        this.memberCanChat = memberCanChat;
        this.canSendMedia = canSendMedia;
        this.canCreatePollAndPrompt = canCreatePollAndPrompt;
        this.canSendEvent = canSendEvent;
        this.canInviteFriends = canInviteFriends;
    }

    // Uses the default for each parameter whose bit is set in mask.
    public PermissionsSetting(PermissionType type, Boolean needRequestAccess, boolean canChat, boolean memberCanChat, boolean canSendMedia, boolean canCreatePollAndPrompt, Boolean canSendEvent, boolean canInviteFriends, int mask, DefaultConstructorMarker marker) {
        // Defaults: needRequestAccess and canSendEvent become null, and the four chat flags and
        // canInviteFriends become true. Bit 1 is not consulted, so type always comes from the
        // argument.
        this(type,
                (mask & 2) != 0 ? null : needRequestAccess,
                (mask & 4) != 0 ? true : canChat,
                (mask & 8) != 0 ? true : memberCanChat,
                (mask & 16) != 0 ? true : canSendMedia,
                (mask & 32) != 0 ? true : canCreatePollAndPrompt,
                (mask & 64) == 0 ? canSendEvent : null,
                (mask & 128) == 0 ? canInviteFriends : true);
    }

    public static final class PermissionsSettingFactory {
        /**
         * Starts from the event default and overwrites five fields; needRequestAccess and
         * canSendEvent stay null, so toMap omits both keys. A null event leaves the four chat
         * flags true and sets canInviteFriends false; otherwise canInviteFriends is true only when
         * the event type is 1.
         */
        @NotNull
        public final PermissionsSetting fromEvent(@Nullable IRLEvent event) {
            PermissionsSetting setting = createEventDefault();
            setting.setCanChat(!(event != null ? event.isChatDisable() : false));
            setting.setMemberCanChat(!(event != null ? event.getUserChatDisable() : false));
            setting.setCanSendMedia(!(event != null ? event.getUserChatImageDisable() : false));
            setting.setCanCreatePollAndPrompt(!(event != null ? event.getCreatePollsDisabled() : false));
            setting.setCanInviteFriends(event != null && event.getType() == 1);
            return setting;
        }

        /**
         * Mask 188 is 4+8+16+32+128, so the four chat flags and canInviteFriends become true
         * despite the false arguments, while needRequestAccess stays FALSE and canSendEvent stays
         * TRUE.
         */
        @NotNull
        public final PermissionsSetting createGroupDefault() {
            return new PermissionsSetting(PermissionType.GROUP, Boolean.FALSE, false, false, false, false, Boolean.TRUE, false, 188, null);
        }

        /**
         * Mask 122 is 2+8+16+32+64: needRequestAccess and canSendEvent become null, and
         * memberCanChat, canSendMedia and canCreatePollAndPrompt become true. canChat and
         * canInviteFriends keep the true values passed, so every non-null flag ends up true.
         */
        @NotNull
        public final PermissionsSetting createEventDefault() {
            return new PermissionsSetting(PermissionType.EVENT, null, true, false, false, false, null, true, 122, null);
        }

        private PermissionsSettingFactory() {
        }

        public PermissionsSettingFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PermissionsSettingCreator implements Parcelable.Creator<PermissionsSetting> {
        @NotNull
        @Override
        public final PermissionsSetting createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PermissionsSetting(PermissionType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() != 0);
        }

        /**
         * Returns an array of nulls, sized for the platform to fill.
         */
        @org.jetbrains.annotations.Nullable
        @Override
        public final PermissionsSetting[] newArray(int size) {
            return new PermissionsSetting[size];
        }
    }
}
