/*
 * Models each outcome of a friend option picked from a profile sheet as a value with final fields
 * that can be passed between Android components inside a Parcel. The base constructor is private,
 * so only the nested subclasses can extend it. Each subclass carries the friend, user, group or
 * invite data it needs, and most also carry the chosen sheet item. Callers use applyToast for a
 * plain message, or applyToastWithListener for a message that names the affected user; of these,
 * only RemoveMemberFromGroup also calls back into the listener. notifyError sends a failure to the
 * listener together with the result. Each subclass writes its fields to a Parcel in a fixed order,
 * and its nested Creator reads them back in that same order, so the two must be changed together.
 */
package co.pridalor.android.features.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.pelratec.PelraTecView;

import co.pridalor.android.view_objects.sheets.advanced.AdvancedSheetItem;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.extentions.RenderScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable result of a friend option chosen on the profile.
 *
 * Each subclass shows its own toasts.
 */
public abstract class ProfileFriendOptionsResult implements Parcelable {

    /**
     * Sheet item passed up by each subclass constructor. AddMemberToGroup, CreateSuggestedGroup,
     * MakeAsModerator and RemoveAsModerator have no sheet item and pass null. Subclasses keep
     * their own item field, and that copy is the one their equals, hashCode, toString and parcel
     * code use.
     */
    private final AdvancedSheetItem item;

    /**
     * Result of accepting a friend request.
     *
     * @param friend Friend whose request was accepted.
     * @param item Sheet item selected.
     */
    public static final class AcceptFriendOption extends ProfileFriendOptionsResult {

        /**
         * The accepted friend's list item. The listener-path toast names the Friend that
         * getFriend() returns from inside this item.
         */
        private final FriendItem friend;

        /**
         * This class's own copy of the chosen sheet item, kept next to the base field so that
         * value methods and the parcel layout can reach it directly.
         */
        private final AdvancedSheetItem item;

