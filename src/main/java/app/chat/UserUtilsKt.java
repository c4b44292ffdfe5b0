/*
 * Null-tolerant helpers over user models: matching a user against an id, turning a user into a
 * Friend, and testing whether the current user belongs to an organization or is onboarding as one.
 * Each helper accepts a null receiver and answers false or null instead of throwing.
 */
package app.chat;

import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.model.user.current.IRLCurrentUser;

public final class UserUtilsKt {
    public static final boolean isUser(User $this$isUser, Long id) {
        // A null user or null id counts as no match; otherwise the id is unboxed and compared by
        // value, so two equal Long objects always match.
        return $this$isUser != null && id != null && $this$isUser.getUserId() == id.longValue();
    }

    public static final Friend toFriend(User $this$toFriend) {
        return $this$toFriend != null ? Friend.Companion.fromUserAccount($this$toFriend) : null;
    }

    public static final boolean hasOrganization(CurrentUser $this$hasOrganization) {
        if ($this$hasOrganization != null) {
            User user = $this$hasOrganization.getUser();
            long organizationId;
            Long id;
            // The labeled block turns every missing link (user, IRL user, organization id) into 0,
            // so the check below sees one number.
            resolveId: {
                if (user != null) {
                    IRLUser irlUser = user.getIrlUser();
                    if (irlUser != null) {
                        id = irlUser.getOrganizationId();
                        if (id != null) {
                            organizationId = id;
                            break resolveId;
                        }
                    }
                }

                organizationId = 0L;
            }

            // Only positive ids count; an id of 0 or a negative one reads as no organization.
            if (organizationId > 0L) {
                return true;
            }
        }

        return false;
    }

    public static final boolean isOrganizationOnboarding(CurrentUser $this$isOrganizationOnboarding) {
        String onBoardingType;
        if ($this$isOrganizationOnboarding != null) {
            IRLCurrentUser irlCurrentUser = $this$isOrganizationOnboarding.getIrlCurrentUser();
            if (irlCurrentUser != null) {
                onBoardingType = irlCurrentUser.getOnBoardingType();
                // areEqual compares by content and accepts null, so a null onboarding type yields
                // false.
                return kotlin.jvm.internal.Intrinsics.areEqual(onBoardingType, "organization");
            }
        }

        // With no current user or IRL data the type is null, which never equals the string, so
        // this path returns false.
        onBoardingType = null;
        return kotlin.jvm.internal.Intrinsics.areEqual(onBoardingType, "organization");
    }
}
