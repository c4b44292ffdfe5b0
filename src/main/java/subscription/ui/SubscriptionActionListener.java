/*
 * Callbacks for selecting or removing a user, each given the user and its list position.
 */
package subscription.ui;

import com.pridalor.core.model.people.IRLUser;

public interface SubscriptionActionListener {
    void onUserSelected(IRLUser user, int position);
    void onUserRemoved(IRLUser user, int position);
}
