/*
 * Defines the user-targeted actions of the explore screen as a closed set of final nested
 * subclasses under one abstract base that extends ExploreAction. The base holds a user, an explore
 * type and a list position. Each subclass picks which of the three survive by passing a bitmask to
 * the base constructor, then keeps its own copies and overrides the matching getters. Each
 * subclass behaves as a value: equals does an exact-class check and then compares its own fields
 * with null-safe equality, hashCode folds the same fields with a factor of 31, and toString prints
 * them.
 */
package co.pridalor.android.features.explore.action;

import co.pridalor.android.features.profile.ProfileFriendOptionsResult;

import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.model.report.ReportContext;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.extentions.RenderScope;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base for every user action. Its constructor is private, so only the nested subclasses
 * can extend it. Any getter a subclass does not override returns the base field, which is null
 * whenever the subclass cleared it through the mask.
 */
public abstract class ExploreUserAction extends ExploreAction {

    /**
     * Set only by the private constructor. It is null for every subclass built with mask 6 or 7.
     */
    private final ExploreType exploreType;
    /**
     * Nullable list position, boxed so that "no position" stays distinct from position 0.
     */
    private final Integer position;
    /**
     * Null for subclasses built with mask 7 that don't override getUser, so ReportUser and
     * OnSelectUserOption report no user here.
     */
    private final Friend user;

    /**
     * Sole real initializer. Both public constructors funnel into it, so all three base fields are
     * set on every path.
     */
    private ExploreUserAction(Friend user, ExploreType exploreType, Integer position) {
        // ExploreAction's explore type is left null; this class keeps its own copy.
        super(null);
        this.user = user;
        this.exploreType = exploreType;
        this.position = position;
    }

    /**
     * Overridden only by UserVisibleAction and UserViewedAction. Every other subclass gets null
     * here, because mask 6 and mask 7 both clear the explore type.
     */
    public ExploreType getExploreType() {
        return this.exploreType;
    }

    /**
     * Overridden by the same two subclasses as getExploreType. For the rest it returns null
     * through the mask, never 0.
     */
    public Integer getPosition() {
        return this.position;
    }

    /**
     * Overridden by every subclass that keeps a user, and each of those rejects null in its
     * constructor. ReportUser and OnSelectUserOption inherit this version and get null.
     */
    public Friend getUser() {
        return this.user;
    }

    /**
     * Marker overload that forwards all three arguments unchanged. UserVisibleAction and
     * UserViewedAction call it with a null marker because they keep every field.
     */
    public /* synthetic */ ExploreUserAction(Friend friend, ExploreType exploreType, Integer num, DefaultConstructorMarker defaultConstructorMarker) {
        this(friend, exploreType, num);
    }

    // Default arguments: each set bit of the mask replaces the matching parameter with null.
    public ExploreUserAction(Friend friend, ExploreType exploreType, Integer num, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Worked case: mask 6 is 2 | 4, so the explore type and the position become null and the
        // friend passes through. Mask 7 also sets bit 1 and clears the user. The trailing null
        // picks the marker overload above.
        this((mask & 1) != 0 ? null : friend, (mask & 2) != 0 ? null : exploreType, (mask & 4) != 0 ? null : num, null);
    }

    /**
     * Reports that a user entry is visible. It is one of only two subclasses that keep all three
     * base values.
     */
    public static final class UserVisibleAction extends ExploreUserAction {
        /**
         * Shadows the base's private field with the same reference, which is what the overriding
         * getter reads.
         */
        private final ExploreType exploreType;
        private final Integer position;
        private final Friend user;

