package co.pridalor.android.features.profile;

import kotlin.jvm.internal.Intrinsics;

public interface ProfileFriendOptionsListener {
    void onDismissed2();

    void onOptionsFailed(ProfileFriendOptionsResult result, Throwable throwable);

    void onRemoveMember(ProfileFriendOptionsResult.RemoveMemberFromGroup option);

    void onReportUser(ProfileFriendOptionsResult.ReportUserOption option);

    /**
     * No-op default bodies. The remove and report defaults still reject a null option.
     */
    public static final class Defaults {
        public static void dismissDefault(ProfileFriendOptionsListener listener) {
        }

        public static void removeMemberDefault(ProfileFriendOptionsListener listener, ProfileFriendOptionsResult.RemoveMemberFromGroup option) {
            Intrinsics.checkNotNullParameter(option, "option");
        }

        public static void reportUserDefault(ProfileFriendOptionsListener listener, ProfileFriendOptionsResult.ReportUserOption option) {
            Intrinsics.checkNotNullParameter(option, "option");
        }
    }

}
