/*
 * Callbacks for a friend picker: retry, selecting or deselecting a group or friend per the boolean
 * flag, and item actions, beyond ProfileSelectionListener.
 */
package app.friends.injection;

import chat.view.ProfileSelectionListener;

import app.social.DataItem;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;

public interface FriendSelectionListener extends ProfileSelectionListener {
  void onRetry();

  void onGroupSelected(GroupItem groupItem, boolean select);

  void onFriendSelected(FriendItem userItem, boolean select);

  void onActionClicked(DataItem item);

  public final static class FriendSelectionListenerDefaults {
    /**
     * Empty body, so an implementation delegating here ignores the click.
     */
    public static void onActionClicked(FriendSelectionListener $this, DataItem item) {
    }
  }
}
