/*
 * Models user events on explore-screen groups as immutable value objects, one final nested
 * subclass per event kind: visible, viewed, menu selection, menu click, report, share, see and
 * join. Every event is built through the abstract base, which passes the explore type up to
 * ExploreAction and keeps its own copies of explore type, position, group id and group key. Most
 * subclasses also store their own copies of those values and override getExploreType and
 * getPosition to return them. The report event instead derives the base values from its report
 * context. Each subclass defines value equality, hashing and a readable toString over its own
 * fields, so two events with the same data compare equal and collide in hash-based collections.
 */
package co.pridalor.android.features.explore.action;

import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.model.report.ReportContext;
import com.pridalor.ui.adapter.BasicSheetItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class containing an action related to clicking or managing a group.
 */
public abstract class GroupAction extends co.pridalor.android.features.explore.action.ExploreAction {
    /**
     * Base copy of the explore type; no null check is made on it anywhere in this file, and the
     * subclasses' hashCode methods treat it as possibly null.
     */
    private final com.pridalor.android.core.ui.entities.ExploreType exploreType;
    /**
     * Position of the group in the list. It is stored as given, with no range check, so any int
     * value, including negative ones, is accepted.
     */
    private final int position;
    /**
     * Numeric group id returned by the final getGroupId; subclasses cannot override that getter,
     * so it always reads this base copy.
     */
    private final long groupId;
    /**
     * Group key returned by the final getGroupKey. The base does not check it for null; the
     * subclasses do that after their super call.
     */
    private final String groupKey;

    /**
     * Private, so the only way in is the public constructor below, which keeps every instance a
     * member of one of the nested subclasses or another subclass that calls it.
     */
    private GroupAction(
            com.pridalor.android.core.ui.entities.ExploreType exploreType,
            int position,
            long groupId,
            String groupKey
    ) {
        // The parent gets the explore type.
        super(exploreType);
        // Stored here as well as handed to the parent, so getExploreType has a value even for
        // subclasses such as GroupReportAction that do not keep their own copy.
        this.exploreType = exploreType;
        this.position = position;
        this.groupId = groupId;
        this.groupKey = groupKey;
    }

    // Constructor used by the subclasses; the marker is always null.
    public GroupAction(ExploreType exploreType, int position, long groupId, String groupKey, DefaultConstructorMarker marker) {
        // Delegates unchanged to the private constructor; the marker argument is never read.
        this(exploreType, position, groupId, groupKey);
    }

    /**
     * Returns the base copy, which matches each subclass's own groupId because both are filled
     * from the same constructor argument.
     */
    public final long getGroupId() {
        return groupId;
    }

    public final String getGroupKey() {
        return groupKey;
    }

    /**
     * Not final: most subclasses override it to return their own field, while GroupReportAction
     * inherits it and so returns the explore type taken from its report context.
     */
    public ExploreType getExploreType() {
        return exploreType;
    }

    /**
     * Overridden like getExploreType; for GroupReportAction this base value is the report
     * context's position.
     */
    public int getPosition() {
        return position;
    }

    /**
     * An event action triggered when a group is visible
     */
    public static final class GroupVisibleAction extends co.pridalor.android.features.explore.action.GroupAction {
        /**
         * Shadows the base field of the same name; this copy is what equals, hashCode, toString
         * and the overriding getter use.
         */
        private final com.pridalor.android.core.ui.entities.ExploreType exploreType;

        private final long groupId;

        private final String groupKey;

        private final int position;

        /**
         * Display name of the group, checked non-null in the constructor and part of equality and
         * hashing.
         */
        private final String groupName;

        public GroupVisibleAction(com.pridalor.android.core.ui.entities.ExploreType exploreType, long groupId, String groupKey, int position, String groupName) {
            // Java requires the super call first, so the base fields are set before the null
            // checks below run; if a check throws, the half-built object is simply discarded.
            super(exploreType, position, groupId, groupKey, null);
            // Intrinsics.checkNotNullParameter throws when the argument is null, naming the
            // parameter in the message; exploreType is deliberately left unchecked.
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            this.exploreType = exploreType;
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.position = position;
            this.groupName = groupName;
        }

