/*
 * Wraps a Friend as a list row that carries selection, remove, edit and invite flags, plus an
 * optional chosen contact value, a nullable current-user marker and a section id. The nested
 * Factory builds rows from a Friend, User, IRLUser, Contact or query string, filling unset fields
 * through the mask constructor and then deriving selection from a caller flag or a
 * ShareableItemFilter. Rows cross component boundaries as Parcelables, so writeToParcel and
 * FriendItemCreator must keep the same field order. equals and hashCode cover all eight fields,
 * while hasSameContent matches only on the underlying user. NavigateToFriend is a separate event
 * value holding a user id and key.
 */
package com.pridalor.core.model.items;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.model.ShareableItemFilter;
import app.social.DataItem;
import app.social.EventInteraction;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendItem extends DataItem implements Parcelable {
    /**
     * Rebuilds rows from a Parcel in exactly the order writeToParcel writes them.
     */
    public static final Creator<FriendItem> CREATOR = new FriendItemCreator();

    private Friend data;
    /**
     * Selection state: setSelected writes it and isSelected reads it, so "added" and "selected"
     * are one flag.
     */
    private boolean added;
    private boolean removable;
    private boolean editable;
    private boolean invited;
    /**
     * Final, so it can only be changed by building a new row through copy; displayName prefers it
     * whenever it is valid text.
     */
    private final String contactValue;
    /**
     * Nullable, and the parcel format keeps null distinct from false.
     */
    private Boolean currentUser;
    /**
     * Rows built through the mask constructor with bit 128 set get -1 here, even when 0 is passed.
     */
    private final int sectionId;

    public FriendItem(Friend data, boolean isAdded, boolean enableRemove, boolean canEdit, boolean isInvited, String contactValueSelected, Boolean isCurrentUser, int sectionId) {
        super();
        this.data = data;
        this.added = isAdded;
        this.removable = enableRemove;
        this.editable = canEdit;
        this.invited = isInvited;
        this.contactValue = contactValueSelected;
        this.currentUser = isCurrentUser;
        this.sectionId = sectionId;
    }

    /**
     * Each mask bit from 1 to 128 keeps the receiver's own value for the matching position instead
     * of the argument; for example, mask 254 keeps everything except data, which comes from the
     * argument.
     */
    public static /* synthetic */ FriendItem copyOf$default(FriendItem friendItem, Friend data, boolean added, boolean removable, boolean editable, boolean invited, String contactValue, Boolean currentUser, int sectionId, int mask, Object marker) {
        return friendItem.copy((mask & 1) != 0 ? friendItem.data : data, (mask & 2) != 0 ? friendItem.added : added, (mask & 4) != 0 ? friendItem.removable : removable, (mask & 8) != 0 ? friendItem.editable : editable, (mask & 16) != 0 ? friendItem.invited : invited, (mask & 32) != 0 ? friendItem.contactValue : contactValue, (mask & 64) != 0 ? friendItem.currentUser : currentUser, (mask & 128) != 0 ? friendItem.sectionId : sectionId);
    }
    @Override
    public boolean isSameAs(final DataItem other)  {
        Intrinsics.checkNotNullParameter(other, "other");
        return (other instanceof FriendItem) && Intrinsics.areEqual(this, other) && this.isSelected() == other.isSelected() && this.removable == ((FriendItem)other).removable && this.invited == ((FriendItem)other).invited && editable == ((FriendItem) other).editable &&  Intrinsics.areEqual(currentUser, ((FriendItem) other).currentUser) && invited == ((FriendItem) other).invited && data.hasSameContent(((FriendItem) other).data);
    }

    @Override
    public String getLabel() {
        return this.data.getDisplayName();
    }
    @Override
    public void setSelected(boolean selected) {
        this.added = selected;
    }
    /**
     * data must be non-null; unlike the mask constructor, every value is used exactly as given,
     * with no defaults.
     */
    public final FriendItem copy(Friend data, boolean added, boolean enableRemove, boolean canEdit, boolean isInvited, String contactValueSelected, Boolean isCurrentUser, int sectionId) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new FriendItem(data, added, enableRemove, canEdit, isInvited, contactValueSelected, isCurrentUser, sectionId);
    }
    public final boolean isEditable() {
        return this.editable;
    }
    public final String getContactValue() {
        return this.contactValue;
    }
    public final Friend getFriend() {
        return this.data;
    }

    public final boolean isRemovable() {
        return removable;
    }
    public final int getSectionId() {
        return this.sectionId;
    }
    public final Boolean getCurrentUser() {
        return this.currentUser;
    }
    public final boolean isInvited() {
        return invited;
    }
    public final boolean isFriendPrivate() {
        return this.data.isUnknownContact();
    }

    public final boolean isFriendHidden() {
        return this.data.isUser();
    }

    public final void setEditable(boolean z) {
        this.editable = z;
    }

    public final void setRemovable(boolean z) {
        this.removable = z;
    }
    public final void setInvited(boolean z) {
        this.invited = z;
    }
    @Override
    public boolean isPinned() {
        // False only when data.isUser() is true and data.isUnknownContact() is false; every other
        // combination of the two counts as pinned.
        return !isFriendHidden() || isFriendPrivate();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public boolean equals(Object other) {
        // Compares all eight fields in declaration order; any field added later must also go into
        // hashCode and toString.
        if (this == other) {
            return true;
        } else if (!(other instanceof FriendItem)) {
            return false;
        }  else if (!Intrinsics.areEqual(data, ((FriendItem) other).data)) {
            return false;
        } else if (added != ((FriendItem) other).added) {
            return false;
        } else if (removable != ((FriendItem) other).removable) {
            return false;
        } else if (editable != ((FriendItem) other).editable) {
            return false;
        } else if (invited != ((FriendItem) other).invited) {
            return false;
        } else if (!Intrinsics.areEqual(contactValue, ((FriendItem) other).contactValue)) {
            return false;
        } else if (!Intrinsics.areEqual(currentUser, ((FriendItem) other).currentUser)) {
            return false;
        } else {
            return sectionId == ((FriendItem) other).sectionId;
        }
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain over the same fields equals compares, in the same order; a null
        // contactValue or currentUser contributes 0, but data is dereferenced directly and must be
        // non-null.
        int result = this.data.hashCode();
        int temp = result * 31;
        int bit = this.added ? 1 : 0;
        result = temp + bit;
        result *= 31;
        bit = this.removable ? 1 : 0;
        temp = result + bit;
        result = temp * 31;
        bit = this.editable ? 1 : 0;
        result += bit;
        result *= 31;
        bit = this.invited ? 1 : 0;
        result += bit;
        result = result * 31 + (this.contactValue == null ? 0 : this.contactValue.hashCode());
        result = result * 31 + (this.currentUser == null ? 0 : this.currentUser.hashCode());
        return result * 31 + Integer.hashCode(this.sectionId);
    }

    /**
     * Each set mask bit replaces the matching argument with a default: 2 added false, 4 removable
     * false, 8 editable true, 16 invited false, 32 contactValue null, 64 currentUser null, 128
     * sectionId -1; data is always taken. Mask 254 sets all seven bits, so only data comes from
     * the arguments.
     */
    public FriendItem(Friend data, boolean regular, boolean changeInSemicolon, boolean inserted, boolean isShortcutId, String contact, Boolean incorrect, int remove, int allowRemoval, DefaultConstructorMarker $constructor_marker) {
        this(data, (allowRemoval & 2) != 0 ? false : regular, (allowRemoval & 4) != 0 ? false : changeInSemicolon, (allowRemoval & 8) != 0 ? true : inserted, (allowRemoval & 16) != 0 ? false : isShortcutId, (allowRemoval & 32) != 0 ? null : contact, (allowRemoval & 64) != 0 ? null : incorrect, (allowRemoval & 128) != 0 ? -1 : remove);
    }

    public final String displayName() {
        // Order of preference: contactValue if it is valid text, else the email if it is a valid
        // char sequence, else the phone as returned.
        return StringKt.isValidText(this.contactValue) ? this.contactValue : (StringKt.isValidCharSequence(this.data.getEmail()) ? this.data.getEmail() : this.data.getPhone());
    }

    @Override
    public boolean isEnabled() {
        // Mirrors editable, so Factory rows created with selected true come out disabled.
        return editable;
    }

    @Override
    public String toString() {
        Friend data = this.data;
        boolean added = this.added;
        boolean removable = this.removable;
        boolean editable = this.editable;
        boolean invited = this.invited;
        String contactValue = this.contactValue;
        Boolean currentUser = this.currentUser;
        int sectionId = this.sectionId;
        return "FriendItem(data=" + data + ", isAdded=" + added + ", enableRemove=" + removable + ", canEdit=" + editable + ", isInvited=" + invited + ", contactValueSelected=" + contactValue + ", isCurrentUser=" + currentUser + ", sectionId=" + sectionId + ")";
    }

    @Override
    public String getDescription2() {
        return String.valueOf(this.data.getId());
    }
    @Override
    public boolean isSelected() {
        return this.added;
    }
    @Override
    public boolean hasSameContent(DataItem other) {
        // Matches on the user alone through Friend.isSameUser and ignores every flag; returns
        // false for any non-FriendItem.
        boolean same = false;
        if (other instanceof FriendItem) {
            same = this.data.isSameUser(((FriendItem)other).data);
        }
        return same;
    }
    @Override
    public boolean hasPayloadChange(DataItem item) {
        // Gives the same answer as hasSameContent for FriendItem arguments and false otherwise.
        boolean same = false;
        if (item instanceof FriendItem) {
            same = this.hasSameContent(item);
        }
        return same;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order: Friend, the four flags as ints, contactValue, the nullable currentUser,
        // then sectionId; createFromParcel depends on this exact order.
        this.data.writeToParcel(out, flags);
        out.writeInt(this.added ? 1 : 0);
        out.writeInt(this.removable ? 1 : 0);
        out.writeInt(this.editable ? 1 : 0);
        out.writeInt(this.invited ? 1 : 0);
        out.writeString(this.contactValue);
        Boolean current = this.currentUser;
        int flag;
        // A null value writes a single 0, and a non-null value writes 1 and then the value, so
        // false becomes 1,0 and true becomes 1,1; the reader checks the first int before reading a
        // second.
        if (current == null) {
            flag = 0;
            out.writeInt(flag);
        } else {
            out.writeInt(1);
            flag = current ? 1 : 0;
            out.writeInt(flag);
        }
        out.writeInt(this.sectionId);
    }
    @Override
    public boolean isExpanded() {
        return data.getHasMultipleContacts();
    }

    /**
     * Holds no state; FACTORY below is built through the marker constructor because the
     * no-argument one is private.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private final FriendItem createFromContact(Contact contact, boolean selected, ShareableItemFilter filter) {
            // Mask 254 gives editable true and sectionId -1 (the 0 passed is replaced), so the
            // filter below sees an unselected, editable row.
            FriendItem friendItem =
                    new FriendItem(
                            Friend.Companion.fromContact(contact),
                            false, false, false,
                            false, null,null, 0,
                            254, null);
            // The row is selected if the caller asked for it or the filter accepts the row;
            // editable is then set from the caller's flag, not from the final selection, so a row
            // the filter selects still stays editable.
            friendItem.setSelected(selected || filter != null && filter.accept(friendItem));
            friendItem.setEditable(false == selected);
            return friendItem;
        }

        /**
         * Same steps as createFromContact, using the given Friend directly.
         */
        private final FriendItem createFromFriend(Friend friend, boolean selected, ShareableItemFilter filter) {
            FriendItem friendItem = new FriendItem(friend, false, false, false,
                    false, null,
                    null, 0, 254, null);
            friendItem.setSelected(selected || (filter != null && filter.accept(friendItem)));
            friendItem.setEditable(false == selected);
            return friendItem;
        }

        /**
         * Same steps as createFromContact, with the Friend built by fromUser and a null second
         * argument.
         */
        private final FriendItem createFromIrlUser(IRLUser contact, boolean selected, ShareableItemFilter filter) {
            FriendItem friendItem =
                    new FriendItem(Friend.Companion.fromUser(contact, null),
                            false, false,
                            false, false, null, null,
                            0, 254, null);
            friendItem.setSelected(selected || filter != null && filter.accept(friendItem));
            friendItem.setEditable(false == selected);
            return friendItem;
        }

        /**
         * Same steps as createFromContact, with the Friend built by fromUserAccount.
         */
        private final FriendItem createFromUser(User user, boolean selected, ShareableItemFilter filter) {
            FriendItem friendItem =
                    new FriendItem(Friend.Companion.fromUserAccount(user), false, false, false, false,
                            null, null, 0, 254, null);
            friendItem.setSelected(selected
                    || (filter != null && filter.accept(friendItem)));
            friendItem.setEditable(false == selected);
            return friendItem;
        }

        public final FriendItem create(Friend friend, boolean isRemovable, boolean isInvited, boolean isCurrentUser) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            // Mask 170 is 2+8+32+128: added false, editable true, contactValue null and sectionId
            // -1; removable, invited and currentUser come from the arguments, so currentUser is
            // never null here.
            return new FriendItem(friend, false, isRemovable, false, isInvited, null, isCurrentUser, 0, 170, null);
        }

        public final FriendItem create(Friend friend) {
            return create(friend, false, false, false);
        }

        // Default-argument bridge: bits of mask select the defaults for the optional flags.
        public static FriendItem create$default(Factory factory, Friend friend, boolean isRemovable, boolean isInvited, boolean isCurrentUser, int mask, Object marker) {
            return factory.create(friend, (mask & 2) != 0 ? false : isRemovable, (mask & 4) != 0 ? false : isInvited, (mask & 8) != 0 ? false : isCurrentUser);
        }

        public final FriendItem createOrNull(Friend data, boolean isRemovable) {
            // Mask 252 is 254 without bit 2, so isRemovable is kept in the added (selected) slot
            // while the other fields take defaults; a null data gives null instead of throwing.
            return (data != null) ? new FriendItem(data, isRemovable, false, false, false, null, null, 0, 252, null) : null;
        }

        /**
         * Runtime types are tested in the order Friend, User, IRLUser, Contact, and the first
         * match wins; null or any other type yields null.
         */
        public final FriendItem fromAny(Object obj, boolean selected, ShareableItemFilter filter) {
            if (obj instanceof Friend) {
                return createFromFriend((Friend) obj, selected, filter);
            } else if (obj instanceof User) {
                return createFromUser((User) obj, selected, filter);
            } else if (obj instanceof IRLUser) {
                return createFromIrlUser((IRLUser) obj, selected, filter);
            } else if (obj instanceof Contact) {
                return createFromContact((Contact) obj, selected, filter);
            } else {
                return null;
            }
        }

        // Default-argument bridge: bits of mask select the defaults for selected and filter.
        public static FriendItem fromAny$default(Factory factory, Object obj, boolean selected, ShareableItemFilter filter, int mask, Object marker) {
            return factory.fromAny(obj, (mask & 2) != 0 ? false : selected, (mask & 4) != 0 ? null : filter);
        }

        public final FriendItem fromValue(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            FriendItem item;
            // A null from fromQuery makes this method return null; otherwise the row gets the
            // mask-254 defaults.
            Friend friend = Friend.Companion.fromQuery(value);
            if (friend != null) {
                item = new FriendItem(friend, false, false, false, false, null, null, 0, 254, null);
            } else {
                item = null;
            }
            return item;
        }
    }

    public static final class FriendItemCreator implements Creator<FriendItem> {
        @Override
        public FriendItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow the order of
            // writeToParcel; for currentUser, the second int is read only when the presence int is
            // non-zero.
            return new FriendItem(  Friend.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                    parcel.readInt());
        }

        @Override
        public FriendItem[] newArray(int size) {
            return new FriendItem[size];
        }
    }
    /**
     * Event value compared and hashed on both userId and userKey; a null userKey is allowed and
     * hashes to 0.
     */
    public static final class NavigateToFriend implements EventInteraction {
        private final long userId;
        private final String userKey;
        public NavigateToFriend(long userId, String userKey) {
            this.userId = userId;
            this.userKey = userKey;
        }
        public final long getUserId() {
            return userId;
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigateToFriend)) {
                return false;
            } else if (userId != ((NavigateToFriend) other).userId) {
                return false;
            } else {
                return Intrinsics.areEqual(userKey, ((NavigateToFriend) other).userKey);
            }
        }
        @Override
        public int hashCode() {
            int result = Long.hashCode(userId);
            return result * 31 + (userKey == null ? 0 : userKey.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateToFriend(userId=" + userId + ", userKey=" + userKey + ")";
        }
    }

    /**
     * Shared instance used for building all rows; it is safe to share because Factory has no
     * fields.
     */
    public static final Factory FACTORY = new Factory(null);
}