        /**
         * The parameter order here (type, position, user) differs from the base's (user, type,
         * position). The null check runs after the base constructor has stored the friend, so a
         * null user is rejected only once the super call has returned.
         */
        public UserVisibleAction(ExploreType exploreType, Integer num, Friend friend) {
            super(friend, exploreType, num, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.exploreType = exploreType;
            this.position = num;
            this.user = friend;
        }

        @Override
        public ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public Integer getPosition() {
            return this.position;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        /**
         * Combines the explore type, position and user in that order, with null contributing 0 for
         * the first two. Example: type hash 2, position 5, user hash 7 gives ((2 * 31) + 5) * 31 +
         * 7 = 67 * 31 + 7 = 2084. The arithmetic wraps on int overflow.
         */
        public int hashCode() {
            ExploreType exploreType = getExploreType();
            Integer num = null;
            int hashCode = (exploreType != null ? exploreType.hashCode() : 0) * 31;
            Integer position = getPosition();
            if (position != null) {
                num = position.hashCode();
            }
            // getUser() is dereferenced with no null guard. This relies on the constructor check,
            // so the user is never null here.
            return ((hashCode + (num != null ? num.intValue() : 0)) * 31) + getUser().hashCode();
        }

        /**
         * Output has the form UserVisibleAction(exploreType=…, position=…, user=…). Null fields
         * print as "null".
         */
        public String toString() {
            return "UserVisibleAction(exploreType=" + getExploreType() + ", position=" + getPosition() + ", user=" + getUser() + ")";
        }

        /**
         * The identity shortcut returns true before any field access. A different class, including
         * UserViewedAction with identical fields, always yields false.
         */
        public boolean equals(Object obj) {
            if (obj != this) {
                if (obj instanceof UserVisibleAction) {
                    UserVisibleAction userVisibleAction = (UserVisibleAction) obj;
                    // All three getters must match pairwise under Intrinsics.f. Two visibility events for
                    // the same user at different positions are not equal.
                    if (Intrinsics.areEqual(getExploreType(), userVisibleAction.getExploreType()) && Intrinsics.areEqual(getPosition(), userVisibleAction.getPosition()) && Intrinsics.areEqual(getUser(), userVisibleAction.getUser())) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Same shape and field handling as UserVisibleAction. Because the class check in equals is
     * exact, a viewed and a visible action for the same user, type and position never compare
     * equal.
     */
    public static final class UserViewedAction extends ExploreUserAction {
        private final ExploreType exploreType;
        private final Integer position;
        private final Friend user;

        /**
         * The user must be non-null; the explore type and position may be null and are passed to
         * the base unchanged.
         */
        public UserViewedAction(ExploreType exploreType, Integer num, Friend friend) {
            super(friend, exploreType, num, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.exploreType = exploreType;
            this.position = num;
            this.user = friend;
        }

        @Override
        public ExploreType getExploreType() {
            return this.exploreType;
        }

        @Override
        public Integer getPosition() {
            return this.position;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        /**
         * Uses the same formula as UserVisibleAction, so a viewed and a visible action with equal
         * fields share a hash code. Hash-based collections still keep them apart through equals.
         */
        public int hashCode() {
            ExploreType exploreType = getExploreType();
            Integer num = null;
            int hashCode = (exploreType != null ? exploreType.hashCode() : 0) * 31;
            Integer position = getPosition();
            if (position != null) {
                num = position.hashCode();
            }
            // Same example as the visible variant: type 2, position 5, user 7 gives 2084.
            return ((hashCode + (num != null ? num.intValue() : 0)) * 31) + getUser().hashCode();
        }

        public String toString() {
            return "UserViewedAction(exploreType=" + getExploreType() + ", position=" + getPosition() + ", user=" + getUser() + ")";
        }

        /**
         * Equality needs all three of type, position and user to match. Two views of one user at
         * different positions are distinct.
         */
        public boolean equals(Object obj) {
            if (obj != this) {
                if (obj instanceof UserViewedAction) {
                    UserViewedAction userViewedAction = (UserViewedAction) obj;
                    if (Intrinsics.areEqual(getExploreType(), userViewedAction.getExploreType()) && Intrinsics.areEqual(getPosition(), userViewedAction.getPosition()) && Intrinsics.areEqual(getUser(), userViewedAction.getUser())) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Carries only a user. Mask 6 leaves getExploreType and getPosition returning null.
     */
    public static final class InviteUser extends ExploreUserAction {
        private final Friend user;

        public InviteUser(Friend friend) {
            // Passes the friend to the base and clears the type and position. The override below
            // then returns this class's own copy.
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            // Hash is exactly the user's hash. Every single-user action for the same user
            // therefore collides, while equals still separates them by class.
            return getUser().hashCode();
        }

        public String toString() {
            return "InviteUser(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                // Because the class is final, the instanceof test is an exact-class check. An
                // InviteUser never equals, for example, a FollowUser for the same user.
                return (obj instanceof InviteUser) && Intrinsics.areEqual(getUser(), ((InviteUser) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Carries a report context and an optional reason instead of a user. Mask 7 clears all base
     * fields, and since getUser is not overridden it returns null.
     */
    public static final class ReportUser extends ExploreUserAction {
        /**
         * Nullable. A null reason contributes 0 to the hash and compares equal only to another
         * null.
         */
        private final Long reasonId;
        private final ReportContext.ReportUserContext.ReportExploreUser reportContext;

        public final ReportContext.ReportUserContext.ReportExploreUser getReportContext() {
            return this.reportContext;
        }

        public final Long getReasonId() {
            return this.reasonId;
        }

        /**
         * Only the report context is checked for null; the reason id is stored as given.
         */
        public ReportUser(ReportContext.ReportUserContext.ReportExploreUser exploreUser, Long reasonId) {
            super(null, null, null, 7, null);
            Intrinsics.checkNotNullParameter(exploreUser, "reportContext");
            this.reportContext = exploreUser;
            this.reasonId = reasonId;
        }

        /**
         * Context hash times 31 plus the reason's Long hash. Example: context hash 4 and reasonId
         * 3L gives 4 * 31 + 3 = 127; with a null reason it is 124.
         */
        public int hashCode() {
            ReportContext.ReportUserContext.ReportExploreUser reportContext = getReportContext();
            int i = 0;
            int hashCode = (reportContext != null ? reportContext.hashCode() : 0) * 31;
            Long reasonId = getReasonId();
            if (reasonId != null) {
                i = reasonId.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            return "ReportUser(reportContext=" + getReportContext() + ", reasonId=" + getReasonId() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                if (obj instanceof ReportUser) {
                    ReportUser reportUser = (ReportUser) obj;
                    // Both the context and the reason must match under null-safe equality for two
                    // reports to be equal.
                    if (Intrinsics.areEqual(getReportContext(), reportUser.getReportContext()) && Intrinsics.areEqual(getReasonId(), reportUser.getReasonId())) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Carries a chosen profile-options result and no user. With mask 7, getUser, getExploreType
     * and getPosition all return null.
     */
    public static final class OnSelectUserOption extends ExploreUserAction {
        private final ProfileFriendOptionsResult option;

        public OnSelectUserOption(ProfileFriendOptionsResult profileFriendOptionsResult) {
            super(null, null, null, 7, null);
            // Rejects a null option, so the hash below always comes from the option itself.
            Intrinsics.checkNotNullParameter(profileFriendOptionsResult, "option");
            this.option = profileFriendOptionsResult;
        }

        public final ProfileFriendOptionsResult getOption() {
            return this.option;
        }

        /**
         * The hash is just the option's hash, so two selections of equal options hash and compare
         * the same.
         */
        public int hashCode() {
            ProfileFriendOptionsResult profileFriendOptionsResult = this.option;
            return profileFriendOptionsResult != null ? profileFriendOptionsResult.hashCode() : 0;
        }

        public String toString() {
            return "OnSelectUserOption(option=" + this.option + ")";
        }

        /**
         * Equality reads the option field directly and ignores the base fields, which are null for
         * every instance anyway.
         */
        public boolean equals(Object obj) {
            if (obj != this) {
                if (obj instanceof OnSelectUserOption) {
                    OnSelectUserOption onSelectUserOption = (OnSelectUserOption) obj;
                    if (Intrinsics.areEqual(this.option, onSelectUserOption.option)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Carries a user plus a render scope. Only the user is checked, so the scope may be null.
     */
    public static final class OnClickMoreOption extends ExploreUserAction {
        private final RenderScope renderScope;
        private final Friend user;

        public final RenderScope getRenderScope() {
            return this.renderScope;
        }

        /**
         * Mask 6 keeps the friend in the base; this class also stores its own copy, which the
         * getUser override reads.
         */
        public OnClickMoreOption(Friend friend, RenderScope renderScope) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
            this.renderScope = renderScope;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        /**
         * User hash times 31 plus the scope hash, with a null scope adding 0. Example: user hash 7
         * and a null scope give 217.
         */
        public int hashCode() {
            Friend user = getUser();
            int i = 0;
            int hashCode = (user != null ? user.hashCode() : 0) * 31;
            RenderScope renderScope = this.renderScope;
            if (renderScope != null) {
                i = renderScope.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            return "OnClickMoreOption(user=" + getUser() + ", renderScope=" + this.renderScope + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                if (obj instanceof OnClickMoreOption) {
                    OnClickMoreOption onClickMoreOption = (OnClickMoreOption) obj;
                    // The same user opened from two different render scopes gives two unequal
                    // actions.
                    if (Intrinsics.areEqual(getUser(), onClickMoreOption.getUser()) && Intrinsics.areEqual(this.renderScope, onClickMoreOption.renderScope)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Single-user action: mask 6, user required, type and position read as null.
     */
    public static final class OnClickUser extends ExploreUserAction {
        private final Friend user;

        public OnClickUser(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            // No null guard is needed because the constructor rejects a null user.
            return getUser().hashCode();
        }

        public String toString() {
            return "OnClickUser(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof OnClickUser) && Intrinsics.areEqual(getUser(), ((OnClickUser) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Single-user action with the same layout as OnClickUser. Only the class distinguishes them in
     * equals.
     */
    public static final class FollowUser extends ExploreUserAction {
        private final Friend user;

        public FollowUser(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "FollowUser(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof FollowUser) && Intrinsics.areEqual(getUser(), ((FollowUser) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Holds just the user and follows the same value rules as the other single-user actions.
     */
    public static final class ConfirmCancelRequest extends ExploreUserAction {
        private final Friend user;

        public ConfirmCancelRequest(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "ConfirmCancelRequest(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof ConfirmCancelRequest) && Intrinsics.areEqual(getUser(), ((ConfirmCancelRequest) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern. Its hash equals that of RejectRequest for the same user, while
     * equals keeps the two apart.
     */
    public static final class ConfirmRejectRequest extends ExploreUserAction {
        private final Friend user;

        public ConfirmRejectRequest(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "ConfirmRejectRequest(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof ConfirmRejectRequest) && Intrinsics.areEqual(getUser(), ((ConfirmRejectRequest) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern: mask 6, non-null user, and equality by exact class plus user.
     */
    public static final class ConfirmUnfriend extends ExploreUserAction {
        private final Friend user;

        public ConfirmUnfriend(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "ConfirmUnfriend(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof ConfirmUnfriend) && Intrinsics.areEqual(getUser(), ((ConfirmUnfriend) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern as the other confirm actions.
     */
    public static final class ConfirmUnfollowUser extends ExploreUserAction {
        private final Friend user;

        public ConfirmUnfollowUser(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "ConfirmUnfollowUser(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof ConfirmUnfollowUser) && Intrinsics.areEqual(getUser(), ((ConfirmUnfollowUser) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Single-user action. getExploreType and getPosition fall through to the base and return null.
     */
    public static final class RejectRequest extends ExploreUserAction {
        private final Friend user;

        public RejectRequest(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "RejectRequest(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof RejectRequest) && Intrinsics.areEqual(getUser(), ((RejectRequest) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern. It is distinct from ConfirmCancelRequest under equals even though
     * it has an identical user and hash.
     */
    public static final class CancelRequest extends ExploreUserAction {
        private final Friend user;

        public CancelRequest(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "CancelRequest(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof CancelRequest) && Intrinsics.areEqual(getUser(), ((CancelRequest) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern: user required, value equality on user and class.
     */
    public static final class AcceptRequest extends ExploreUserAction {
        private final Friend user;

        public AcceptRequest(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "AcceptRequest(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof AcceptRequest) && Intrinsics.areEqual(getUser(), ((AcceptRequest) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern. The base and this class hold the same friend reference.
     */
    public static final class AddFriend extends ExploreUserAction {
        private final Friend user;

        public AddFriend(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "AddFriend(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof AddFriend) && Intrinsics.areEqual(getUser(), ((AddFriend) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern as ConfirmUnfollowUser, and separate from it only by class.
     */
    public static final class UnfollowUser extends ExploreUserAction {
        private final Friend user;

        public UnfollowUser(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "UnfollowUser(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof UnfollowUser) && Intrinsics.areEqual(getUser(), ((UnfollowUser) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Same single-user pattern as ConfirmUnfriend, and separate from it only by class.
     */
    public static final class Unfriend extends ExploreUserAction {
        private final Friend user;

        public Unfriend(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "Unfriend(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                return (obj instanceof Unfriend) && Intrinsics.areEqual(getUser(), ((Unfriend) obj).getUser());
            }
            return true;
        }
    }

    /**
     * Last single-user action. It uses mask 6, rejects a null user, and its hash is the user's
     * hash alone.
     */
    public static final class IgnoreUser extends ExploreUserAction {
        private final Friend user;

        public IgnoreUser(Friend friend) {
            super(friend, null, null, 6, null);
            Intrinsics.checkNotNullParameter(friend, "user");
            this.user = friend;
        }

        @Override
        public Friend getUser() {
            return this.user;
        }

        public int hashCode() {
            return getUser().hashCode();
        }

        public String toString() {
            return "IgnoreUser(user=" + getUser() + ")";
        }

        public boolean equals(Object obj) {
            if (obj != this) {
                // As in every sibling, an IgnoreUser equals another only when both users are equal
                // under null-safe equality.
                return (obj instanceof IgnoreUser) && Intrinsics.areEqual(getUser(), ((IgnoreUser) obj).getUser());
            }
            return true;
        }
    }
}
