/*
 * Keeps a mutable summary of a chat's latest activity: a title, an optional subtitle and
 * description, a user, dates, an unseen count and an archived flag, keyed by a string id and the
 * numeric object id. The Factory creates new entries for direct messages, groups and invites. It
 * builds the id as a kind prefix plus the object id and sets contentType to the matching kind.
 * equals and hashCode cover every field, including those with setters, so changing an instance
 * changes how it compares and hashes.
 */
package app.chat.model2;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LastChatActivity {
    private final String id;
    private String title;
    private String subtitle;
    private final String contentType;
    private String description;
    private Long userId;
    private Date date;
    private final long objectId;
    private int unseenCount;
    private Date updatedDate;
    private boolean isArchived;

    public static final Factory Companion = new Factory(null);

    /**
     * title, contentType, date and updatedDate are checked for null here, and title, date and
     * updatedDate again in their setters, so they stay non-null for the life of the object.
     * subtitle, description and userId may be null.
     */
    public LastChatActivity(String id, String title, String subtitle, String contentType, String description, Long userId, Date date, long objectId, int unseenCount, Date updatedDate, boolean isArchived) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(updatedDate, "updatedDate");
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.contentType = contentType;
        this.description = description;
        this.userId = userId;
        this.date = date;
        this.objectId = objectId;
        this.unseenCount = unseenCount;
        this.updatedDate = updatedDate;
        this.isArchived = isArchived;
    }

    /**
     * Bit 1024 of mask forces isArchived to false whatever was passed; other bits are ignored.
     */
    public LastChatActivity(String id, String title, String subtitle, String contentType, String description, Long userId, Date date, long objectId, int unseenCount, Date updatedDate, boolean isArchived, int mask, DefaultConstructorMarker marker) {
        this(id, title, subtitle, contentType, description, userId, date, objectId, unseenCount, updatedDate, (mask & 1024) != 0 ? false : isArchived);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastChatActivity)) {
            return false;
        }
        LastChatActivity lastChatActivity = (LastChatActivity) other;
        // Compares all eleven fields: the primitive objectId, unseenCount and isArchived use ==,
        // and the rest use null-tolerant equals. Dates compare by millisecond value, so two
        // entries built a moment apart can be unequal.
        return Intrinsics.areEqual(this.id, lastChatActivity.id) && Intrinsics.areEqual(this.title, lastChatActivity.title) && Intrinsics.areEqual(this.subtitle, lastChatActivity.subtitle) && Intrinsics.areEqual(this.contentType, lastChatActivity.contentType) && Intrinsics.areEqual(this.description, lastChatActivity.description) && Intrinsics.areEqual(this.userId, lastChatActivity.userId) && Intrinsics.areEqual(this.date, lastChatActivity.date) && this.objectId == lastChatActivity.objectId && this.unseenCount == lastChatActivity.unseenCount && Intrinsics.areEqual(this.updatedDate, lastChatActivity.updatedDate) && this.isArchived == lastChatActivity.isArchived;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final long getObjectId() {
        return this.objectId;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getUnseenCount() {
        return this.unseenCount;
    }

    /**
     * Returns the count as text only when it is positive, so 3 gives "3"; a count of zero or below
     * gives null.
     */
    public final String getUnseenCountLabel() {
        int count = this.unseenCount;
        if (count > 0) {
            return String.valueOf(count);
        }
        return null;
    }

    public final Date getUpdatedDate() {
        return this.updatedDate;
    }

    public final Long getUserId() {
        return this.userId;
    }

    /**
     * Mirrors equals over the same fields in declaration order, multiplying by 31 between fields.
     * It uses 0 for a null subtitle, description or userId and 1 or 0 for isArchived. Any setter
     * call can change the result, so an instance must not be changed while it sits in a HashSet or
     * serves as a HashMap key.
     */
    public int hashCode() {
        int result = ((this.id.hashCode() * 31) + this.title.hashCode()) * 31;
        String subtitle = this.subtitle;
        result = (((result + (subtitle == null ? 0 : subtitle.hashCode())) * 31) + this.contentType.hashCode()) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        Long userId = this.userId;
        result = (((((((((result + (userId != null ? userId.hashCode() : 0)) * 31) + this.date.hashCode()) * 31) + Long.hashCode(this.objectId)) * 31) + this.unseenCount) * 31) + this.updatedDate.hashCode()) * 31;
        int archived = this.isArchived ? 1 : 0;
        return result + archived;
    }

    public final boolean isArchived() {
        return this.isArchived;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUnseenCount(int unseenCount) {
        this.unseenCount = unseenCount;
    }

    public final void setUpdatedDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.updatedDate = date;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public String toString() {
        return "LastChatActivity(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", contentType=" + this.contentType + ", description=" + this.description + ", userId=" + this.userId + ", date=" + this.date + ", objectId=" + this.objectId + ", unseenCount=" + this.unseenCount + ", updatedDate=" + this.updatedDate + ", isArchived=" + this.isArchived + ')';
    }

    /**
     * Each create method stamps date and updatedDate with two separate new Date objects read one
     * after the other. It starts with unseenCount 0 and not archived, and leaves subtitle and
     * description null.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 4 of mask replaces userId with null before delegating to createDm; other bits are
         * ignored.
         */
        public static LastChatActivity createDm$default(Factory factory, long objectId, String title, Long userId, int mask, Object obj) {
            if ((mask & 4) != 0) {
                userId = null;
            }
            return factory.createDm(objectId, title, userId);
        }

        /**
         * Uses the same mask rule as createDm$default, for createGroup.
         */
        public static LastChatActivity createGroup$default(Factory factory, long objectId, String title, Long userId, int mask, Object obj) {
            if ((mask & 4) != 0) {
                userId = null;
            }
            return factory.createGroup(objectId, title, userId);
        }

        public final LastChatActivity createDm(long objectId, String title, Long userId) {
            Intrinsics.checkNotNullParameter(title, "title");
            Date date = new Date();
            Date updatedDate = new Date();
            // Passes mask 1024, which makes the delegating constructor force isArchived to false
            // whatever boolean is given.
            return new LastChatActivity(dmKey(objectId), title, null, "dm", null, userId, date, objectId, 0, updatedDate, false, 1024, null);
        }

        public final LastChatActivity createGroup(long objectId, String title, Long userId) {
            Intrinsics.checkNotNullParameter(title, "title");
            Date date = new Date();
            Date updatedDate = new Date();
            return new LastChatActivity(groupKey(objectId), title, null, "group", null, userId, date, objectId, 0, updatedDate, false, 1024, null);
        }

        public final LastChatActivity createInvite(long objectId, String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            Date date = new Date();
            Date updatedDate = new Date();
            // Invites carry no user, so userId is always null here.
            return new LastChatActivity(inviteKey(objectId), title, null, "invite", null, null, date, objectId, 0, updatedDate, false, 1024, null);
        }

        /**
         * Builds the id for direct-message entries: objectId 42 gives dm_42. groupKey and
         * inviteKey follow the same pattern with their own prefixes, so one object id still yields
         * distinct ids across kinds.
         */
        public final String dmKey(long objectId) {
            return "dm_" + objectId;
        }

        public final String groupKey(long objectId) {
            return "group_" + objectId;
        }

        public final String inviteKey(long objectId) {
            return "invite_" + objectId;
        }
    }
}
