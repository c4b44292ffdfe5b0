package co.pridalor.android.features.profile;

import android.view.View;

import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.user.Friend;

import listeners.GroupItemListener;

import app.ui.items.InviteItem;

/**
 * What the profile list's rows tell the profile screen (ProfileFragment implements it): the
 * header's friend buttons, the section headers and "view all" rows, the plan and group rows.
 */
public interface ProfileFriendListener extends GroupItemListener {
    void onUpdateVisibility(boolean toShowUpcomingGroups, boolean toShowPublicGroups, String friendKey);

    void onFriendIgnored(Friend user);

    void onFriendSelected(Friend user);

    void onOpenInvite(int position, InviteItem invite);

    void onClickDirectMessage(Friend user);

    void onViewGroups();

    void onInviteOptions(View view, InviteItem invite, int position);

    void onFriendItemClick(FriendItem user);

    void onFriendOptionSelected(int position);

    void onFriendOptionsShow(Friend user);

    void onClickCancelFriendRequest(Friend user);

    void onEditProfile(Friend user);

    void onViewPreviousPlans();

    void onShareProfile(Friend user);

    void onOpenPlan(int position, Plan invite);

    void onViewMutualFriends(String userKey);

    void onClickUnfollow(Friend user);

    void onViewCurrentPlans();

    void onClickFollow(Friend user);
}
