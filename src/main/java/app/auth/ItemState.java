/*
 * Models the display state of one feed item as Empty, Error or Loaded, and builds Loaded values
 * from a group or an invite through the nested Factory. Callers pass a DataItem to FACTORY.create,
 * which dispatches on its runtime type to fromGroup or fromPlan. Each of these reads the item once
 * and copies the title, image flags, creator and avatar images into an immutable Loaded. Loaded
 * and Error compare by value over their fields, so states with the same content are equal. The
 * private constructor keeps every subclass inside this class.
 */
package app.auth;

import app.chat.UserImageMappers;
import app.social.DataItem;
import app.ui.items.InviteItem;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.chat.UserImageData;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.user.Friend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemState {

    /**
     * Shared factory instance. The public Factory constructor ignores its marker argument, so null
     * is passed here.
     */
    public static final Factory FACTORY = new Factory(null);

    public static final int MAX_AVATARS = 8;

    /**
     * Stateless mapper from source items to Loaded states. It holds no fields, so one shared
     * instance serves every call.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Delegates to the private constructor; the marker argument is never read.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null for a null group. Otherwise the state carries the group's name and image,
         * avatar images for the shown members, and a count of the members left over. showDate is
         * false, dateString is null and showAvatars is true.
         */
        private final Loaded fromGroup(GroupItem groupItem) {
            Loaded loaded;
            if (groupItem != null) {
                // Only the first three members are shown as avatars.
                Iterable<Friend> shownMembers = CollectionsKt.take(groupItem.getShortMemberList(), 3);
                // Capacity hint only: it is the size of the taken members when that is known, or
                // 10 when it is not.
                Collection<UserImageData> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownMembers, 10));
                Iterator<Friend> it = shownMembers.iterator();
                while (it.hasNext()) {
                    arrayList.add(UserImageMappers.toImageData(it.next()));
                }
                List<UserImageData> list = (List<UserImageData>) arrayList;
                // Counts the members that have no avatar, for example 10 members with 3 shown
                // gives 7.
                int remainingMembers = groupItem.getMemberCount() - list.size();
                String name = groupItem.getName();
                boolean isValidCharSequence = StringKt.isValidCharSequence(groupItem.getImageUrl());
                String imageUrl = groupItem.getImageUrl();
                // showAvatar is true only when the group has no image URL, so a null or empty URL
                // falls back to the creator avatar, while any non-empty URL leaves it false.
                boolean showAvatar = false;
                if (imageUrl == null || imageUrl.length() == 0) {
                    showAvatar = true;
                }
                // Arguments follow the eleven-argument constructor order: data, name, showImage,
                // imageUrl, showAvatar, creator, showDate, dateString, avatars, showAvatars,
                // remainingMembers.
                loaded = new Loaded(groupItem, name, isValidCharSequence, groupItem.getImageUrl(), showAvatar, groupItem.getCreator(), false, null, list, true, remainingMembers);
            } else {
                loaded = null;
            }
            return loaded;
        }

        /**
         * Returns null when the invite is null or carries no plan. Otherwise it maps the plan's
         * title, image and creator, turns showDate on and uses the feed date time as the date
         * string.
         */
        private final Loaded fromPlan(InviteItem eventMetadata) {
            Loaded loaded = null;
            if (eventMetadata != null) {
                Plan plan = eventMetadata.getPlan();
                if (plan != null) {
                    String imageUrl;
                    // Mask 1792 is 256 + 512 + 1024, so avatars becomes null, showAvatars false
                    // and remainingMembers 0, whatever was passed for them. Bit 128 is clear, so
                    // the feed date string is kept. The image test repeats the null-or-empty rule
                    // used for groups.
                    loaded = new Loaded(eventMetadata, plan.getTitle(), StringKt.isValidCharSequence(plan.getImageUrl()), plan.getImageUrl(), (imageUrl = plan.getImageUrl()) == null || imageUrl.length() == 0, plan.getCreator(), true, eventMetadata.getFeedDateTime(), null, false, 0, 1792, null);
                }
            }

            return loaded;
        }

        /**
         * Only GroupItem and InviteItem are mapped, and any other item, or null, yields null.
         * GroupItem is tested first.
         */
        public final Loaded create(DataItem item) {
            return item instanceof GroupItem ? this.fromGroup((GroupItem) item) : (item instanceof InviteItem ? this.fromPlan((InviteItem) item) : null);
        }
    }

    private DataItem data;

    public DataItem getData() {
        return this.data;
    }

    /**
     * Private, so only the nested subclasses can extend ItemState.
     */
    private ItemState() {
    }

    /**
     * Stateless singleton; compare it by identity with INSTANCE.
     */
    public static final class Empty extends ItemState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    /**
     * Failure state. Equality and hash delegate to the wrapped throwable, which the constructor
     * rejects when null.
     */
    public static final class Error extends ItemState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.throwable, ((Error) obj).throwable)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.throwable.hashCode();
        }

        public String toString() {
            return "Error(throwable=" + this.throwable + ")";
        }
    }

    /**
     * Immutable display model of a loaded item. Only objectName is required to be non-null; data,
     * imageUrl, userAvatar, dateString and avatars may each be null.
     */
    public static final class Loaded extends ItemState {
        private final DataItem data;
        private final List<UserImageData> avatars;
        private final String imageUrl;
        private final String dateString;
        private final String objectName;

        private final Friend userAvatar;

        /**
         * showImage and showAvatar come from the image URL, showDate marks items that display
         * dateString, and showAvatars marks items whose avatar row is filled.
         */
        private final boolean showImage, showAvatars, showAvatar, showDate;

        /**
         * Members beyond the avatar list; it is 0 when the mask defaults it.
         */
        private final int remainingMembers;

        // Each set bit of the mask replaces the matching trailing argument with its default value.
        public Loaded(DataItem data, String objectName, boolean showImage, String imageUrl, boolean showAvatar, Friend userAvatar, boolean showDate, String dateString, List avatars, boolean showAvatars, int remainingMembers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 128, 256, 512 and 1024 default dateString, avatars, showAvatars and
            // remainingMembers in that order. Lower bits have no effect, so the first seven
            // arguments are always taken as given.
            this(data, objectName, showImage, imageUrl, showAvatar, userAvatar, showDate, (mask & 128) != 0 ? null : dateString,
                    (mask & 256) != 0 ? null : avatars, (mask & 512) != 0 ? false : showAvatars, (mask & 1024) != 0 ? 0 : remainingMembers);
        }

        /**
         * Returns the source item stored in Loaded itself, not the base class field.
         */
        @Override
        public DataItem getData() {
            return this.data;
        }

        /**
         * Same value as getData, typed for callers that hold a Loaded.
         */
        public final DataItem getSourceData() {
            return this.data;
        }

        /**
         * Compares all eleven fields in constructor order, using null-aware equality for the
         * references and direct comparison for the flags and the count.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, ((Loaded) obj).data)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.objectName, ((Loaded) obj).objectName)) {
                return false;
            }
            if (this.showImage != ((Loaded) obj).showImage) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, ((Loaded) obj).imageUrl)) {
                return false;
            }
            if (this.showAvatar != ((Loaded) obj).showAvatar) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userAvatar, ((Loaded) obj).userAvatar)) {
                return false;
            }
            if (this.showDate != ((Loaded) obj).showDate) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateString, ((Loaded) obj).dateString)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatars, ((Loaded) obj).avatars)) {
                return false;
            }
            if (this.showAvatars != ((Loaded) obj).showAvatars) {
                return false;
            }
            if (this.remainingMembers != ((Loaded) obj).remainingMembers) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Mixes the same fields as equals with multiplier 31, so equal states hash alike.
            // objectName needs no null guard because the constructor rejects null.
            int result = this.data == null ? 0 : this.data.hashCode();
            result = result * 31 + this.objectName.hashCode();
            result = result * 31 + (this.showImage ? 1 : 0);
            result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
            result = result * 31 + (this.showAvatar ? 1 : 0);
            result = result * 31 + (this.userAvatar == null ? 0 : this.userAvatar.hashCode());
            result = result * 31 + (this.showDate ? 1 : 0);
            result = result * 31 + (this.dateString == null ? 0 : this.dateString.hashCode());
            result = result * 31 + (this.avatars == null ? 0 : this.avatars.hashCode());
            result = result * 31 + (this.showAvatars ? 1 : 0);
            return result * 31 + this.remainingMembers;
        }

        public String toString() {
            return "Loaded(data=" + this.data + ", objectName=" + this.objectName + ", showImage=" + this.showImage + ", imageUrl=" + this.imageUrl + ", showAvatar=" + this.showAvatar + ", userAvatar=" + this.userAvatar + ", showDate=" + this.showDate + ", dateString=" + this.dateString + ", avatars=" + this.avatars + ", showAvatars=" + this.showAvatars + ", remainingMember=" + this.remainingMembers + ")";
        }

        public Loaded(DataItem data, String objectName, boolean showImage, String imageUrl, boolean showAvatar, Friend userAvatar, boolean showDate, String dateString, List<UserImageData> avatars, boolean showAvatars, int remainingMembers) {
            super(null);
            Intrinsics.checkNotNullParameter(objectName, "objectName");
            this.data = data;
            this.objectName = objectName;
            this.showImage = showImage;
            this.imageUrl = imageUrl;
            this.showAvatar = showAvatar;
            this.userAvatar = userAvatar;
            this.showDate = showDate;
            this.dateString = dateString;
            this.avatars = avatars;
            this.showAvatars = showAvatars;
            this.remainingMembers = remainingMembers;
        }
    }

    public ItemState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
