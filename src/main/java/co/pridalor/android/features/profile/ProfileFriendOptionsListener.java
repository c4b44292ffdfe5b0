/*
 * Receives results from the profile friend options sheet. Implementers must handle
 * onOptionsFailed. The other three callbacks default to static helpers in Defaults, which do
 * nothing beyond a null check on the option where there is one, so overriding them is optional.
 */
package co.pridalor.android.features.profile;

import kotlin.jvm.internal.Intrinsics;

public interface ProfileFriendOptionsListener {
    default void onDismissed2() {
        Defaults.dismissDefault(this);
    }

    void onOptionsFailed(ProfileFriendOptionsResult result, Throwable throwable);

    default void onRemoveMember(ProfileFriendOptionsResult.RemoveMemberFromGroup option) {
        Defaults.removeMemberDefault(this, option);
    }

    default void onReportUser(ProfileFriendOptionsResult.ReportUserOption option) {
        Defaults.reportUserDefault(this, option);
    }

    public static final class Defaults {
        public static void dismissDefault(ProfileFriendOptionsListener listener) {
        }

        public static void removeMemberDefault(ProfileFriendOptionsListener listener, ProfileFriendOptionsResult.RemoveMemberFromGroup option) {
            // A null option throws here even when the implementer does not override the callback.
            Intrinsics.checkNotNullParameter(option, "option");
        }

        public static void reportUserDefault(ProfileFriendOptionsListener listener, ProfileFriendOptionsResult.ReportUserOption option) {
            Intrinsics.checkNotNullParameter(option, "option");
        }
    }

}
