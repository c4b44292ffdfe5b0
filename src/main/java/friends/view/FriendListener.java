/*
 * Callback contract for a friends screen: friend open and remove, plan and action item selection,
 * event updates, back, close, refresh and clear, plus boolean setters for loading and empty state.
 */
package friends.view;

import app.ui.items.ActionItem;
import app.ui.items.MetaDataItem;

import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.FriendItem;

public interface FriendListener {

    void onFriendOpened(FriendItem user);

    void onFriendRemoved(FriendItem user);

    void onRefresh();

    void onEventUpdated(MetaDataItem event);

    void onBack();

    void onClose();

    void onPlanSelected(Plan plan);

    void onItemSelected(ActionItem data);

    void setLoading(boolean loading);

    void setEmptyState(boolean empty);

    void onClear();
}
