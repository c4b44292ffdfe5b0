/*
 * Defines the one-shot actions that explore screens emit as a closed tree of nested final classes
 * under ExploreEffect: singletons with no data, standalone actions carrying values, and three
 * abstract families for events, groups and friends. Each class that carries data is a value
 * holder. Its equals checks its own class and then compares fields in declaration order, its
 * hashCode folds the same fields with a multiplier of 31, and its toString prints
 * Name(field=value, ...). Only constructors write fields here, so values and hashes stay fixed.
 * Nullable fields go through Intrinsics.areEqual and count as 0 in the hash, while @NotNull fields
 * are dereferenced by hashCode directly.
 */
package co.pridalor.android.features.explore;

import co.pridalor.android.features.createinvite.InviteOption;
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityScope;

import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents;
import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.core.model.group.JoinStatus;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.extentions.RenderScope;

import kotlin.jvm.internal.Intrinsics;
import app.ui.lists.ExploreEffectContract;
import org.jetbrains.annotations.NotNull;

/**
 * This is the root of every explore action. Its private constructor means only classes nested in
 * this file can extend it, so code that branches on the action type can treat the nested classes
 * as the full set. A new action has to be added here as another nested class.
 */
public abstract class ExploreEffect implements ExploreEffectContract {
    /**
     * The constructor stays private to keep the hierarchy closed. Nested subclasses reach it
     * through their super() calls.
     */
    private ExploreEffect() {
    }

    /**
     * This action carries no data and is kept as one shared INSTANCE. With no equals override,
     * equality is identity. That works because the private constructor keeps INSTANCE the only
     * object of this type.
     */
    public final static class Dismiss extends ExploreEffect {
        /**
         * Built once during class initialization, which the JVM runs under a lock, so every thread
         * that reads INSTANCE gets this same object.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        /**
         * With no overrides, toString, equals and hashCode come from Object, and the string form
         * is the class name followed by an identity hash.
         */
        private Dismiss() {
            super();
        }
    }

    /**
     * This action opens group categories for categoryId within the given scope. The class is
     * final, so the instanceof check in equals keeps equality symmetric: no subclass can add
     * fields and break it.
     */
    public final static class GoToExploreGroupCategories extends ExploreEffect {
        /**
         * Any long is accepted, including 0 or a negative id. equals compares it with ==, and
         * hashCode folds it through Long.hashCode.
         */
        private final long categoryId;
        /**
         * Must not be null, because hashCode calls its hashCode. equals alone would tolerate
         * nulls, since two nulls pass the != test.
         */
        private final ExploreScope exploreScope;

        /**
         * Stores both values as given, with no check of its own; only this constructor writes the
         * fields.
         */
        public GoToExploreGroupCategories(final long categoryId,
                                          @NotNull final ExploreScope exploreScope) {
            super();
            this.categoryId = categoryId;
            this.exploreScope = exploreScope;
        }

        public final long getCategoryId() {
            return this.categoryId;
        }

        public final ExploreScope getExploreScope() {
            return this.exploreScope;
        }

        @Override
        public boolean equals(final Object other) {
            // A null other, or an object of any other class, skips both blocks and reaches the
            // final return false.
            if (other != null) {
                if (other instanceof GoToExploreGroupCategories) {
                    // The primitive id is compared first, so actions for different categories are
                    // rejected before the scope is read.
                    if (this.categoryId != ((GoToExploreGroupCategories) other).categoryId) {
                        return false;
                    }

                    // exploreScope is compared with !=, which tests identity rather than equals.
                    // Two actions count as equal only when they share the same ExploreScope
                    // instance, as enum constants do.
                    if (this.exploreScope != ((GoToExploreGroupCategories) other).exploreScope) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }

        /**
         * The hash is 31 * Long.hashCode(categoryId) + exploreScope.hashCode(). Long.hashCode XORs
         * the high 32 bits into the low ones, so categoryId 5 gives 5 and categoryId -1 gives 0.
         * Example: categoryId 5 with a scope hash of 10 yields 165. exploreScope is dereferenced
         * here, so it must not be null.
         */
        public int hashCode() {
            int result = Long.hashCode(this.categoryId);
            // The byte is promoted to int in the arithmetic, so products overflow and wrap at 32
            // bits like any int hash.
            byte prime = 31;
            return prime * result + this.exploreScope.hashCode();
        }

        @Override
        public String toString() {
            // The scope appears through its own toString, so the printed text depends on that
            // class.
            return "GoToExploreGroupCategories(categoryId=" + this.categoryId + ", exploreScope=" + this.exploreScope + ")";
        }
    }

    /**
     * This is a singleton like Dismiss. Compare it against INSTANCE or test its type.
     */
    public final static class Retry extends ExploreEffect {
        public static final Retry INSTANCE = new Retry();

        /**
         * Private, so INSTANCE is the only Retry. Object's toString prints the class name with an
         * identity hash.
         */
        private Retry() {
            super();
        }
    }

    /**
     * This is a singleton like Dismiss. Compare it against INSTANCE or test its type.
     */
    public final static class LoadMore extends ExploreEffect {
        /**
         * The only LoadMore, so a check against LoadMore.INSTANCE and an instanceof LoadMore test
         * give the same answer.
         */
        public static final LoadMore INSTANCE = new LoadMore();

        private LoadMore() {
            super();
        }
    }

    /**
     * This is a singleton like Dismiss. Compare it against INSTANCE or test its type.
     */
    public final static class Refresh extends ExploreEffect {
        /**
         * As with LoadMore, an identity check and a type check agree, because no second Refresh
         * can be built.
         */
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super();
        }
    }

    /**
     * This is a singleton like Dismiss. Compare it against INSTANCE or test its type.
     */
    public final static class ClearSelection extends ExploreEffect {
        /**
         * The sole ClearSelection. It has no fields, so there is nothing to compare beyond the
         * reference.
         */
        public static final ClearSelection INSTANCE = new ClearSelection();

        private ClearSelection() {
            super();
        }
    }

    /**
     * This is a singleton like Dismiss. Compare it against INSTANCE or test its type.
     */
    public final static class OpenSearch extends ExploreEffect {
        /**
         * The sole OpenSearch. Like the other singletons, it keeps Object's equals, hashCode and
         * toString.
         */
        public static final OpenSearch INSTANCE = new OpenSearch();

        private OpenSearch() {
            super();
        }
    }

    /**
     * Equality goes through ExploreSectionEntityScope.equals. hashCode dereferences the scope, so
     * it must not be null.
     */
    public final static class ShowEntitySection extends ExploreEffect {
        /**
         * Written only in the constructor, so the action's hash stays fixed for as long as the
         * scope's own hash does.
         */
        @NotNull
        private ExploreSectionEntityScope exploreSectionEntityScope;

        public ShowEntitySection(@NotNull final ExploreSectionEntityScope exploreSectionEntityScope) {
            super();
            this.exploreSectionEntityScope = exploreSectionEntityScope;
        }

