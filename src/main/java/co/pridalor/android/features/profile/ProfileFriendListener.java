package co.pridalor.android.features.profile;

import android.view.View;

import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.user.Friend;

import content.ContentListener;

import ui.common.FriendActionListener;
import ui.common.FriendListener;

import app.ui.items.InviteItem;

import kotlin.jvm.internal.Intrinsics;

public interface ProfileFriendListener extends FriendActionListener, FriendListener, ContentListener {
    /**
     * Each default rejects a null user, then forwards to FriendListener's default for the same
     * event.
     */
    public static final class DefaultImpls {
        public static void onFriendRemovedDefault(ProfileFriendListener listener, Friend user) {
            Intrinsics.checkNotNullParameter(user, "user");
            FriendListener.DefaultImpls.onFriendRemoved(listener, user);
        }

        public static void onFriendSelectedDefault(ProfileFriendListener listener, Friend user) {
            Intrinsics.checkNotNullParameter(user, "user");
            FriendListener.DefaultImpls.onFriendSelected(listener, user);
        }
    }

    void onFriendItem(FriendItem arg1);

    void onFriendRemoved2(Friend arg1);

    void onFriendSelected2(Friend arg1);

    void onItemAction(int arg1, InviteItem arg2);

    void onItemClick(View arg1, InviteItem arg2, int arg3);

    void onLoading();

    void onMessage(String arg1);

    void onPageChanged(int arg1);

    void onPlanChanged(int arg1, Plan arg2);

    void onRefresh();

    void onRetry();

    void showState(boolean arg1, boolean arg2, String arg3);
}