        @Override
        public com.pridalor.android.core.ui.entities.ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public boolean equals(Object other) {
            // Identity shortcut: an object always equals itself, and this skips the field
            // comparisons.
            if(this == other) {
                return true;
            }

            // The class is final, so instanceof accepts only GroupVisibleAction, keeping equals
            // symmetric; a GroupViewedAction with the same fields is not equal.
            if(!(other instanceof GroupVisibleAction)) {
                return false;
            }

            // Intrinsics.areEqual is null-safe, so two actions whose explore type is null still
            // compare equal here.
            if(!Intrinsics.areEqual(this.exploreType, ((GroupVisibleAction)other).exploreType)) {
                return false;
            }

            // Primitive fields are compared with != directly; the boxed and object fields go
            // through areEqual.
            if(this.groupId != ((GroupVisibleAction)other).groupId) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupKey, ((GroupVisibleAction)other).groupKey)) {
                return false;
            }

            if(this.position != ((GroupVisibleAction)other).position) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupName, ((GroupVisibleAction)other).groupName)) {
                return false;
            }

            return true;
        }

        /**
         * Returns this subclass's own copy of the key, which holds the same value as the inherited
         * getGroupKey.
         */
        public final String getGroupKeyValue() {
            return this.groupKey;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        @Override
        public int hashCode() {
            com.pridalor.android.core.ui.entities.ExploreType exploreType = this.exploreType;
            int exploreTypeHash = exploreType == null ? 0 : exploreType.hashCode();

            // Classic 31-multiplier fold in field order, with int overflow simply wrapping. For
            // example, a null explore type gives 0, then 0*31 plus Long.hashCode(5) gives 5 for
            // groupId 5, and 5*31 plus "a".hashCode() (97) gives 252 before position and name are
            // folded in. Equal actions therefore always hash the same, as equals requires.
            return ((((exploreTypeHash * 0x1F + Long.hashCode(this.groupId)) * 0x1F + this.groupKey.hashCode()) * 0x1F + Integer.hashCode(this.position)) * 0x1F + this.groupName.hashCode());
        }

        @Override
        public String toString() {
            // Lists every field in constructor order; a null explore type prints as the text null
            // through string concatenation.
            return "GroupVisibleAction(exploreType=" + this.exploreType + ", groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", groupName=" + this.groupName + ")";
        }

        @Override
        public int getPosition() {
            // Returns this subclass's own position, which is the same value the base received.
            return this.position;
        }

        public final long getGroupIdValue() {
            return this.groupId;
        }
    }


    /**
     * Event triggered when a group has been viewed
     */
    public static final class GroupViewedAction extends co.pridalor.android.features.explore.action.GroupAction {
        /**
         * Same shape as GroupVisibleAction, but without the getGroupKeyValue and getGroupIdValue
         * accessors; callers use the inherited getGroupKey and getGroupId instead.
         */
        private final com.pridalor.android.core.ui.entities.ExploreType exploreType;

        private final long groupId;

        private final String groupKey;

        private final int position;

        private final String groupName;

        public GroupViewedAction(com.pridalor.android.core.ui.entities.ExploreType exploreType, long groupId, String groupKey, int position, String groupName) {
            // Passes position ahead of groupId because the base constructor takes its arguments in
            // that order, unlike this constructor.
            super(exploreType, position, groupId, groupKey, null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            this.exploreType = exploreType;
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.position = position;
            this.groupName = groupName;
        }

        @Override
        public com.pridalor.android.core.ui.entities.ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            // Final class plus instanceof means only another GroupViewedAction can be equal.
            if(!(other instanceof GroupViewedAction)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.exploreType, ((GroupViewedAction)other).exploreType)) {
                return false;
            }

            if(this.groupId != ((GroupViewedAction)other).groupId) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupKey, ((GroupViewedAction)other).groupKey)) {
                return false;
            }

            if(this.position != ((GroupViewedAction)other).position) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupName, ((GroupViewedAction)other).groupName)) {
                return false;
            }

            return true;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        @Override
        public int hashCode() {
            com.pridalor.android.core.ui.entities.ExploreType exploreType = this.exploreType;
            int exploreTypeHash = exploreType == null ? 0 : exploreType.hashCode();

            // Uses the same formula as GroupVisibleAction, so a visible and a viewed action with
            // identical data hash alike yet stay unequal; hash maps handle that as an ordinary
            // collision.
            return ((((exploreTypeHash * 0x1F + Long.hashCode(this.groupId)) * 0x1F + this.groupKey.hashCode()) * 0x1F + Integer.hashCode(this.position)) * 0x1F + this.groupName.hashCode());
        }

        @Override
        public String toString() {
            // The class name in the output separates this event from GroupVisibleAction, whose
            // fields print the same way.
            return "GroupViewedAction(exploreType=" + this.exploreType + ", groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", groupName=" + this.groupName + ")";
        }

        @Override
        public int getPosition() {
            return this.position;
        }
    }

    /**
     * An event action triggered when a group menu bottom sheet item has been selected
     */
    public static final class GroupMenuSelectedAction extends co.pridalor.android.features.explore.action.GroupAction {
        private final com.pridalor.android.core.ui.entities.ExploreType exploreType;

        private final long groupId;

        private final String groupKey;

        private final int position;

        /**
         * The sheet item the user picked. It is checked non-null and compared through its own
         * equals method.
         */
        private final com.pridalor.ui.adapter.BasicSheetItem itemSelected;

        private final String groupName;

        public GroupMenuSelectedAction(com.pridalor.android.core.ui.entities.ExploreType exploreType, long groupId, String groupKey, int position, com.pridalor.ui.adapter.BasicSheetItem itemSelected, String groupName) {
            // The base receives only the common group fields; itemSelected and groupName live in
            // this subclass alone.
            super(exploreType, position, groupId, groupKey, null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            // All three object parameters except exploreType must be non-null, so hashCode below
            // can call their hashCode without guards.
            Intrinsics.checkNotNullParameter(itemSelected, "itemSelected");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            this.exploreType = exploreType;
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.position = position;
            this.itemSelected = itemSelected;
            this.groupName = groupName;
        }

        @Override
        public com.pridalor.android.core.ui.entities.ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof GroupMenuSelectedAction)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.exploreType, ((GroupMenuSelectedAction)other).exploreType)) {
                return false;
            }

            if(this.groupId != ((GroupMenuSelectedAction)other).groupId) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupKey, ((GroupMenuSelectedAction)other).groupKey)) {
                return false;
            }

            if(this.position != ((GroupMenuSelectedAction)other).position) {
                return false;
            }

            // Relies on BasicSheetItem's own equals; if that type does not define one, two
            // separately created but identical items are unequal.
            if(!Intrinsics.areEqual(this.itemSelected, ((GroupMenuSelectedAction)other).itemSelected)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupName, ((GroupMenuSelectedAction)other).groupName)) {
                return false;
            }

            return true;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        public final String getGroupKeyValue() {
            return this.groupKey;
        }

        public final BasicSheetItem getItemSelected() {
            return this.itemSelected;
        }

        @Override
        public int hashCode() {
            com.pridalor.android.core.ui.entities.ExploreType exploreType = this.exploreType;
            int exploreTypeHash = exploreType == null ? 0 : exploreType.hashCode();

            // itemSelected is folded in between position and groupName, following the order of the
            // field declarations and of the equals checks.
            return (((((exploreTypeHash * 0x1F + Long.hashCode(this.groupId)) * 0x1F + this.groupKey.hashCode()) * 0x1F + Integer.hashCode(this.position)) * 0x1F + this.itemSelected.hashCode()) * 0x1F + this.groupName.hashCode());
        }

        @Override
        public String toString() {
            return "GroupMenuSelectedAction(exploreType=" + this.exploreType + ", groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", itemSelected=" + this.itemSelected + ", groupName=" + this.groupName + ")";
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        public final long getGroupIdValue() {
            return this.groupId;
        }
    }

    /**
     * Event triggered when a group menu is clicked
     */
    public static final class GroupMenuClick extends co.pridalor.android.features.explore.action.GroupAction {
        private final com.pridalor.android.core.ui.entities.ExploreType exploreType;

        private final long groupId;

        private final String groupKey;

        private final int position;

        private final String groupName;

        /**
         * Join state of the group when the menu was opened; checked non-null in the constructor.
         */
        private final com.pridalor.core.model.group.JoinStatus joinStatus;

        public GroupMenuClick(com.pridalor.android.core.ui.entities.ExploreType exploreType, long groupId, String groupKey, int position, String groupName, com.pridalor.core.model.group.JoinStatus joinStatus) {
            // As in the other subclasses, the base receives position before groupId.
            super(exploreType, position, groupId, groupKey, null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            Intrinsics.checkNotNullParameter(joinStatus, "joinStatus");
            this.exploreType = exploreType;
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.position = position;
            this.groupName = groupName;
            this.joinStatus = joinStatus;
        }

        @Override
        public com.pridalor.android.core.ui.entities.ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof GroupMenuClick)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.exploreType, ((GroupMenuClick)other).exploreType)) {
                return false;
            }

            if(this.groupId != ((GroupMenuClick)other).groupId) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupKey, ((GroupMenuClick)other).groupKey)) {
                return false;
            }

            if(this.position != ((GroupMenuClick)other).position) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupName, ((GroupMenuClick)other).groupName)) {
                return false;
            }

            // joinStatus is compared by identity with != rather than through areEqual, so equality
            // depends on the same JoinStatus instance being shared.
            if(this.joinStatus != ((GroupMenuClick)other).joinStatus) {
                return false;
            }

            return true;
        }

        public final String getGroupKeyValue() {
            return this.groupKey;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        public final com.pridalor.core.model.group.JoinStatus getJoinStatus() {
            return this.joinStatus;
        }

        @Override
        public int hashCode() {
            com.pridalor.android.core.ui.entities.ExploreType exploreType = this.exploreType;
            int exploreTypeHash = exploreType == null ? 0 : exploreType.hashCode();

            // joinStatus is the last field folded in, matching its place in equals and toString.
            return (((((exploreTypeHash * 0x1F + Long.hashCode(this.groupId)) * 0x1F + this.groupKey.hashCode()) * 0x1F + Integer.hashCode(this.position)) * 0x1F + this.groupName.hashCode()) * 0x1F + this.joinStatus.hashCode());
        }

        @Override
        public String toString() {
            return "GroupMenuClick(exploreType=" + this.exploreType + ", groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", groupName=" + this.groupName + ", joinStatus=" + this.joinStatus + ")";
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        public final long getGroupIdValue() {
            return this.groupId;
        }
    }

    /**
     * An event action carrying the report of a group and an optional reason
     */
    public static final class GroupReportAction extends co.pridalor.android.features.explore.action.GroupAction {
        /**
         * The only group data this event keeps; the base fields are filled from it, and no
         * separate copies are stored here.
         */
        private final ReportContext.ReportGroupContext.ReportExploreGroup reportContext;

        /**
         * Boxed and nullable: a null value means no reason was given, and both equals and hashCode
         * handle null.
         */
        private final Long reasonId;

        public GroupReportAction(ReportContext.ReportGroupContext.ReportExploreGroup reportContext, Long reasonId) {
            // Reads explore type, position, group id and key from the context, so getGroupId,
            // getGroupKey and the inherited getExploreType and getPosition all reflect the report
            // context.
            super(reportContext.getExploreType(), reportContext.getPosition(), reportContext.getGroupId(), reportContext.getGroupKey(), null);
            // Checks the context for null so that hashCode can call reportContext.hashCode without
            // a guard.
            Intrinsics.checkNotNullParameter(reportContext, "reportContext");
            this.reportContext = reportContext;
            this.reasonId = reasonId;
        }

        public final Long getReasonId() {
            return this.reasonId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof GroupReportAction)) {
                return false;
            }

            // Equality uses only the context and the reason; the inherited base fields are left
            // out because they all come from the context.
            if(!Intrinsics.areEqual(this.reportContext, ((GroupReportAction)other).reportContext)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.reasonId, ((GroupReportAction)other).reasonId)) {
                return false;
            }

            return true;
        }

        public final ReportContext.ReportGroupContext.ReportExploreGroup getReportContext() {
            return this.reportContext;
        }

        @Override
        public int hashCode() {
            // Two-field fold: for a context hash h and a null reason the result is h*31 + 0; with
            // reasonId 4 it is h*31 + Long.hashCode(4), that is h*31 + 4.
            int reportContextHash = this.reportContext.hashCode() * 0x1F;
            Long reasonId = this.reasonId;
            return reportContextHash + (reasonId == null ? 0 : reasonId.hashCode());
        }

        @Override
        public String toString() {
            // Prints the context through its own toString; the reason prints as null when absent.
            return "GroupReportAction(reportContext=" + this.reportContext + ", reasonId=" + this.reasonId + ")";
        }
    }

        /**
         * Event action triggered when the share action is requested
         */
        public static final class ShareGroupClick extends co.pridalor.android.features.explore.action.GroupAction {
            /**
             * Own copy of the explore type, returned by the overriding getter and used in
             * equality; it may be null.
             */
            private final com.pridalor.android.core.ui.entities.ExploreType exploreType;

            private final long groupId;

            private final String groupKey;

            private final int position;

            public ShareGroupClick(com.pridalor.android.core.ui.entities.ExploreType exploreType, long groupId, String groupKey, int position) {
                // Only groupKey is null-checked here, since the remaining parameters are
                // primitives or the nullable explore type.
                super(exploreType, position, groupId, groupKey, null);
                Intrinsics.checkNotNullParameter(groupKey, "groupKey");
                this.exploreType = exploreType;
                this.groupId = groupId;
                this.groupKey = groupKey;
                this.position = position;
            }

            @Override
            public com.pridalor.android.core.ui.entities.ExploreType getExploreType() {
                return this.exploreType;
            }

            @Override
            public boolean equals(Object other) {
                if(this == other) {
                    return true;
                }

                if(!(other instanceof ShareGroupClick)) {
                    return false;
                }

                // Fields are compared in declaration order, with the null-safe check used for the
                // explore type and the key.
                if(!Intrinsics.areEqual(this.exploreType, ((ShareGroupClick)other).exploreType)) {
                    return false;
                }

                if(this.groupId != ((ShareGroupClick)other).groupId) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.groupKey, ((ShareGroupClick)other).groupKey)) {
                    return false;
                }

                if(this.position != ((ShareGroupClick)other).position) {
                    return false;
                }

                return true;
            }

            public final String getGroupKeyValue() {
                return this.groupKey;
            }

            @Override
            public int hashCode() {
                com.pridalor.android.core.ui.entities.ExploreType exploreType = this.exploreType;
                int exploreTypeHash = exploreType == null ? 0 : exploreType.hashCode();

                // Four-field fold with no name. For example, with a null explore type, groupId 5,
                // key "a" and position 2: 0*31+5 gives 5, then 5*31+97 gives 252, then 252*31+2
                // gives 7814.
                return ((exploreTypeHash * 0x1F + Long.hashCode(this.groupId)) * 0x1F + this.groupKey.hashCode()) * 0x1F + Integer.hashCode(this.position);
            }

            @Override
            public String toString() {
                // Carries no group name, since this event does not store one.
                return "ShareGroupClick(exploreType=" + this.exploreType + ", groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ")";
            }

            @Override
            public int getPosition() {
                return this.position;
            }

            public final long getGroupIdValue() {
                return this.groupId;
            }
        }

    /**
     * Event triggered when a group is clicked to be seen
     */
    public static final class SeeGroupClick extends co.pridalor.android.features.explore.action.GroupAction {
        /**
         * Own copy of the explore type; like the other copies below, it holds the same value as
         * the base field.
         */
        private final com.pridalor.android.core.ui.entities.ExploreType exploreType;

        private final long groupId;

        private final String groupKey;

        private final int position;

        public SeeGroupClick(com.pridalor.android.core.ui.entities.ExploreType exploreType, long groupId, String groupKey, int position) {
            // Same four group values as ShareGroupClick, passed up in the base constructor's
            // order.
            super(exploreType, position, groupId, groupKey, null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            this.exploreType = exploreType;
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.position = position;
        }

        @Override
        public com.pridalor.android.core.ui.entities.ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            // Final class, so a ShareGroupClick with identical data never equals a SeeGroupClick.
            if(!(other instanceof SeeGroupClick)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.exploreType, ((SeeGroupClick)other).exploreType)) {
                return false;
            }

            if(this.groupId != ((SeeGroupClick)other).groupId) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupKey, ((SeeGroupClick)other).groupKey)) {
                return false;
            }

            if(this.position != ((SeeGroupClick)other).position) {
                return false;
            }

            return true;
        }

        public final String getGroupKeyValue() {
            return this.groupKey;
        }

        @Override
        public int hashCode() {
            com.pridalor.android.core.ui.entities.ExploreType exploreType = this.exploreType;
            int exploreTypeHash = exploreType == null ? 0 : exploreType.hashCode();

            // Same formula as ShareGroupClick, so the two classes hash alike for identical data
            // while staying unequal.
            return ((exploreTypeHash * 0x1F + Long.hashCode(this.groupId)) * 0x1F + this.groupKey.hashCode()) * 0x1F + Integer.hashCode(this.position);
        }

        @Override
        public String toString() {
            // The class name prefix tells this event apart from ShareGroupClick in logs.
            return "SeeGroupClick(exploreType=" + this.exploreType + ", groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ")";
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        public final long getGroupIdValue() {
            return this.groupId;
        }
    }

    /**
     * Event triggered when joining a group is clicked
     */
    public static final class JoinGroupClick extends co.pridalor.android.features.explore.action.GroupAction {
        private final com.pridalor.android.core.ui.entities.ExploreType exploreType;

        private final long groupId;

        private final String groupKey;

        private final com.pridalor.core.model.group.JoinStatus joinStatus;

        private final int position;

        /**
         * This constructor takes joinStatus before position, unlike the sibling classes, so
         * positional callers must follow this order.
         */
        public JoinGroupClick(com.pridalor.android.core.ui.entities.ExploreType exploreType, long groupId, String groupKey, com.pridalor.core.model.group.JoinStatus joinStatus, int position) {
            // Reorders the arguments to match the base constructor's order: explore type,
            // position, id, key.
            super(exploreType, position, groupId, groupKey, null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            // joinStatus must be non-null because hashCode calls its hashCode unguarded.
            Intrinsics.checkNotNullParameter(joinStatus, "joinStatus");
            this.exploreType = exploreType;
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.joinStatus = joinStatus;
            this.position = position;
        }

        @Override
        public com.pridalor.android.core.ui.entities.ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof JoinGroupClick)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.exploreType, ((JoinGroupClick)other).exploreType)) {
                return false;
            }

            if(this.groupId != ((JoinGroupClick)other).groupId) {
                return false;
            }

            if(!Intrinsics.areEqual(this.groupKey, ((JoinGroupClick)other).groupKey)) {
                return false;
            }

            // Identity comparison of the join status, as in GroupMenuClick.
            if(this.joinStatus != ((JoinGroupClick)other).joinStatus) {
                return false;
            }

            if(this.position != ((JoinGroupClick)other).position) {
                return false;
            }

            return true;
        }

        public final com.pridalor.core.model.group.JoinStatus getJoinStatus() {
            return this.joinStatus;
        }

        @Override
        public int hashCode() {
            com.pridalor.android.core.ui.entities.ExploreType exploreType = this.exploreType;
            int exploreTypeHash = exploreType == null ? 0 : exploreType.hashCode();

            // joinStatus is folded in before position, matching the field order here rather than
            // the order used in GroupMenuClick.
            return ((((exploreTypeHash * 0x1F + Long.hashCode(this.groupId)) * 0x1F + this.groupKey.hashCode()) * 0x1F + this.joinStatus.hashCode()) * 0x1F + Integer.hashCode(this.position));
        }

        @Override
        public String toString() {
            // Lists the fields in this class's declaration order, with joinStatus ahead of
            // position.
            return "JoinGroupClick(exploreType=" + this.exploreType + ", groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", joinStatus=" + this.joinStatus + ", position=" + this.position + ")";
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        /**
         * Returns this subclass's groupId, the same value that getGroupId reads from the base.
         */
        public final long getGroupIdValue() {
            return this.groupId;
        }
    }
}