        @NotNull
        public final ExploreSectionEntityScope getExploreSectionEntityScope() {
            return this.exploreSectionEntityScope;
        }

        @Override
        public boolean equals(final Object other) {
            // Null and foreign types fall through to return false; otherwise the result is exactly
            // the scope comparison.
            if (other != null) {
                if (other instanceof ShowEntitySection) {
                    // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it
                    // calls equals on the first argument.
                    if (!Intrinsics.areEqual(this.exploreSectionEntityScope, ((ShowEntitySection) other).exploreSectionEntityScope)) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }

        public int hashCode() {
            // The hash is the scope's hash unchanged, so this action and its scope share a hash
            // value; equals still separates them by type.
            return this.exploreSectionEntityScope.hashCode();
        }

        @Override
        public String toString() {
            // The scope is printed through its own toString.
            return "ShowEntitySection(exploreSectionEntityScope=" + this.exploreSectionEntityScope + ")";
        }
    }

    /**
     * message may be null. equals treats two null messages as equal, and hashCode maps null to 0,
     * so the two methods stay consistent.
     */
    public final static class ShowError extends ExploreEffect {
        /**
         * May be null. Only the constructor writes it, and no method changes it afterwards.
         */
        private String message;

        public ShowError(final String message) {
            super();
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(final Object other) {
            if (other != null) {
                // This method returns false early for a foreign type instead of nesting the check.
                // The result is the same as in the other equals methods.
                if (!(other instanceof ShowError)) {
                    return false;
                }

                // Example: ShowError(null) equals ShowError(null), while ShowError("a") against
                // ShowError(null) is false, because areEqual calls "a".equals(null).
                if (!Intrinsics.areEqual(this.message, ((ShowError) other).message)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        public int hashCode() {
            // Example: the message "a" hashes to 97, the same as String's own hash for it, and a
            // null message yields 0.
            return this.message == null ? 0 : this.message.hashCode();
        }

        @Override
        public String toString() {
            // A null message prints as message=null, exactly like the text "null", so the string
            // form cannot tell the two apart.
            return "ShowError(message=" + this.message + ")";
        }
    }

    /**
     * selectTabIndex is stored as given, with no range check, so any int, including a negative
     * one, is carried through.
     */
    public final static class SelectTab extends ExploreEffect {
        /**
         * Not final, but only the constructor writes it.
         */
        private int selectTabIndex;

        public SelectTab(final int selectTabIndex) {
            super();
            this.selectTabIndex = selectTabIndex;
        }

        public final int getSelectTabIndex() {
            return this.selectTabIndex;
        }

        @Override
        public boolean equals(final Object other) {
            if (other != null) {
                if (!(other instanceof SelectTab)) {
                    return false;
                }

                // This is the only field, so this one int comparison decides equality.
                if (this.selectTabIndex != ((SelectTab) other).selectTabIndex) {
                    return false;
                }

                return true;
            }

            return false;
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so tab 2 hashes to 2.
            return Integer.hashCode(this.selectTabIndex);
        }

        @Override
        public String toString() {
            // Prints the raw index, including negative values.
            return "SelectTab(selectTabIndex=" + this.selectTabIndex + ")";
        }
    }

    /**
     * This is the closed family of event actions. The private constructor limits subclasses to the
     * ones nested below.
     */
    public abstract static class EventAction extends ExploreEffect {
        private EventAction() {
            super();
        }

        /**
         * Equality and hash follow InviteOption's own equals and hashCode. option must not be
         * null, because hashCode dereferences it.
         */
        public final static class ShowEventDetails extends EventAction {
            /**
             * Written only in the constructor. InviteOption's own equals and hashCode decide when
             * two of these actions match.
             */
            @NotNull
            private InviteOption option;

            public ShowEventDetails(@NotNull final InviteOption option) {
                super();
                this.option = option;
            }

            @NotNull
            public final InviteOption getOption() {
                return this.option;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowEventDetails) {
                        // Delegates to InviteOption.equals. If that class keeps Object's equals,
                        // two separately built options with the same content count as different.
                        if (!Intrinsics.areEqual(this.option, ((ShowEventDetails) other).option)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Returns the option's hash unchanged, the same value InviteOption gives for that
                // object.
                return this.option.hashCode();
            }

            @Override
            public String toString() {
                return "ShowEventDetails(option=" + this.option + ")";
            }
        }

        /**
         * eventKey has no getter, but it still takes part in equals, hashCode and toString. Two
         * shares of the same eventId with different keys are therefore distinct actions. eventKey
         * must not be null.
         */
        public final static class ShareEvent extends EventAction {
            /**
             * eventId is final and eventKey is not, but the constructor is the only place that
             * writes either.
             */
            private final long eventId;
            private String eventKey;

            public ShareEvent(final long eventId,
                              @NotNull final String eventKey) {
                // eventKey is annotated @NotNull; eventId may be any long.
                super();
                this.eventId = eventId;
                this.eventKey = eventKey;
            }

            public final long getEventId() {
                return this.eventId;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShareEvent) {
                        // The id is compared before the key; a mismatch in either ends the check
                        // with false.
                        if (this.eventId != ((ShareEvent) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((ShareEvent) other).eventKey)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            /**
             * The hash is 31 * Long.hashCode(eventId) + eventKey.hashCode(). Example: eventId 3
             * and a key hash of 100 give 193.
             */
            public int hashCode() {
                int result = Long.hashCode(this.eventId);
                byte prime = 31;
                // eventKey's hash is taken directly, so a null key throws here. The multiply and
                // add wrap silently on int overflow.
                result = prime * result + this.eventKey.hashCode();
                return result;
            }

            @Override
            public String toString() {
                // eventKey is printed even though the class has no getter for it.
                return "ShareEvent(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ")";
            }
        }

        /**
         * position and exploreType are part of equality. The same event reported from two list
         * positions, or from two explore types, gives two unequal actions. exploreType may be
         * null; eventKey must not be, because hashCode dereferences it.
         */
        public final static class EventReported extends EventAction {
            /**
             * final, unlike the three fields below.
             */
            private final long eventId;
            /**
             * These fields are not final, but nothing in this class assigns them after
             * construction. Hash values therefore stay stable while an instance sits in a
             * hash-based set or map.
             */
            private String eventKey;
            private int position;
            private ExploreType exploreType;

            public EventReported(final long eventId,
                                 @NotNull final String eventKey,
                                 final int position,
                                 ExploreType exploreType) {
                super();
                this.eventId = eventId;
                this.eventKey = eventKey;
                this.position = position;
                this.exploreType = exploreType;
            }

            public final long getEventId() {
                return this.eventId;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof EventReported) {
                        // Fields are checked in declaration order: id, key, position, then type.
                        // The first mismatch returns false.
                        if (this.eventId != ((EventReported) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((EventReported) other).eventKey)) {
                            return false;
                        }

                        if (this.position != ((EventReported) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((EventReported) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            /**
             * This expands to ((Long.hashCode(eventId)*31 + key)*31 + position)*31 + typeHash,
             * with a null exploreType contributing 0. Example: eventId 7, key hash k, position 2
             * and a null type give (217 + k)*31 + 2 = 6729 + 31k, and then 208599 + 961k.
             */
            public int hashCode() {
                int result = Long.hashCode(this.eventId);
                byte prime = 31;
                result = (result * prime + this.eventKey.hashCode()) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode()));
                return hash;
            }

            @Override
            public String toString() {
                // Fields print in declaration order; a null type prints as exploreType=null.
                return "EventReported(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * This action has the same fields as EventReported plus eventTitle. eventTitle also enters
         * equality, so a retitled event produces a different action. eventKey and eventTitle must
         * both be non-null, since hashCode dereferences both.
         */
        public final static class ValidateEventReport extends EventAction {
            /**
             * The same four leading fields as EventReported, in the same order, followed by
             * eventTitle. Only the constructor writes them.
             */
            private final long eventId;
            private String eventKey;
            private int position;
            private ExploreType exploreType;
            private String eventTitle;

            public ValidateEventReport(final long eventId,
                                       @NotNull final String eventKey,
                                       final int position,
                                       ExploreType exploreType,
                                       @NotNull final String eventTitle) {
                super();
                this.eventId = eventId;
                this.eventKey = eventKey;
                this.position = position;
                this.exploreType = exploreType;
                this.eventTitle = eventTitle;
            }

            /**
             * The event's id
             */
            public final long getEventId() {
                return this.eventId;
            }

            /**
             * The event's key
             */
            public final String getEventKey() {
                return this.eventKey;
            }

            /**
             * The event's title
             */
            public final String getEventTitle() {
                return this.eventTitle;
            }

            /**
             * The explore type
             */
            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            /**
             * The position[index] of the event in the list
             */
            public final int getPosition() {
                return this.position;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateEventReport) {
                        // Five checks in declaration order. The title is compared last, with
                        // String.equals, so titles that differ only in letter case are unequal.
                        if (this.eventId != ((ValidateEventReport) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((ValidateEventReport) other).eventKey)) {
                            return false;
                        }

                        if (this.position != ((ValidateEventReport) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((ValidateEventReport) other).exploreType)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventTitle, ((ValidateEventReport) other).eventTitle)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: eventId 1, key and title hashes 0, position 0 and a null type: 1 → 961
                // → 29791 → 923521.
                int result = Long.hashCode(this.eventId);
                byte prime = 31;
                result = (result * prime + this.eventKey.hashCode()) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                // The hash takes the fields in constructor order: id, key, position, type (0 when
                // null), then title.
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode())) * prime + this.eventTitle.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                // The title is printed last, after the type.
                return "ValidateEventReport(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ", eventTitle=" + this.eventTitle + ")";
            }
        }

        /**
         * The fields, equality and hash match EventReported exactly. Because equals checks the
         * exact type, an instance of this class never equals an EventReported, even when every
         * value matches.
         */
        public final static class ValidateEventViewed extends EventAction {
            /**
             * eventId alone is final; every field is written only in the constructor.
             */
            private final long eventId;
            private String eventKey;
            private int position;
            private ExploreType exploreType;

            public ValidateEventViewed(final long eventId,
                                       @NotNull final String eventKey,
                                       final int position,
                                       ExploreType exploreType) {
                super();
                this.eventId = eventId;
                this.eventKey = eventKey;
                this.position = position;
                this.exploreType = exploreType;
            }

            /**
             * The event's id
             */
            public final long getEventId() {
                return this.eventId;
            }

            /**
             * The event's key
             */
            public final String getEventKey() {
                return this.eventKey;
            }

            /**
             * The explore type
             */
            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            /**
             * The position[index] of the event in the list
             */
            public final int getPosition() {
                return this.position;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateEventViewed) {
                        // The same four checks, in the same order, as EventReported.equals, but
                        // against this class only.
                        if (this.eventId != ((ValidateEventViewed) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((ValidateEventViewed) other).eventKey)) {
                            return false;
                        }

                        if (this.position != ((ValidateEventViewed) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((ValidateEventViewed) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: eventId 2, key hash 0, position 1 and a null type give ((2*31 + 0)*31 +
                // 1)*31 = 59613.
                int result = Long.hashCode(this.eventId);
                byte prime = 31;
                result = (result * prime + this.eventKey.hashCode()) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode()));
                return hash;
            }

            @Override
            public String toString() {
                // Same layout as EventReported's string, under this class's name.
                return "ValidateEventViewed(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * Both flags take part in equality, so flipping joined or recurring produces an action
         * unequal to the earlier one.
         */
        public final static class ValidateJoinEventRecurring extends EventAction {
            /**
             * The two flags sit between the key and the position, and equals and hashCode both
             * visit them in that order.
             */
            private final long eventId;
            private String eventKey;
            private boolean joined;
            private boolean recurring;
            private int position;
            private ExploreType exploreType;

            public ValidateJoinEventRecurring(final long eventId,
                                              @NotNull final String eventKey,
                                              final boolean joined,
                                              final boolean recurring,
                                              final int position,
                                              ExploreType exploreType) {
                super();
                this.eventId = eventId;
                this.eventKey = eventKey;
                this.joined = joined;
                this.recurring = recurring;
                this.position = position;
                this.exploreType = exploreType;
            }

            /**
             * The eventId
             */
            public final long getEventId() {
                return this.eventId;
            }

            /**
             * The event's key
             */
            public final String getEventKey() {
                return this.eventKey;
            }

            /**
             * The explore type
             */
            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            /**
             * The position[index] of the event in the list
             */
            public final int getPosition() {
                return this.position;
            }

            /**
             * [Boolean] value indicating if user is joining the event
             */
            public final boolean getJoined() {
                return this.joined;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateJoinEventRecurring) {
                        // Checked in declaration order: id, key, joined, recurring, position,
                        // type.
                        if (this.eventId != ((ValidateJoinEventRecurring) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((ValidateJoinEventRecurring) other).eventKey)) {
                            return false;
                        }

                        // Booleans are compared directly. joined true against false fails here,
                        // before recurring, position or type are read.
                        if (this.joined != ((ValidateJoinEventRecurring) other).joined) {
                            return false;
                        }

                        if (this.recurring != ((ValidateJoinEventRecurring) other).recurring) {
                            return false;
                        }

                        if (this.position != ((ValidateJoinEventRecurring) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((ValidateJoinEventRecurring) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            /**
             * [Boolean] value indicating if the event is recurring
             */
            public final boolean getRecurring() {
                return this.recurring;
            }

            public int hashCode() {
                int result = Long.hashCode(this.eventId);
                byte prime = 31;
                result = result * prime + this.eventKey.hashCode();
                // This line and the next split one hash chain. Together they give (((id*31 +
                // key)*31 + joined)*31 + recurring)*31 + position, which is the usual field order.
                // The booleans add 1 or 0, not the 1231/1237 that Boolean.hashCode returns.
                // Example with eventId 1, key hash 0, joined true, recurring false, position 0 and
                // a null type: 1 → 31 → 29822 → 924482 → 28658942.
                result = (result * prime + (this.joined ? 1 : 0)) * prime;
                result = (result + (this.recurring ? 1 : 0)) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                // The type enters last, and a null type adds 0.
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode()));
                return hash;
            }

            @Override
            public String toString() {
                // toString labels the fields isJoined and isRecurring, although the fields are
                // named joined and recurring. Anything that matches on this text has to use the
                // labels.
                return "ValidateJoinEventRecurring(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", isJoined=" + this.joined + ", isRecurring=" + this.recurring + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * The layout, equality and hash match ValidateJoinEventRecurring, with isInterested in
         * place of joined. Here the fields keep the is prefix, while the getters drop it
         * (getInterested, getRecurring).
         */
        public final static class ValidateInterestedEventRecurring extends EventAction {
            /**
             * Unlike the join variant, toString prints these flags under their own field names,
             * isInterested and isRecurring.
             */
            private final long eventId;
            @NotNull
            private String eventKey;
            private boolean isInterested;
            private boolean isRecurring;
            private int position;
            private ExploreType exploreType;

            public ValidateInterestedEventRecurring(final long eventId,
                                                    @NotNull final String eventKey,
                                                    final boolean isInterested,
                                                    final boolean isRecurring,
                                                    final int position,
                                                    ExploreType exploreType) {
                super();
                this.eventId = eventId;
                this.eventKey = eventKey;
                this.isInterested = isInterested;
                this.isRecurring = isRecurring;
                this.position = position;
                this.exploreType = exploreType;
            }

            /**
             * The eventId
             */
            public final long getEventId() {
                return this.eventId;
            }

            /**
             * The event key
             */
            @NotNull
            public final String getEventKey() {
                return this.eventKey;
            }

            /**
             * The explore type
             */
            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            /**
             * The position[index] of the event in the list
             */
            public final int getPosition() {
                return this.position;
            }

            /**
             * [Boolean] value indicating if the user is interested in the event
             */
            public final boolean getInterested() {
                return this.isInterested;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateInterestedEventRecurring) {
                        // Checked in declaration order: id, key, isInterested, isRecurring,
                        // position, type.
                        if (this.eventId != ((ValidateInterestedEventRecurring) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((ValidateInterestedEventRecurring) other).eventKey)) {
                            return false;
                        }

                        if (this.isInterested != ((ValidateInterestedEventRecurring) other).isInterested) {
                            return false;
                        }

                        if (this.isRecurring != ((ValidateInterestedEventRecurring) other).isRecurring) {
                            return false;
                        }

                        if (this.position != ((ValidateInterestedEventRecurring) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((ValidateInterestedEventRecurring) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            /**
             * [Boolean] value indicating if the event is recurring
             */
            public final boolean getRecurring() {
                return this.isRecurring;
            }

            public int hashCode() {
                // Example: eventId 1, key hash 0, not interested, recurring, position 0 and a null
                // type: 1 → 31 → 29791 → 923552 → 28630112.
                int result = Long.hashCode(this.eventId);
                byte prime = 31;
                result = result * prime + this.eventKey.hashCode();
                // This line and the next split the chain the same way as the join variant.
                // Together they give ((... + isInterested)*31 + isRecurring)*31 + position, with
                // each flag adding 1 or 0.
                result = (result * prime + (this.isInterested ? 1 : 0)) * prime;
                result = (result + (this.isRecurring ? 1 : 0)) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode()));
                return hash;
            }

            @Override
            public String toString() {
                // Flags print as true or false under their field names.
                return "ValidateInterestedEventRecurring(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", isInterested=" + this.isInterested + ", isRecurring=" + this.isRecurring + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * position and exploreType count toward equality, even though only eventId and eventKey
         * have getters.
         */
        public final static class InviteMoreFriends extends EventAction {
            private final long eventId;
            private String eventKey;
            private int position;
            private ExploreType exploreType;

            /**
             * position may be any int and exploreType may be null; both still enter equals and
             * hashCode.
             */
            public InviteMoreFriends(final long eventId,
                                     @NotNull final String eventKey,
                                     final int position,
                                     ExploreType exploreType) {
                super();
                this.eventId = eventId;
                this.eventKey = eventKey;
                this.position = position;
                this.exploreType = exploreType;
            }

            public final long getEventId() {
                return this.eventId;
            }

            public final String getEventKey() {
                return this.eventKey;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof InviteMoreFriends) {
                        // Checked in declaration order: id, key, position, type.
                        if (this.eventId != ((InviteMoreFriends) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((InviteMoreFriends) other).eventKey)) {
                            return false;
                        }

                        if (this.position != ((InviteMoreFriends) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((InviteMoreFriends) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: eventId 5, key hash 1, position 0 and a null type give ((5*31 + 1)*31 +
                // 0)*31 = 149916.
                int result = Long.hashCode(this.eventId);
                byte prime = 31;
                result = (result * prime + this.eventKey.hashCode()) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode()));
                return hash;
            }

            @Override
            public String toString() {
                // position and exploreType print even though they have no getters.
                return "InviteMoreFriends(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * Unlike the other event actions, exploreType comes first here, and the hash starts from
         * it. A null type seeds the hash with 0 instead of with the event id.
         */
        public final static class ExploreEventMenu extends EventAction {
            /**
             * exploreType is declared first, and it also comes first in equals, hashCode and
             * toString.
             */
            private ExploreType exploreType;
            private final long eventId;
            private String eventKey;
            private int position;
            private String eventTitle;
            private boolean joined;

            public ExploreEventMenu(ExploreType exploreType,
                                    final long eventId,
                                    @NotNull final String eventKey,
                                    final int position,
                                    @NotNull final String eventTitle,
                                    final boolean joined) {
                super();
                this.exploreType = exploreType;
                this.eventId = eventId;
                this.eventKey = eventKey;
                this.position = position;
                this.eventTitle = eventTitle;
                this.joined = joined;
            }

            public final long getEventId() {
                return this.eventId;
            }

            public final String getEventKey() {
                return this.eventKey;
            }

            public final String getEventTitle() {
                return this.eventTitle;
            }

            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            /** Position of Explore Event in the list */
            public final int getPosition() {
                return this.position;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ExploreEventMenu) {
                        // The type is compared first here, and two null types count as a match.
                        if (!Intrinsics.areEqual(this.exploreType, ((ExploreEventMenu) other).exploreType)) {
                            return false;
                        }

                        if (this.eventId != ((ExploreEventMenu) other).eventId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventKey, ((ExploreEventMenu) other).eventKey)) {
                            return false;
                        }

                        if (this.position != ((ExploreEventMenu) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.eventTitle, ((ExploreEventMenu) other).eventTitle)) {
                            return false;
                        }

                        // joined is compared last; a flipped flag alone makes the actions unequal.
                        if (this.joined != ((ExploreEventMenu) other).joined) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public final boolean getJoined() {
                return this.joined;
            }

            /**
             * This expands to ((((typeHash*31 + Long.hashCode(eventId))*31 + key)*31 +
             * position)*31 + title)*31 + (joined ? 1 : 0). Example with a null type, eventId 2,
             * key and title hashes 0, position 0 and joined true: 62 → 1922 → 59582 → 1847042 →
             * 1847043.
             */
            public int hashCode() {
                int result = this.exploreType == null ? 0 : this.exploreType.hashCode();
                byte prime = 31;
                result = (result * prime + Long.hashCode(this.eventId)) * prime + this.eventKey.hashCode();
                result = (((result * prime + this.position) * prime + this.eventTitle.hashCode()) * prime);
                result = result + (this.joined ? 1 : 0);
                return result;
            }

            @Override
            public String toString() {
                // As in ValidateJoinEventRecurring, joined is printed under the label isJoined.
                return "ExploreEventMenu(exploreType=" + this.exploreType + ", eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", position=" + this.position + ", eventTitle=" + this.eventTitle + ", isJoined=" + this.joined + ")";
            }
        }
    }

    /**
     * This is the closed family of group actions. The private constructor limits subclasses to the
     * ones nested below.
     */
    public abstract static class GroupAction extends ExploreEffect {
        private GroupAction() {
            super();
        }

        /**
         * groupName and joinStatus are part of equality, so a change in status or name yields a
         * new, unequal menu action.
         */
        public final static class GroupMenu extends GroupAction {
            private final long groupId;
            private String groupKey;
            private int position;
            private ExploreType exploreType;
            private String groupName;
            private JoinStatus joinStatus;

            public GroupMenu(final long groupId,
                             @NotNull final String groupKey,
                             final int position,
                             ExploreType exploreType,
                             @NotNull final String groupName,
                             @NotNull final JoinStatus joinStatus) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
                this.position = position;
                this.exploreType = exploreType;
                this.groupName = groupName;
                this.joinStatus = joinStatus;
            }

            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            public final long getGroupId() {
                return this.groupId;
            }

            public final String getGroupKey() {
                return this.groupKey;
            }

            public final String getGroupName() {
                return this.groupName;
            }

            public final JoinStatus getJoinStatus() {
                return this.joinStatus;
            }

            /**
             *  Position of Explore Group in the list
             */
            public final int getPosition() {
                return this.position;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof GroupMenu) {
                        // Checked in declaration order: id, key, position, type, name, status.
                        if (this.groupId != ((GroupMenu) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((GroupMenu) other).groupKey)) {
                            return false;
                        }

                        if (this.position != ((GroupMenu) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((GroupMenu) other).exploreType)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupName, ((GroupMenu) other).groupName)) {
                            return false;
                        }

                        // joinStatus is compared by identity with !=. The result matches equals
                        // only when equal statuses are the same instance, as enum constants are.
                        if (this.joinStatus != ((GroupMenu) other).joinStatus) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                // The two lines expand to (((((idHash*31 + key)*31 + position)*31 + type)*31 +
                // name)*31 + status, with a null type as 0. Example: groupId 1 with zero hashes
                // for key, position, type and name gives 29791 after this line, then 28629151 plus
                // the status hash.
                result = ((result * prime + this.groupKey.hashCode()) * prime + this.position) * prime;
                result = ((result + (this.exploreType == null ? 0 : this.exploreType.hashCode())) * prime + this.groupName.hashCode()) * prime + this.joinStatus.hashCode();
                return result;
            }

            @Override
            public String toString() {
                // joinStatus prints through its own toString.
                return "GroupMenu(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ", groupName=" + this.groupName + ", joinStatus=" + this.joinStatus + ")";
            }
        }

        /**
         * The fields and hash are the same as InviteMoreFriendsEffect's. The two types are never
         * equal to each other, because equals checks the exact class.
         */
        public final static class GroupReportedEffect extends GroupAction {
            /**
             * groupId is not final here, unlike in GroupMenu, but only the constructor assigns it.
             */
            private long groupId;
            private String groupKey;
            private int position;
            private ExploreType exploreType;

            public GroupReportedEffect(final long groupId,
                                       @NotNull final String groupKey,
                                       final int position,
                                       ExploreType exploreType) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
                this.position = position;
                this.exploreType = exploreType;
            }

            public final long getGroupId() {
                return this.groupId;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof GroupReportedEffect) {
                        // Checked in declaration order: id, key, position, type.
                        if (this.groupId != ((GroupReportedEffect) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((GroupReportedEffect) other).groupKey)) {
                            return false;
                        }

                        if (this.position != ((GroupReportedEffect) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((GroupReportedEffect) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: groupId 3, key hash 0, position 4 and a null type give ((3*31 + 0)*31 +
                // 4)*31 = 89497.
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                result = (result * prime + this.groupKey.hashCode()) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode()));
                return hash;
            }

            @Override
            public String toString() {
                // The key and position print even though only groupId has a getter.
                return "GroupReportedEffect(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * The fields, equality and hash are identical to ValidateGroupViewedEffect's. Only the
         * class tells a report from a view, so handlers must branch on the type, not on field
         * values.
         */
        public final static class ValidateGroupReportEffect extends GroupAction {
            private long groupId;
            @NotNull
            private String groupKey;
            private int position;
            private ExploreType exploreType;
            @NotNull
            private String groupName;

            /**
             * All five values are stored as given; position is unrestricted.
             */
            public ValidateGroupReportEffect(final long groupId,
                                             @NotNull final String groupKey,
                                             final int position,
                                             ExploreType exploreType,
                                             @NotNull final String groupName) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
                this.position = position;
                this.exploreType = exploreType;
                this.groupName = groupName;
            }

            /** The type of explore */
            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            /** The group's id */
            public final long getGroupId() {
                return this.groupId;
            }

            /** The group's key */
            @NotNull
            public final String getGroupKey() {
                return this.groupKey;
            }

            /** The group's name */
            @NotNull
            public final String getGroupName() {
                return this.groupName;
            }

            /** The position of explore group in the list */
            public final int getPosition() {
                return this.position;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateGroupReportEffect) {
                        // Checked in declaration order: id, key, position, type, name.
                        if (this.groupId != ((ValidateGroupReportEffect) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((ValidateGroupReportEffect) other).groupKey)) {
                            return false;
                        }

                        if (this.position != ((ValidateGroupReportEffect) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((ValidateGroupReportEffect) other).exploreType)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupName, ((ValidateGroupReportEffect) other).groupName)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: groupId 1, key hash 0, position 0, a null type and a name hash n: 1 →
                // 961 → 29791 → 923521 + n.
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                result = (result * prime + this.groupKey.hashCode()) * prime + this.position;
                // The hash continues the chain with the type (0 when null) and then the name.
                // groupName must not be null.
                result = ((result * prime + (this.exploreType == null ? 0 : this.exploreType.hashCode())) * prime + this.groupName.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "ValidateGroupReportEffect(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ", groupName=" + this.groupName + ")";
            }
        }

        public final static class ValidateGroupViewedEffect extends GroupAction {
            private long groupId;
            @NotNull
            private String groupKey;
            private int position;
            private ExploreType exploreType;
            @NotNull
            private String groupName;

            /**
             * Stores the five values as given; only this constructor writes them.
             */
            public ValidateGroupViewedEffect(final long groupId,
                                             @NotNull final String groupKey,
                                             final int position,
                                             ExploreType exploreType,
                                             @NotNull final String groupName) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
                this.position = position;
                this.exploreType = exploreType;
                this.groupName = groupName;
            }

            /**
             * The explore type
             */
            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            /**
             * The group's id
             */
            public final long getGroupId() {
                return this.groupId;
            }

            /**
             * The group's key
             */
            @NotNull
            public final String getGroupKey() {
                return this.groupKey;
            }

            /**
             * The group's name
             */
            @NotNull
            public final String getGroupName() {
                return this.groupName;
            }

            /**
             * The position of explore group in the list
             */
            public final int getPosition() {
                return this.position;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateGroupViewedEffect) {
                        // Checked in declaration order: id, key, position, type, name, and only
                        // against this class.
                        if (this.groupId != ((ValidateGroupViewedEffect) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((ValidateGroupViewedEffect) other).groupKey)) {
                            return false;
                        }

                        if (this.position != ((ValidateGroupViewedEffect) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((ValidateGroupViewedEffect) other).exploreType)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupName, ((ValidateGroupViewedEffect) other).groupName)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // The hash chain is the same as in ValidateGroupReportEffect, so equal field
                // values give equal hashes across the two classes.
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                result = (result * prime + this.groupKey.hashCode()) * prime + this.position;
                result = ((result * prime + (this.exploreType == null ? 0 : this.exploreType.hashCode())) * prime + this.groupName.hashCode());
                return result;
            }

            @Override
            public String toString() {
                // Prints all five fields under this class's name.
                return "ValidateGroupViewedEffect(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ", groupName=" + this.groupName + ")";
            }
        }

        /**
         * Equality uses groupId and groupKey only. Equal ids with different keys give distinct
         * actions.
         */
        public final static class ShowGroupAtCapacity extends GroupAction {
            /**
             * groupId is final; groupKey is written only in the constructor.
             */
            private final long groupId;
            private String groupKey;

            public ShowGroupAtCapacity(final long groupId,
                                       @NotNull final String groupKey) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
            }

            public final long getGroupId() {
                return this.groupId;
            }

            public final String getGroupKey() {
                return this.groupKey;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowGroupAtCapacity) {
                        // The id is compared first, then the key through String.equals.
                        if (this.groupId != ((ShowGroupAtCapacity) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((ShowGroupAtCapacity) other).groupKey)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            /**
             * The hash is 31 * Long.hashCode(groupId) + groupKey.hashCode().
             * Long.hashCode(4294967296L) is 1, the same as for groupId 1, so ids that differ only
             * above bit 31 give the same id part. equals still separates them.
             */
            public int hashCode() {
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                result = result * prime + this.groupKey.hashCode();
                return result;
            }

            @Override
            public String toString() {
                // Prints the id and the key.
                return "ShowGroupAtCapacity(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
            }
        }

        /**
         * Equality matches ShowGroupAtCapacity. groupKey has no getter here, but it still counts
         * in equals and hashCode.
         */
        public final static class ShowGroupDetails extends GroupAction {
            /**
             * groupId is final; groupKey is only set here and has no getter.
             */
            private final long groupId;
            private String groupKey;

            public ShowGroupDetails(final long groupId,
                                    @NotNull final String groupKey) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
            }

            public final long getGroupId() {
                return this.groupId;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowGroupDetails) {
                        // The id is compared first, then the key.
                        if (this.groupId != ((ShowGroupDetails) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((ShowGroupDetails) other).groupKey)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: groupId 2 and a key hash of 5 give 2*31 + 5 = 67.
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                result = result * prime + this.groupKey.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "ShowGroupDetails(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
            }
        }

        /**
         * Equality matches ShowGroupAtCapacity. groupKey has no getter here, but it still counts
         * in equals and hashCode.
         */
        public final static class ShareGroup extends GroupAction {
            /**
             * groupKey has no getter but is still written only here and read by equals, hashCode
             * and toString.
             */
            private final long groupId;
            private String groupKey;

            public ShareGroup(final long groupId,
                              @NotNull final String groupKey) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
            }

            public final long getGroupId() {
                return this.groupId;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShareGroup) {
                        // The id is compared first, then the key.
                        if (this.groupId != ((ShareGroup) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((ShareGroup) other).groupKey)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: groupId 10 and a key hash of 0 give 310.
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                result = result * prime + this.groupKey.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "ShareGroup(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
            }
        }

        /**
         * position and exploreType count toward equality, even though only groupId has a getter.
         */
        public final static class InviteMoreFriendsEffect extends GroupAction {
            /**
             * groupId is not final, but only the constructor writes these fields.
             */
            private long groupId;
            private String groupKey;
            private int position;
            private ExploreType exploreType;

            public InviteMoreFriendsEffect(final long groupId,
                                           @NotNull final String groupKey,
                                           final int position,
                                           ExploreType exploreType) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
                this.position = position;
                this.exploreType = exploreType;
            }

            public final long getGroupId() {
                return this.groupId;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof InviteMoreFriendsEffect) {
                        // Checked in declaration order: id, key, position, type.
                        if (this.groupId != ((InviteMoreFriendsEffect) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((InviteMoreFriendsEffect) other).groupKey)) {
                            return false;
                        }

                        if (this.position != ((InviteMoreFriendsEffect) other).position) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((InviteMoreFriendsEffect) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: groupId 1, key hash 2, position 3 and a null type give ((31 + 2)*31 +
                // 3)*31 = 31806.
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                result = (result * prime + this.groupKey.hashCode()) * prime + this.position;
                ExploreType exploreType = this.exploreType;
                int hash = (result * prime + (exploreType == null ? 0 : exploreType.hashCode()));
                return hash;
            }

            @Override
            public String toString() {
                return "InviteMoreFriendsEffect(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * analyticsParams takes part in equality and hash. The same group opened with different
         * analytics parameters therefore gives unequal actions. All three fields must be non-null,
         * since hashCode dereferences them.
         */
        public final static class ShowGroupModal extends GroupAction {
            private final long groupId;
            private String groupKey;
            /**
             * The equals and hashCode of ExploreAnalyticsParams decide part of this class's
             * equality and hash.
             */
            private ExploreAnalyticsEvents.ExploreAnalyticsParams analyticsParams;

            public ShowGroupModal(final long groupId,
                                  @NotNull final String groupKey,
                                  @NotNull final ExploreAnalyticsEvents.ExploreAnalyticsParams analyticsParams) {
                super();
                this.groupId = groupId;
                this.groupKey = groupKey;
                this.analyticsParams = analyticsParams;
            }

            public final ExploreAnalyticsEvents.ExploreAnalyticsParams getAnalyticsParams() {
                return this.analyticsParams;
            }

            public final long getGroupId() {
                return this.groupId;
            }

            public final String getGroupKey() {
                return this.groupKey;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowGroupModal) {
                        // Checked in order: id, key, then the analytics parameters.
                        if (this.groupId != ((ShowGroupModal) other).groupId) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.groupKey, ((ShowGroupModal) other).groupKey)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.analyticsParams, ((ShowGroupModal) other).analyticsParams)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                int result = Long.hashCode(this.groupId);
                byte prime = 31;
                // Example: groupId 1, key hash 0 and a params hash p give (31 + 0)*31 + p = 961 +
                // p.
                result = (result * prime + this.groupKey.hashCode()) * prime + this.analyticsParams.hashCode();
                return result;
            }

            @Override
            public String toString() {
                // The analytics parameters print through their own toString.
                return "ShowGroupModal(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", analyticsParams=" + this.analyticsParams + ")";
            }
        }
    }

    /**
     * This is the closed family of friend actions. The private constructor limits subclasses to
     * the ones nested below.
     */
    public abstract static class FriendAction extends ExploreEffect {
        private FriendAction() {
            super();
        }

        /**
         * renderScope may be null; friend must not be. The hash is 31 * friend.hashCode() plus the
         * renderScope hash, or plus 0 when it is null.
         */
        public final static class ShowMoreOption extends FriendAction {
            /**
             * friend is required and renderScope optional; only the constructor writes either.
             */
            private Friend friend;
            private RenderScope renderScope;

            public ShowMoreOption(@NotNull final Friend friend,
                                  RenderScope renderScope) {
                super();
                this.friend = friend;
                this.renderScope = renderScope;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            public final RenderScope getRenderScope() {
                return this.renderScope;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowMoreOption) {
                        // The friend is compared first through Friend.equals, then the scope; two
                        // null scopes match.
                        if (!Intrinsics.areEqual(this.friend, ((ShowMoreOption) other).friend)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.renderScope, ((ShowMoreOption) other).renderScope)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: a friend hash of 4 with a null renderScope gives 124.
                int result = this.friend.hashCode() * 31;
                RenderScope renderScope = this.renderScope;
                int scopeHash = 0;
                if (renderScope != null) {
                    scopeHash = renderScope.hashCode();
                }

                result += scopeHash;
                return result;
            }

            @Override
            public String toString() {
                // A null scope prints as renderScope=null.
                return "ShowMoreOption(friend=" + this.friend + ", renderScope=" + this.renderScope + ")";
            }
        }

        /**
         * The hash is the friend's hash alone, as in the other single-friend actions. For the same
         * friend these actions share hash values, but equals still tells them apart by type.
         */
        public final static class ShowDialogConfirmUnfriend extends FriendAction {
            /**
             * Required, since hashCode dereferences it; written only in the constructor.
             */
            private Friend friend;

            public ShowDialogConfirmUnfriend(@NotNull final Friend friend) {
                super();
                this.friend = friend;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowDialogConfirmUnfriend) {
                        // The friend alone decides equality, through Friend.equals.
                        if (!Intrinsics.areEqual(this.friend, ((ShowDialogConfirmUnfriend) other).friend)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: a friend hash of 4 gives 4, the same value the other single-friend
                // actions return for that friend.
                int hash = this.friend.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                return "ShowDialogConfirmUnfriend(friend=" + this.friend + ")";
            }
        }

        /**
         * Holds one required Friend, which alone decides equality and the hash; equals matches
         * only this class.
         */
        public final static class ShowDialogConfirmUnfollow extends FriendAction {
            private Friend friend;

            public ShowDialogConfirmUnfollow(@NotNull final Friend friend) {
                super();
                this.friend = friend;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowDialogConfirmUnfollow) {
                        // Delegates to Friend.equals after the type check.
                        if (!Intrinsics.areEqual(this.friend, ((ShowDialogConfirmUnfollow) other).friend)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                int hash = this.friend.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                // Prints the friend through its own toString.
                return "ShowDialogConfirmUnfollow(friend=" + this.friend + ")";
            }
        }

        /**
         * Holds one required Friend. Equality follows Friend.equals, and the hash is the friend's
         * hash unchanged.
         */
        public final static class AddedFriendSuccess extends FriendAction {
            private Friend friend;

            public AddedFriendSuccess(@NotNull final Friend friend) {
                super();
                this.friend = friend;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof AddedFriendSuccess) {
                        // Delegates to Friend.equals after the type check.
                        if (!Intrinsics.areEqual(this.friend, ((AddedFriendSuccess) other).friend)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                int hash = this.friend.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                // Prints the friend through its own toString.
                return "AddedFriendSuccess(friend=" + this.friend + ")";
            }
        }

        /**
         * friend has no getter here. It is observable only through equals, hashCode and toString.
         */
        public final static class CancelledRequest extends FriendAction {
            private Friend friend;

            public CancelledRequest(@NotNull final Friend friend) {
                super();
                this.friend = friend;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof CancelledRequest) {
                        if (!Intrinsics.areEqual(this.friend, ((CancelledRequest) other).friend)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            /**
             * Returns the friend's hash unchanged.
             */
            public int hashCode() {
                int hash = this.friend.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                return "CancelledRequest(friend=" + this.friend + ")";
            }
        }

        /**
         * Holds one required Friend, which alone decides equality and the hash; equals accepts
         * only this class.
         */
        public final static class ShowDialogConfirmCancelRequest extends FriendAction {
            private Friend friend;

            public ShowDialogConfirmCancelRequest(@NotNull final Friend friend) {
                super();
                this.friend = friend;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowDialogConfirmCancelRequest) {
                        // Delegates to Friend.equals after the type check.
                        if (!Intrinsics.areEqual(this.friend, ((ShowDialogConfirmCancelRequest) other).friend)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Returns the friend's hash unchanged.
                int hash = this.friend.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                return "ShowDialogConfirmCancelRequest(friend=" + this.friend + ")";
            }
        }

        /**
         * Equality is by userId value. Long.hashCode returns userId itself for values from 0 up to
         * Integer.MAX_VALUE, so userId 5 hashes to 5.
         */
        public final static class NavigateUserProfile extends FriendAction {
            /**
             * Not final, but only the constructor writes it; any long is accepted.
             */
            private long userId;

            public NavigateUserProfile(final long userId) {
                super();
                this.userId = userId;
            }

            public final long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof NavigateUserProfile) {
                        // A single value comparison decides equality.
                        if (this.userId != ((NavigateUserProfile) other).userId) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: userId -2 hashes to 1, because Long.hashCode XORs the upper 32 bits
                // into the lower ones.
                int hash = Long.hashCode(this.userId);
                return hash;
            }

            @Override
            public String toString() {
                return "NavigateUserProfile(userId=" + this.userId + ")";
            }
        }

        /**
         * Holds one required Friend, which alone decides equality and the hash; equals accepts
         * only this class.
         */
        public final static class NavigateToInviteContact extends FriendAction {
            private Friend friend;

            public NavigateToInviteContact(@NotNull final Friend friend) {
                super();
                this.friend = friend;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof NavigateToInviteContact) {
                        // Delegates to Friend.equals after the type check.
                        if (!Intrinsics.areEqual(this.friend, ((NavigateToInviteContact) other).friend)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                int hash = this.friend.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                // Prints the friend through its own toString.
                return "NavigateToInviteContact(friend=" + this.friend + ")";
            }
        }

        /**
         * Holds one required Friend, which alone decides equality and the hash; equals accepts
         * only this class.
         */
        public final static class ShowDialogConfirmRejectRequest extends FriendAction {
            private Friend friend;

            public ShowDialogConfirmRejectRequest(@NotNull final Friend friend) {
                super();
                this.friend = friend;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ShowDialogConfirmRejectRequest) {
                        // Delegates to Friend.equals after the type check.
                        if (!Intrinsics.areEqual(this.friend, ((ShowDialogConfirmRejectRequest) other).friend)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                int hash = this.friend.hashCode();
                return hash;
            }

            @Override
            public String toString() {
                // Prints the friend through its own toString.
                return "ShowDialogConfirmRejectRequest(friend=" + this.friend + ")";
            }
        }

        /**
         * This class has no getters. Its equality and hash have the same shape as
         * ShowMoreOption's, with a null renderScope counting as 0.
         */
        public final static class UserReportedEffect extends FriendAction {
            /**
             * friend is required and renderScope optional; both are written only in the
             * constructor.
             */
            private Friend friend;
            private RenderScope renderScope;

            public UserReportedEffect(@NotNull final Friend friend,
                                      RenderScope renderScope) {
                super();
                this.friend = friend;
                this.renderScope = renderScope;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof UserReportedEffect) {
                        // The friend is compared first, then the scope; two null scopes match.
                        if (!Intrinsics.areEqual(this.friend, ((UserReportedEffect) other).friend)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.renderScope, ((UserReportedEffect) other).renderScope)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: a friend hash of 2 and a scope hash of 5 give 2*31 + 5 = 67.
                int result = this.friend.hashCode() * 31;
                RenderScope renderScope = this.renderScope;
                int scopeHash = 0;
                if (renderScope != null) {
                    scopeHash = renderScope.hashCode();
                }

                result += scopeHash;
                return result;
            }

            @Override
            public String toString() {
                // Both fields print even though the class has no getters.
                return "UserReportedEffect(friend=" + this.friend + ", renderScope=" + this.renderScope + ")";
            }
        }

        /**
         * position is a boxed Integer and may be null. areEqual compares with equals, so two
         * Integer objects holding the same value count as equal even outside the boxing cache. A
         * null position matches only another null.
         */
        public final static class ValidateUserViewed extends FriendAction {
            /**
             * Only the constructor writes these three fields.
             */
            private Friend friend;
            private Integer position;
            private ExploreType exploreType;

            public ValidateUserViewed(@NotNull final Friend friend,
                                      Integer position,
                                      ExploreType exploreType) {
                super();
                this.friend = friend;
                this.position = position;
                this.exploreType = exploreType;
            }

            public final ExploreType getExploreType() {
                return this.exploreType;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            public final Integer getPosition() {
                return this.position;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateUserViewed) {
                        // Checked in declaration order: friend, position, type.
                        if (!Intrinsics.areEqual(this.friend, ((ValidateUserViewed) other).friend)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.position, ((ValidateUserViewed) other).position)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.exploreType, ((ValidateUserViewed) other).exploreType)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            /**
             * This gives (friendHash*31 + positionHash)*31 + typeHash, where a null position or
             * type counts as 0. Example: a friend hash of 1, position 3 and a null type give (31 +
             * 3)*31 = 1054.
             */
            public int hashCode() {
                int result = this.friend.hashCode() * 31;
                Integer position = this.position;
                int typeHash = 0;
                result = (result + (position == null ? 0 : position.hashCode())) * 31;
                ExploreType exploreType = this.exploreType;
                if (exploreType != null) {
                    typeHash = exploreType.hashCode();
                }

                result += typeHash;
                return result;
            }

            @Override
            public String toString() {
                // A null position prints as position=null.
                return "ValidateUserViewed(friend=" + this.friend + ", position=" + this.position + ", exploreType=" + this.exploreType + ")";
            }
        }

        /**
         * The fields and hash are the same as UserReportedEffect's. The types differ, so the two
         * never compare equal.
         */
        public final static class ValidateUserReportEffect extends FriendAction {
            /**
             * friend is required and renderScope optional; both are written only in the
             * constructor.
             */
            private Friend friend;
            private RenderScope renderScope;

            /**
             * Stores both values as given.
             */
            public ValidateUserReportEffect(@NotNull final Friend friend,
                                            RenderScope renderScope) {
                super();
                this.friend = friend;
                this.renderScope = renderScope;
            }

            public final Friend getFriend() {
                return this.friend;
            }

            public final RenderScope getRenderScope() {
                return this.renderScope;
            }

            @Override
            public boolean equals(final Object other) {
                if (other != null) {
                    if (other instanceof ValidateUserReportEffect) {
                        // The friend is compared first, then the scope; two null scopes match.
                        if (!Intrinsics.areEqual(this.friend, ((ValidateUserReportEffect) other).friend)) {
                            return false;
                        }

                        if (!Intrinsics.areEqual(this.renderScope, ((ValidateUserReportEffect) other).renderScope)) {
                            return false;
                        }

                        return true;
                    }
                }

                return false;
            }

            public int hashCode() {
                // Example: a friend hash of 3 with a null scope gives 93.
                int result = this.friend.hashCode() * 31;
                RenderScope renderScope = this.renderScope;
                int scopeHash = 0;
                if (renderScope != null) {
                    scopeHash = renderScope.hashCode();
                }

                result += scopeHash;
                return result;
            }

            @Override
            public String toString() {
                // A null scope prints as renderScope=null.
                return "ValidateUserReportEffect(friend=" + this.friend + ", renderScope=" + this.renderScope + ")";
            }
        }
    }
}