        /**
         * Hands the item to the base constructor first, as Java requires of super calls, and then
         * stores both values as given.
         */
        public AcceptFriendOption(
            final FriendItem friend,
            final AdvancedSheetItem item
        ) {
            super(item);

            this.friend = friend;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            // Fails with an exception naming toastManager when it is null, before any toast is
            // attempted.
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the manager's empty-state message and uses no friend data.
            toastManager.showEmptyState();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            // Both parameters are checked even though this method uses only toastManager, so a
            // null listener still fails the call.
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // Passes the Friend inside the item, so the message can say who was accepted.
            toastManager.showFriendAccepted(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            // Zero means the parcel contains no file descriptors.
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            // When both are the same reference, equals returns true without comparing fields.
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false. The class is final, so
            // no subclass can make equality one-sided.
            if (!(other instanceof AcceptFriendOption)) {
                return false;
            }

            final AcceptFriendOption option = (AcceptFriendOption) other;
            // Intrinsics.areEqual compares null-safely, so two results that both hold a null field
            // still match on that field.
            return Intrinsics.areEqual(this.friend, option.friend)
                && Intrinsics.areEqual(this.item, option.item);
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes with the usual 31 multiplier, so equal results get
            // equal hashes. For example, a friend hash of 5 and an item hash of 7 give 5 * 31 + 7
            // = 162.
            return this.friend.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            // Builds a data-class style string from each field's own toString, for logs and
            // debugging.
            return "AcceptFriendOption(friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            // The parcel layout is friend first, then item. createFromParcel below must read them
            // in the same order.
            Intrinsics.checkNotNullParameter(out, "out");
            // writeParcelable records the concrete class name before the data, and readParcelable
            // needs that name to find the right creator.
            out.writeParcelable(
                this.friend,
                flags
            );

            // The item is written inline with no class tag, so the reader must call
            // AdvancedSheetItem.CREATOR directly instead of readParcelable.
            this.item.writeToParcel(
                out,
                flags
            );
        }

        /**
         * Rebuilds AcceptFriendOption from a parcel. The Android framework reaches it through the
         * CREATOR field below.
         */
        public static final class AcceptFriendOptionCreator implements Parcelable.Creator<AcceptFriendOption> {

            @Override
            public final AcceptFriendOption createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Java evaluates arguments left to right, so the friend is read before the item,
                // which matches writeToParcel. The outer class's loader is passed so the
                // FriendItem class can be resolved.
                return new AcceptFriendOption(
                    (FriendItem) parcel.readParcelable(
                        AcceptFriendOption.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final AcceptFriendOption[] newArray(final int size) {
                // Allocates an array of nulls of the requested size, which Parcelable.Creator
                // needs for typed arrays.
                return new AcceptFriendOption[size];
            }
        }

        /**
         * The Parcelable contract requires a public static CREATOR field on each concrete
         * Parcelable class. Without it, unparceling this type fails at runtime.
         */
        public static final Parcelable.Creator<AcceptFriendOption> CREATOR = new AcceptFriendOptionCreator();
    }

    /**
     * Result of adding a friend.
     *
     * @param friend The friend being added.
     * @param item Sheet item selected.
     */
    public static final class AddFriendOption extends ProfileFriendOptionsResult {

        /**
         * The friend being added. getFriend() returns it to callers, and the listener path names
         * the Friend inside it.
         */
        private final FriendItem friend;

        /**
         * Own copy of the sheet item, used by equals, hashCode and both parcel methods.
         */
        private final AdvancedSheetItem item;

        /**
         * Built the same way as AcceptFriendOption: the item goes to the base first, then both
         * fields are stored as given.
         */
        public AddFriendOption(
            final FriendItem friend,
            final AdvancedSheetItem item
        ) {
            super(item);

            this.friend = friend;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the manager's saved message.
            toastManager.showSaved();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path calls showFriendUnblocked with the inner Friend. The listener
            // itself receives no callback.
            toastManager.showFriendUnblocked(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            // Only the exact type matches, because the class is final. An AcceptFriendOption
            // holding the same two fields is not equal to this one.
            if (!(other instanceof AddFriendOption)) {
                return false;
            }

            final AddFriendOption option = (AddFriendOption) other;
            return Intrinsics.areEqual(this.friend, option.friend)
                && Intrinsics.areEqual(this.item, option.item);
        }

        @Override
        public int hashCode() {
            // Order matters here: the friend hash is multiplied by 31 before the item hash is
            // added, so swapping the fields would give a different hash.
            return this.friend.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "AddFriendOption(friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            // Writes friend and then item, the same two-part layout its creator reads back.
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(
                this.friend,
                flags
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class AddFriendOptionCreator implements Parcelable.Creator<AddFriendOption> {

            @Override
            public final AddFriendOption createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads the friend with this class's loader and then the inline item, in the same
                // order as writeToParcel.
                return new AddFriendOption(
                    (FriendItem) parcel.readParcelable(
                        AddFriendOption.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final AddFriendOption[] newArray(final int size) {
                // Creates a typed array of the requested size, with every slot set to null.
                return new AddFriendOption[size];
            }
        }

        /**
         * Framework entry point for unparceling AddFriendOption.
         */
        public static final Parcelable.Creator<AddFriendOption> CREATOR = new AddFriendOptionCreator();
    }

    /**
     * Result of adding a friend to a group.
     *
     * @param groupId  Group that the friend was added to.
     * @param friend   Friend added as a member.
     */
    public static final class AddMemberToGroup extends ProfileFriendOptionsResult {

        /**
         * The group the friend joined. It is written as a raw long at the front of the parcel.
         */
        private final long groupId;

        /**
         * The member who was added. The listener path names the Friend inside this item.
         */
        private final FriendItem friend;

        /**
         * This result has no sheet item, so it passes null to the base and keeps no item field of
         * its own.
         */
        public AddMemberToGroup(
            final long groupId,
            final FriendItem friend
        ) {
            super(null);

            this.groupId = groupId;
            this.friend = friend;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the sync-complete message, the same one CreateSuggestedGroup
            // shows.
            toastManager.showSyncComplete();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the added member through showFriendOnline.
            toastManager.showFriendOnline(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddMemberToGroup)) {
                return false;
            }

            final AddMemberToGroup group = (AddMemberToGroup) other;
            // The primitive ids compare with ==, and the friend compares null-safely.
            return this.groupId == group.groupId
                && Intrinsics.areEqual(this.friend, group.friend);
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the 64-bit id to 32 bits by XOR-ing its two halves. A groupId of
            // 3 gives 3, and with a friend hash of 10 the result is 3 * 31 + 10 = 103.
            return Long.hashCode(this.groupId) * 31 + this.friend.hashCode();
        }

        @Override
        public String toString() {
            return "AddMemberToGroup(groupId=" + this.groupId + ", friend=" + this.friend + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The layout is groupId followed by friend. There is no item section.
            out.writeLong(this.groupId);
            out.writeParcelable(
                this.friend,
                flags
            );
        }

        public static final class AddMemberToGroupCreator implements Parcelable.Creator<AddMemberToGroup> {

            @Override
            public final AddMemberToGroup createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // readLong must run first to match the write order. Reading the friend first would
                // misalign both values.
                return new AddMemberToGroup(
                    parcel.readLong(),
                    (FriendItem) parcel.readParcelable(
                        AddMemberToGroup.class.getClassLoader()
                    )
                );
            }

            @Override
            public final AddMemberToGroup[] newArray(final int size) {
                return new AddMemberToGroup[size];
            }
        }

        /**
         * Framework entry point for unparceling AddMemberToGroup.
         */
        public static final Parcelable.Creator<AddMemberToGroup> CREATOR = new AddMemberToGroupCreator();
    }

    /**
     * Result of blocking a user.
     *
     * @param userId ID of the blocked user.
     * @param firstName First name of the blocked user.
     * @param userName User name of the blocked user.
     * @param item Sheet item selected.
     */
    public static final class BlockUserSelection extends ProfileFriendOptionsResult {

        /**
         * Id of the user being blocked. It is the only field with a getter; the two names are used
         * only by equals, hashCode, toString, the parcel code and the listener toast.
         */
        private final long userId;

        /**
         * Required non-null by the constructor, which lets hashCode call firstName.hashCode()
         * directly.
         */
        private final String firstName;

        /**
         * Passed to the listener-path toast. Like firstName, it is required non-null.
         */
        private final String userName;

        private final AdvancedSheetItem item;

        /**
         * Both string arguments are checked after the super call, because Java requires super(...)
         * to come first. A null name fails construction.
         */
        public BlockUserSelection(
            final long userId,
            final String firstName,
            final String userName,
            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                firstName,
                "firstName"
            );
            Intrinsics.checkNotNullParameter(
                userName,
                "userName"
            );
            this.userId = userId;
            this.firstName = firstName;
            this.userName = userName;
            this.item = item;
        }

        public final long getUserId() {
            return this.userId;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the manager's default message.
            toastManager.showDefaultMessage();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path passes the stored user name to showUsernameTaken. The first name
            // is not shown.
            toastManager.showUsernameTaken(this.userName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BlockUserSelection)) {
                return false;
            }

            final BlockUserSelection selection = (BlockUserSelection) other;
            // All four fields must match: the id by value and the others null-safely.
            return this.userId == selection.userId
                && Intrinsics.areEqual(this.firstName, selection.firstName)
                && Intrinsics.areEqual(this.userName, selection.userName)
                && Intrinsics.areEqual(this.item, selection.item);
        }

        @Override
        public int hashCode() {
            // Folds four fields from left to right, multiplying the running value by 31 before
            // each addition. Field hashes 1, 2, 3 and 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 =
            // 31810.
            return ((Long.hashCode(this.userId) * 31 + this.firstName.hashCode()) * 31
                + this.userName.hashCode()) * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "BlockUserSelection(userId=" + this.userId + ", firstName=" + this.firstName
                + ", userName=" + this.userName + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Parcel layout: userId, firstName, userName, then the item inline.
            out.writeLong(this.userId);
            out.writeString(this.firstName);
            out.writeString(this.userName);

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class BlockUserSelectionCreator implements Parcelable.Creator<BlockUserSelection> {

            @Override
            public final BlockUserSelection createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // The two readString calls run in argument order, first name before user name,
                // which matches the writes. Both fields are plain strings, so swapping either pair
                // of calls would swap the names without any error.
                return new BlockUserSelection(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final BlockUserSelection[] newArray(final int size) {
                // Returns an empty typed array for the framework to fill.
                return new BlockUserSelection[size];
            }
        }

        /**
         * Framework entry point for unparceling BlockUserSelection.
         */
        public static final Parcelable.Creator<BlockUserSelection> CREATOR = new BlockUserSelectionCreator();
    }

    /**
     * Result of cancelling a sent friend request.
     *
     * @param friend Friend whose request was cancelled.
     * @param item Sheet item selected.
     */
    public static final class CancelFriendRequested extends ProfileFriendOptionsResult {

        /**
         * The friend whose outgoing request was withdrawn. It is stored as given.
         */
        private final FriendItem friend;

        /**
         * Own copy of the selected sheet item, compared, hashed and parceled along with the
         * friend.
         */
        private final AdvancedSheetItem item;

        /**
         * Passes the item to the base, then stores both values as given.
         */
        public CancelFriendRequested(
            final FriendItem friend,
            final AdvancedSheetItem item
        ) {
            super(item);

            this.friend = friend;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the generic success message.
            toastManager.showSuccess();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the friend through showFriendDeleted.
            toastManager.showFriendDeleted(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            // Rejects null and every other result type, so only another CancelFriendRequested can
            // be equal.
            if (!(other instanceof CancelFriendRequested)) {
                return false;
            }

            final CancelFriendRequested requested = (CancelFriendRequested) other;
            return Intrinsics.areEqual(this.friend, requested.friend)
                && Intrinsics.areEqual(this.item, requested.item);
        }

        @Override
        public int hashCode() {
            // Friend hash times 31 plus item hash, in step with the two fields that equals
            // compares.
            return this.friend.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "CancelFriendRequested(friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            // Writes the friend as a tagged Parcelable, then the item inline; the creator expects
            // exactly this order.
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(
                this.friend,
                flags
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class CancelFriendRequestedCreator implements Parcelable.Creator<CancelFriendRequested> {

            @Override
            public final CancelFriendRequested createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // The friend is read with the class loader before the item is read by its own
                // creator, which keeps the parcel position aligned.
                return new CancelFriendRequested(
                    (FriendItem) parcel.readParcelable(
                        CancelFriendRequested.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final CancelFriendRequested[] newArray(final int size) {
                return new CancelFriendRequested[size];
            }
        }

        /**
         * Framework entry point for unparceling CancelFriendRequested.
         */
        public static final Parcelable.Creator<CancelFriendRequested> CREATOR = new CancelFriendRequestedCreator();
    }

    /**
     * Result of creating a suggested group.
     *
     * The toast names the first member, if there is one.
     *
     * @param suggestedGroupId  ID of the suggested group.
     * @param members           Members included in the suggested group.
     */
    public static final class CreateSuggestedGroup extends ProfileFriendOptionsResult {

        /**
         * Id of the suggested group. It is written first in the parcel and compared by value.
         */
        private final long suggestedGroupId;

        /**
         * Members in list order. The first member is the one the listener toast names. The list
         * reference is stored as given.
         */
        private final List<FriendItem> members;

        /**
         * There is no sheet item, so the base gets null. members is required, but an empty list is
         * accepted.
         */
        public CreateSuggestedGroup(
            final long suggestedGroupId,
            final List<FriendItem> members
        ) {
            super(null);

            Intrinsics.checkNotNullParameter(
                members,
                "members"
            );

            this.suggestedGroupId = suggestedGroupId;
            this.members = members;
        }

        public final long getSuggestedGroupId() {
            return this.suggestedGroupId;
        }

        /**
         * Returns the stored list itself. Changes a caller makes to it show up in this result's
         * equals, hashCode and parcel output.
         */
        public final List<FriendItem> getMembers() {
            return this.members;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows sync-complete whatever the number of members.
            toastManager.showSyncComplete();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // Guards get(0). With an empty list no toast is shown at all; with members [A, B],
            // only A is named.
            if (!this.members.isEmpty()) {
                toastManager.showFriendOnline(
                    this.members.get(0).getFriend()
                );
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateSuggestedGroup)) {
                return false;
            }

            final CreateSuggestedGroup group = (CreateSuggestedGroup) other;
            // List equality compares elements one by one in order, so the same members in a
            // different order do not match.
            return this.suggestedGroupId == group.suggestedGroupId
                && Intrinsics.areEqual(this.members, group.members);
        }

        @Override
        public int hashCode() {
            // members.hashCode() follows the List contract, so it depends on every element and on
            // their order.
            return Long.hashCode(this.suggestedGroupId) * 31 + this.members.hashCode();
        }

        @Override
        public String toString() {
            return "CreateSuggestedGroup(suggestedGroupId=" + this.suggestedGroupId + ", members=" + this.members + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(this.suggestedGroupId);
            // The size is written first so the reader knows how many member entries follow, since
            // each member is written separately.
            out.writeInt(this.members.size());

            // Each member gets its own class tag. For two members the parcel holds a long, the int
            // 2, then the first member and the second member.
            for (FriendItem member : this.members) {
                out.writeParcelable(
                    member,
                    flags
                );
            }
        }

        public static final class CreateSuggestedGroupCreator implements Parcelable.Creator<CreateSuggestedGroup> {

            @Override
            public final CreateSuggestedGroup createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // The id and the count are read before any member, which matches the write order.
                long suggestedGroupId = parcel.readLong();
                int memberCount = parcel.readInt();
                // Sizes the list for the count read from the parcel.
                List<FriendItem> members = new ArrayList<>(memberCount);

                // Reads exactly memberCount entries. With a count of 0 the loop body never runs
                // and an empty list is built.
                for (int i = 0; i != memberCount; i++) {
                    members.add(
                        (FriendItem) parcel.readParcelable(
                            CreateSuggestedGroup.class.getClassLoader()
                        )
                    );
                }

                // The rebuilt list is a new ArrayList, so it equals the original list whenever the
                // elements match in order.
                return new CreateSuggestedGroup(
                    suggestedGroupId,
                    members
                );
            }

            @Override
            public final CreateSuggestedGroup[] newArray(final int size) {
                // Returns a typed array of nulls with the requested length.
                return new CreateSuggestedGroup[size];
            }
        }

        /**
         * Framework entry point for unparceling CreateSuggestedGroup.
         */
        public static final Parcelable.Creator<CreateSuggestedGroup> CREATOR = new CreateSuggestedGroupCreator();
    }

    /**
     * Result of a follow state change.
     *
     * @param friend Friend whose follow state changed.
     * @param item Sheet item selected.
     */
    public static final class FollowChanged extends ProfileFriendOptionsResult {

        /**
         * The friend whose follow state changed. The constructor rejects null.
         */
        private final FriendItem friend;

        /**
         * Own copy of the sheet item, used alongside the friend in equality and the parcel.
         */
        private final AdvancedSheetItem item;

        /**
         * Calls super first, then rejects a null friend before either field is stored.
         */
        public FollowChanged(
            final FriendItem friend,
            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the offline notice.
            toastManager.showOfflineNotice();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the friend through showFriendBlocked.
            toastManager.showFriendBlocked(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FollowChanged)) {
                return false;
            }

            final FollowChanged changed = (FollowChanged) other;
            // Friend and item are both compared null-safely.
            return Intrinsics.areEqual(this.friend, changed.friend)
                && Intrinsics.areEqual(this.item, changed.item);
        }

        @Override
        public int hashCode() {
            // Uses the same friend-then-item hash order as the other two-field results.
            return this.friend.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "FollowChanged(friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            // Parcel layout is friend and then item, read back in that order by
            // FollowChangedCreator.
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(
                this.friend,
                flags
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class FollowChangedCreator implements Parcelable.Creator<FollowChanged> {

            @Override
            public final FollowChanged createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // A null friend read back from the parcel would fail the constructor's check.
                return new FollowChanged(
                    (FriendItem) parcel.readParcelable(
                        FollowChanged.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final FollowChanged[] newArray(final int size) {
                return new FollowChanged[size];
            }
        }

        /**
         * Framework entry point for unparceling FollowChanged.
         */
        public static final Parcelable.Creator<FollowChanged> CREATOR = new FollowChangedCreator();
    }

    /**
     * Result of making a group member a moderator.
     *
     * @param friend Friend promoted to moderator.
     */
    public static final class MakeAsModerator extends ProfileFriendOptionsResult {

        /**
         * The promoted member and this class's only field. It is read only by the listener toast
         * and the value methods.
         */
        private final FriendItem friend;

        /**
         * Has no sheet item, so the base gets null and only the friend is stored.
         */
        public MakeAsModerator(final FriendItem friend) {
            super(null);

            // Rejects a null friend, which hashCode and the listener toast both need.
            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the logged-out message.
            toastManager.showLoggedOut();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the member through showFriendJoined.
            toastManager.showFriendJoined(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MakeAsModerator)) {
                return false;
            }

            final MakeAsModerator moderator = (MakeAsModerator) other;
            // There is only one field to compare.
            return Intrinsics.areEqual(this.friend, moderator.friend);
        }

        @Override
        public int hashCode() {
            // With a single field, the hash is simply the friend's hash, which matches equals.
            return this.friend.hashCode();
        }

        @Override
        public String toString() {
            return "MakeAsModerator(friend=" + this.friend + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The parcel holds only the friend and its class tag.
            out.writeParcelable(
                this.friend,
                flags
            );
        }

        public static final class MakeAsModeratorCreator implements Parcelable.Creator<MakeAsModerator> {

            @Override
            public final MakeAsModerator createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads back the single tagged friend that writeToParcel wrote.
                return new MakeAsModerator(
                    (FriendItem) parcel.readParcelable(
                        MakeAsModerator.class.getClassLoader()
                    )
                );
            }

            @Override
            public final MakeAsModerator[] newArray(final int size) {
                // Returns an empty typed array for the framework.
                return new MakeAsModerator[size];
            }
        }

        /**
         * Framework entry point for unparceling MakeAsModerator.
         */
        public static final Parcelable.Creator<MakeAsModerator> CREATOR = new MakeAsModeratorCreator();
    }

    /**
     * Result of rejecting a friend request.
     *
     * @param friend         The friend whose request was rejected.
     * @param item Sheet item selected.
     */
    public static final class RejectFriendRequest extends ProfileFriendOptionsResult {

        /**
         * The friend whose incoming request was rejected. The constructor requires it.
         */
        private final FriendItem friend;

        /**
         * Own copy of the sheet item, part of equality and the parcel layout.
         */
        private final AdvancedSheetItem item;

        public RejectFriendRequest(
            final FriendItem friend,
            final AdvancedSheetItem item
        ) {
            // The super call comes first, then the friend is checked. The item is stored as given.
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the invite-failed message.
            toastManager.showInviteFailed();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the friend through showFriendMuted.
            toastManager.showFriendMuted(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RejectFriendRequest)) {
                return false;
            }

            final RejectFriendRequest request = (RejectFriendRequest) other;
            // Matches on both friend and item, each compared null-safely.
            return Intrinsics.areEqual(this.friend, request.friend)
                && Intrinsics.areEqual(this.item, request.item);
        }

        @Override
        public int hashCode() {
            // For example, a friend hash of 4 and an item hash of 1 give 4 * 31 + 1 = 125.
            return this.friend.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "RejectFriendRequest(friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            // Writes the friend and then the item, the order RejectFriendRequestCreator reads.
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(
                this.friend,
                flags
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class RejectFriendRequestCreator implements Parcelable.Creator<RejectFriendRequest> {

            @Override
            public final RejectFriendRequest createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads the friend before the inline item so that each value comes from its own
                // section.
                return new RejectFriendRequest(
                    (FriendItem) parcel.readParcelable(
                        RejectFriendRequest.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final RejectFriendRequest[] newArray(final int size) {
                return new RejectFriendRequest[size];
            }
        }

        /**
         * Framework entry point for unparceling RejectFriendRequest.
         */
        public static final Parcelable.Creator<RejectFriendRequest> CREATOR = new RejectFriendRequestCreator();
    }

    /**
     * Result of removing a group member's moderator role.
     *
     * @param friend Friend whose moderator role was removed.
     */
    public static final class RemoveAsModerator extends ProfileFriendOptionsResult {

        /**
         * The member who loses the moderator role and this class's only field.
         */
        private final FriendItem friend;

        public RemoveAsModerator(final FriendItem friend) {
            // Has no sheet item, so the base gets null.
            super(null);

            // A null friend fails construction, which keeps hashCode and the listener toast from
            // dereferencing null.
            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the network-error message.
            toastManager.showNetworkError();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the member through showFriendReported.
            toastManager.showFriendReported(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveAsModerator)) {
                return false;
            }

            final RemoveAsModerator moderator = (RemoveAsModerator) other;
            // Equality rests on the friend alone.
            return Intrinsics.areEqual(this.friend, moderator.friend);
        }

        @Override
        public int hashCode() {
            // Uses the friend's hash as is, in step with equals.
            return this.friend.hashCode();
        }

        @Override
        public String toString() {
            return "RemoveAsModerator(friend=" + this.friend + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The parcel carries just the tagged friend.
            out.writeParcelable(
                this.friend,
                flags
            );
        }

        public static final class RemoveAsModeratorCreator implements Parcelable.Creator<RemoveAsModerator> {

            @Override
            public final RemoveAsModerator createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads the one tagged friend back with this class's loader.
                return new RemoveAsModerator(
                    (FriendItem) parcel.readParcelable(
                        RemoveAsModerator.class.getClassLoader()
                    )
                );
            }

            @Override
            public final RemoveAsModerator[] newArray(final int size) {
                return new RemoveAsModerator[size];
            }
        }

        /**
         * Framework entry point for unparceling RemoveAsModerator.
         */
        public static final Parcelable.Creator<RemoveAsModerator> CREATOR = new RemoveAsModeratorCreator();
    }

    /**
     * Result of removing a contact from an invite.
     *
     * @param friend            The removed contact.
     * @param inviteId          ID of the invite that changed.
     * @param applyAllRecurring True when the removal applies to all recurring invites.
     * @param item              Sheet item selected.
     */
    public static final class RemoveContactFromInvite extends ProfileFriendOptionsResult {

        /**
         * The contact removed from the invite. It is required non-null.
         */
        private final FriendItem friend;

        /**
         * Id of the invite that changed. It is written right after the friend.
         */
        private final long inviteId;

        /**
         * Whether the removal covers all recurring invites. This class has no getter for it, but
         * it is part of equality, the hash and the parcel.
         */
        private final boolean applyAllRecurring;

        private final AdvancedSheetItem item;

        /**
         * Calls super with the item, checks the friend, then stores all four values.
         */
        public RemoveContactFromInvite(
            final FriendItem friend,
            final long inviteId,
            final boolean applyAllRecurring,
            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
            this.inviteId = inviteId;
            this.applyAllRecurring = applyAllRecurring;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        public final long getInviteId() {
            return this.inviteId;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the load-failed message, the same one RemoveUserFromInvite
            // uses.
            toastManager.showLoadFailed();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path passes the string from getUserNameOrDisplayName to
            // showNamedNotice, rather than the Friend itself.
            toastManager.showNamedNotice(
                this.friend.getFriend().getUserNameOrDisplayName()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveContactFromInvite)) {
                return false;
            }

            final RemoveContactFromInvite invite = (RemoveContactFromInvite) other;
            // All four fields must match. The id and flag compare with ==, and the objects compare
            // null-safely.
            return Intrinsics.areEqual(this.friend, invite.friend)
                && this.inviteId == invite.inviteId
                && this.applyAllRecurring == invite.applyAllRecurring
                && Intrinsics.areEqual(this.item, invite.item);
        }

        @Override
        public int hashCode() {
            // The flag adds 1 for true or 0 for false. A friend hash of 2, inviteId 5, true and an
            // item hash of 4 give (2 * 31 + 5) * 31 = 2077, then (2077 + 1) * 31 + 4 = 64422.
            final int result = (this.friend.hashCode() * 31 + Long.hashCode(this.inviteId)) * 31;
            return (result + (this.applyAllRecurring ? 1 : 0)) * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "RemoveContactFromInvite(friend=" + this.friend + ", inviteId=" + this.inviteId
                + ", applyAllRecurring=" + this.applyAllRecurring + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Layout: tagged friend, inviteId, flag, then the item inline.
            out.writeParcelable(
                this.friend,
                flags
            );

            out.writeLong(this.inviteId);
            // The flag travels as an int, 1 for true and 0 for false. The reader turns any nonzero
            // value back into true.
            out.writeInt(
                this.applyAllRecurring ? 1 : 0
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class RemoveContactFromInviteCreator implements Parcelable.Creator<RemoveContactFromInvite> {

            @Override
            public final RemoveContactFromInvite createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads friend, inviteId, flag and item in argument order, which matches the four
                // writes exactly.
                return new RemoveContactFromInvite(
                    (FriendItem) parcel.readParcelable(
                        RemoveContactFromInvite.class.getClassLoader()
                    ),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final RemoveContactFromInvite[] newArray(final int size) {
                return new RemoveContactFromInvite[size];
            }
        }

        /**
         * Framework entry point for unparceling RemoveContactFromInvite.
         */
        public static final Parcelable.Creator<RemoveContactFromInvite> CREATOR = new RemoveContactFromInviteCreator();
    }

    /**
     * Result of removing a member from a group; also passed on to the listener.
     *
     * @param groupId  Group that the friend was removed from.
     * @param friend   Friend removed from the group.
     * @param item Sheet item selected.
     */
    public static final class RemoveMemberFromGroup extends ProfileFriendOptionsResult {

        /**
         * The group the member was removed from. It comes first in the parcel.
         */
        private final long groupId;

        /**
         * The removed member. The constructor requires it.
         */
        private final FriendItem friend;

        /**
         * Own copy of the sheet item, parceled last.
         */
        private final AdvancedSheetItem item;

        /**
         * Passes the item to the base, checks the friend, then stores the three values.
         */
        public RemoveMemberFromGroup(
            final long groupId,
            final FriendItem friend,
            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.groupId = groupId;
            this.friend = friend;
            this.item = item;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the permission-denied message.
            toastManager.showPermissionDenied();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // Shows the toast with the member's user name or display name before the listener is
            // told about the removal.
            toastManager.showInviteSent(
                this.friend.getFriend().getUserNameOrDisplayName()
            );

            // Passes this result to the listener, which can then read groupId, friend and item
            // from it.
            listener.onRemoveMember(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveMemberFromGroup)) {
                return false;
            }

            final RemoveMemberFromGroup group = (RemoveMemberFromGroup) other;
            // Id, friend and item must all match.
            return this.groupId == group.groupId
                && Intrinsics.areEqual(this.friend, group.friend)
                && Intrinsics.areEqual(this.item, group.item);
        }

        @Override
        public int hashCode() {
            // Folds three fields. A groupId of 2, friend hash 5 and item hash 1 give (2 * 31 + 5)
            // * 31 + 1 = 2078.
            return (Long.hashCode(this.groupId) * 31 + this.friend.hashCode()) * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "RemoveMemberFromGroup(groupId=" + this.groupId + ", friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Layout: groupId, tagged friend, then the item inline.
            out.writeLong(this.groupId);
            out.writeParcelable(
                this.friend,
                flags
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class RemoveMemberFromGroupCreator implements Parcelable.Creator<RemoveMemberFromGroup> {

            @Override
            public final RemoveMemberFromGroup createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads the long, then the friend, then the item, which mirrors writeToParcel.
                return new RemoveMemberFromGroup(
                    parcel.readLong(),
                    (FriendItem) parcel.readParcelable(
                        RemoveMemberFromGroup.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final RemoveMemberFromGroup[] newArray(final int size) {
                return new RemoveMemberFromGroup[size];
            }
        }

        /**
         * Framework entry point for unparceling RemoveMemberFromGroup.
         */
        public static final Parcelable.Creator<RemoveMemberFromGroup> CREATOR = new RemoveMemberFromGroupCreator();
    }

    /**
     * Result of removing a user from an invite.
     *
     * @param friend            The user removed from the invite.
     * @param inviteId          ID of the affected invite.
     * @param applyAllRecurring True when the removal applies to all recurring invites.
     * @param item              Sheet item selected.
     */
    public static final class RemoveUserFromInvite extends ProfileFriendOptionsResult {

        /**
         * The user removed from the invite. It is required non-null.
         */
        private final FriendItem friend;

        /**
         * Id of the affected invite. It is written right after the friend.
         */
        private final long inviteId;

        /**
         * Whether the removal covers all recurring invites. It is exposed through
         * getApplyAllRecurring.
         */
        private final boolean applyAllRecurring;

        private final AdvancedSheetItem item;

        /**
         * Calls super with the item, checks the friend, then stores all four values.
         */
        public RemoveUserFromInvite(
            final FriendItem friend,
            final long inviteId,
            final boolean applyAllRecurring,
            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
            this.inviteId = inviteId;
            this.applyAllRecurring = applyAllRecurring;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        public final long getInviteId() {
            return this.inviteId;
        }

        public final boolean getApplyAllRecurring() {
            return this.applyAllRecurring;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the load-failed message.
            toastManager.showLoadFailed();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path passes the user name or display name from the inner Friend to
            // showNamedNotice.
            toastManager.showNamedNotice(
                this.friend.getFriend().getUserNameOrDisplayName()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveUserFromInvite)) {
                return false;
            }

            final RemoveUserFromInvite invite = (RemoveUserFromInvite) other;
            // Same four-field rule as RemoveContactFromInvite, but the two types never equal each
            // other.
            return Intrinsics.areEqual(this.friend, invite.friend)
                && this.inviteId == invite.inviteId
                && this.applyAllRecurring == invite.applyAllRecurring
                && Intrinsics.areEqual(this.item, invite.item);
        }

        @Override
        public int hashCode() {
            // The same fold applies: inviteId and the 1-or-0 flag are mixed between the friend and
            // item hashes with the factor 31.
            final int result = (this.friend.hashCode() * 31 + Long.hashCode(this.inviteId)) * 31;
            return (result + (this.applyAllRecurring ? 1 : 0)) * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "RemoveUserFromInvite(friend=" + this.friend + ", inviteId=" + this.inviteId
                + ", applyAllRecurring=" + this.applyAllRecurring + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Layout: tagged friend, inviteId, flag int, then the item inline.
            out.writeParcelable(
                this.friend,
                flags
            );

            out.writeLong(this.inviteId);
            // Writes 1 for true and 0 for false, because the reader compares the int against zero.
            out.writeInt(
                this.applyAllRecurring ? 1 : 0
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class RemoveUserFromInviteCreator implements Parcelable.Creator<RemoveUserFromInvite> {

            @Override
            public final RemoveUserFromInvite createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // The readInt() != 0 test turns the stored int back into the boolean before the
                // item is read.
                return new RemoveUserFromInvite(
                    (FriendItem) parcel.readParcelable(
                        RemoveUserFromInvite.class.getClassLoader()
                    ),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final RemoveUserFromInvite[] newArray(final int size) {
                return new RemoveUserFromInvite[size];
            }
        }

        /**
         * Framework entry point for unparceling RemoveUserFromInvite.
         */
        public static final Parcelable.Creator<RemoveUserFromInvite> CREATOR = new RemoveUserFromInviteCreator();
    }

    /**
     * Result of choosing to report a user. Shows no toasts.
     *
     * @param userId Reported user identifier.
     * @param userKey User key (nullable).
     * @param friend Friend being reported.
     * @param renderScope Optional render scope payload (nullable).
     * @param item Sheet item selected.
     */
    public static final class ReportUserOption extends ProfileFriendOptionsResult {

        /**
         * Id of the reported user. It comes first in the parcel.
         */
        private final long userId;

        /**
         * May be null. writeString and readString carry a null string through the parcel, and
         * equals and hashCode allow for it.
         */
        private final String userKey;

        /**
         * Holds a Friend rather than a FriendItem, unlike the other friend-bearing results. It is
         * required non-null.
         */
        private final Friend friend;

        /**
         * May be null. writeParcelable writes a null marker for it, and readParcelable returns
         * null when it reads that marker.
         */
        private final RenderScope renderScope;

        private final AdvancedSheetItem item;

        /**
         * Only friend is checked. userKey and renderScope are accepted as null.
         */
        public ReportUserOption(
            final long userId,
            final String userKey,
            final Friend friend,
            final RenderScope renderScope,
            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.userId = userId;
            this.userKey = userKey;
            this.friend = friend;
            this.renderScope = renderScope;
            this.item = item;
        }

        public final long getUserId() {
            return this.userId;
        }

        public final String getUserKey() {
            return this.userKey;
        }

        public final Friend getFriend() {
            return this.friend;
        }

        public final RenderScope getRenderScope() {
            return this.renderScope;
        }

        /**
         * Validates its argument and shows nothing.
         */
        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
        }

        /**
         * Validates both arguments and then does nothing, so this result produces no message and
         * no listener call.
         */
        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReportUserOption)) {
                return false;
            }

            final ReportUserOption option = (ReportUserOption) other;
            // All five fields must match. The two nullable ones compare null-safely.
            return this.userId == option.userId
                && Intrinsics.areEqual(this.userKey, option.userKey)
                && Intrinsics.areEqual(this.friend, option.friend)
                && Intrinsics.areEqual(this.renderScope, option.renderScope)
                && Intrinsics.areEqual(this.item, option.item);
        }

        @Override
        public int hashCode() {
            // Starts the fold with the id's hash. The later steps add 0 for a null userKey or
            // renderScope.
            final int result = Long.hashCode(this.userId) * 31;
            // With userKey null, an id hash of 1 and a friend hash of 2, this gives ((1 * 31 + 0)
            // * 31 + 2) * 31 = 29853.
            final int withFriend = ((result + (this.userKey == null ? 0 : this.userKey.hashCode())) * 31
                + this.friend.hashCode()) * 31;
            // Adds the renderScope hash, or 0 when it is null, and then the item hash after one
            // more multiply by 31.
            return (withFriend + (this.renderScope != null ? this.renderScope.hashCode() : 0)) * 31
                + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "ReportUserOption(userId=" + this.userId + ", userKey=" + this.userKey + ", friend=" + this.friend
                + ", renderScope=" + this.renderScope + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Layout: userId, userKey, tagged friend, tagged renderScope, then the item inline.
            out.writeLong(this.userId);
            out.writeString(this.userKey);
            out.writeParcelable(
                this.friend,
                flags
            );

            out.writeParcelable(
                this.renderScope,
                flags
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class ReportUserOptionCreator implements Parcelable.Creator<ReportUserOption> {

            @Override
            public final ReportUserOption createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // The two readParcelable calls read friend and then renderScope, both with this
                // class's loader, before the item.
                return new ReportUserOption(
                    parcel.readLong(),
                    parcel.readString(),
                    (Friend) parcel.readParcelable(
                        ReportUserOption.class.getClassLoader()
                    ),
                    (RenderScope) parcel.readParcelable(
                        ReportUserOption.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final ReportUserOption[] newArray(final int size) {
                return new ReportUserOption[size];
            }
        }

        /**
         * Framework entry point for unparceling ReportUserOption.
         */
        public static final Parcelable.Creator<ReportUserOption> CREATOR = new ReportUserOptionCreator();
    }

    /**
     * Result of unfollowing a friend.
     *
     * @param friend The friend to unfollow.
     * @param item Sheet item selected.
     */
    public static final class UnFollowOption extends ProfileFriendOptionsResult {

        /**
         * The friend being unfollowed. The constructor requires it.
         */
        private final FriendItem friend;

        /**
         * Own copy of the sheet item, compared and parceled with the friend.
         */
        private final AdvancedSheetItem item;

        public UnFollowOption(
            final FriendItem friend,
            final AdvancedSheetItem item
        ) {
            // Calls super with the item, then rejects a null friend.
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the retry prompt.
            toastManager.showRetryPrompt();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the friend through showFriendMoved.
            toastManager.showFriendMoved(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnFollowOption)) {
                return false;
            }

            final UnFollowOption option = (UnFollowOption) other;
            // Friend and item are compared null-safely.
            return Intrinsics.areEqual(this.friend, option.friend)
                && Intrinsics.areEqual(this.item, option.item);
        }

        @Override
        public int hashCode() {
            // The friend hash times 31 plus the item hash, matching the fields that equals checks.
            return this.friend.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "UnFollowOption(friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            // Writes the friend and then the item; UnFollowOptionCreator reads them in that order.
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(
                this.friend,
                flags
            );

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class UnFollowOptionCreator implements Parcelable.Creator<UnFollowOption> {

            @Override
            public final UnFollowOption createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads the friend before the item so that the parcel position stays aligned.
                return new UnFollowOption(
                    (FriendItem) parcel.readParcelable(
                        UnFollowOption.class.getClassLoader()
                    ),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final UnFollowOption[] newArray(final int size) {
                return new UnFollowOption[size];
            }
        }

        /**
         * Framework entry point for unparceling UnFollowOption.
         */
        public static final Parcelable.Creator<UnFollowOption> CREATOR = new UnFollowOptionCreator();
    }

    /**
     * Result of unblocking a user.
     *
     * @param userId ID of the unblocked user.
     * @param firstName First name of the unblocked user.
     * @param userName User name of the unblocked user.
     * @param item Sheet item selected.
     */
    public static final class UnblockUserSelection extends ProfileFriendOptionsResult {

        /**
         * Id of the user being unblocked. It is the only field with a getter.
         */
        private final long userId;

        /**
         * Required non-null, so hashCode can call it directly.
         */
        private final String firstName;

        /**
         * Passed to the listener-path toast and required non-null.
         */
        private final String userName;

        private final AdvancedSheetItem item;

        /**
         * Calls super first, then checks both names, then stores the four values.
         */
        public UnblockUserSelection(
            final long userId,
            final String firstName,
            final String userName,
            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                firstName,
                "firstName"
            );
            Intrinsics.checkNotNullParameter(
                userName,
                "userName"
            );
            this.userId = userId;
            this.firstName = firstName;
            this.userName = userName;
            this.item = item;
        }

        public final long getUserId() {
            return this.userId;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the cancelled message.
            toastManager.showCancelled();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path passes the stored user name to showUserNotFound.
            toastManager.showUserNotFound(this.userName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnblockUserSelection)) {
                return false;
            }

            final UnblockUserSelection selection = (UnblockUserSelection) other;
            // Id, both names and item must match. This is the same rule as BlockUserSelection, but
            // instances of the two types are never equal to each other.
            return this.userId == selection.userId
                && Intrinsics.areEqual(this.firstName, selection.firstName)
                && Intrinsics.areEqual(this.userName, selection.userName)
                && Intrinsics.areEqual(this.item, selection.item);
        }

        @Override
        public int hashCode() {
            // Same four-step fold with the factor 31 as BlockUserSelection, in field order.
            return ((Long.hashCode(this.userId) * 31 + this.firstName.hashCode()) * 31
                + this.userName.hashCode()) * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "UnblockUserSelection(userId=" + this.userId + ", firstName=" + this.firstName
                + ", userName=" + this.userName + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Layout: userId, firstName, userName, then the item inline.
            out.writeLong(this.userId);
            out.writeString(this.firstName);
            out.writeString(this.userName);

            this.item.writeToParcel(
                out,
                flags
            );
        }

        public static final class UnblockUserSelectionCreator implements Parcelable.Creator<UnblockUserSelection> {

            @Override
            public final UnblockUserSelection createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // The strings are read in written order. Swapping them would swap the two names
                // without any error.
                return new UnblockUserSelection(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final UnblockUserSelection[] newArray(final int size) {
                return new UnblockUserSelection[size];
            }
        }

        /**
         * Framework entry point for unparceling UnblockUserSelection.
         */
        public static final Parcelable.Creator<UnblockUserSelection> CREATOR = new UnblockUserSelectionCreator();
    }

    /**
     * Result of removing a friend.
     *
     * @param friend The friend to unfriend.
     * @param item Sheet item selected (nullable).
     */
    public static final class UnfriendOption extends ProfileFriendOptionsResult {

        /**
         * The friend being removed. The constructor requires it.
         */
        private final FriendItem friend;

        /**
         * May be null. This class's hashCode and parcel code both handle a missing item.
         */
        private final AdvancedSheetItem item;

        /**
         * Calls super with the item, which may be null, then checks the friend.
         */
        public UnfriendOption(
            final FriendItem friend,

            final AdvancedSheetItem item
        ) {
            super(item);

            Intrinsics.checkNotNullParameter(
                friend,
                "friend"
            );

            this.friend = friend;
            this.item = item;
        }

        public final FriendItem getFriend() {
            return this.friend;
        }

        @Override
        public void applyToast(final PelraTecView toastManager) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );

            // The plain path shows the friend-removed message.
            toastManager.showFriendRemoved();
        }

        @Override
        public void applyToastWithListener(
            final PelraTecView toastManager,
            final ProfileFriendOptionsListener listener
        ) {
            Intrinsics.checkNotNullParameter(
                toastManager,
                "toastManager"
            );
            Intrinsics.checkNotNullParameter(listener, "listener");

            // The listener path names the friend through showFriendLocation.
            toastManager.showFriendLocation(
                this.friend.getFriend()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnfriendOption)) {
                return false;
            }

            final UnfriendOption option = (UnfriendOption) other;
            // areEqual lets two results with null items compare as equal when their friends match.
            return Intrinsics.areEqual(this.friend, option.friend)
                && Intrinsics.areEqual(this.item, option.item);
        }

        @Override
        public int hashCode() {
            // A null item contributes 0, so a friend hash of 9 with no item gives 9 * 31 = 279.
            return this.friend.hashCode() * 31 + (this.item == null ? 0 : this.item.hashCode());
        }

        @Override
        public String toString() {
            return "UnfriendOption(friend=" + this.friend + ", item=" + this.item + ")";
        }

        @Override
        public void writeToParcel(
            final Parcel out,
            final int flags
        ) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(
                this.friend,
                flags
            );

            // A leading flag tells whether a sheet item follows.
            if (this.item == null) {
                // 0 marks a missing item, and nothing more is written after it.
                out.writeInt(0);
            } else {
                // 1 is followed by the item written inline.
                out.writeInt(1);
                this.item.writeToParcel(
                    out,
                    flags
                );
            }
        }

        public static final class UnfriendOptionCreator implements Parcelable.Creator<UnfriendOption> {

            @Override
            public final UnfriendOption createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(
                    parcel,
                    "parcel"
                );

                // Reads the flag after the friend. On 0 it skips the item reader and passes null;
                // on any other value it reads one item.
                return new UnfriendOption(
                    (FriendItem) parcel.readParcelable(
                        UnfriendOption.class.getClassLoader()
                    ),
                    parcel.readInt() == 0
                        ? null
                        : AdvancedSheetItem.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final UnfriendOption[] newArray(final int size) {
                return new UnfriendOption[size];
            }
        }

        /**
         * Framework entry point for unparceling UnfriendOption.
         */
        public static final Parcelable.Creator<UnfriendOption> CREATOR = new UnfriendOptionCreator();
    }

    /**
     * Private, so only the nested results can extend this class. Each one passes its sheet item or
     * null.
     */
    private ProfileFriendOptionsResult(final AdvancedSheetItem item) {
        this.item = item;
    }

    /**
     * Shows the toast for this result.
     *
     * @param toastManager [PelraTecView] used to display the message.
     */
    public abstract void applyToast(final PelraTecView toastManager);

    /**
     * Shows the toast for this result that names the affected user, and
     * notifies the listener where the result needs it.
     *
     * @param toastManager [PelraTecView] used to display the message.
     * @param listener [ProfileFriendOptionsListener] to notify.
     */
    public abstract void applyToastWithListener(
        final PelraTecView toastManager,
        final ProfileFriendOptionsListener listener
    );

    /**
     * Notify the listener that the action failed.
     *
     * @param listener  [ProfileFriendOptionsListener] for reporting the failure.
     * @param error Failure cause.
     */
    public void notifyError(
        final ProfileFriendOptionsListener listener,
        final Throwable error
    ) {
        // A null listener fails here, before any callback is made.
        Intrinsics.checkNotNullParameter(
            listener,
            "listener"
        );

        // Hands the listener this result together with the cause, so it can tell which option
        // failed. The error is passed on without a null check.
        listener.onOptionsFailed(
            this,
            error
        );
    }

}
