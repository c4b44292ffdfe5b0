/*
 * Tree-node content for one subscribed user row. It carries the IRLUser, the row position given at
 * creation and the SubscriptionActionListener to call back. It reports the subscription_item
 * layout, which it shares with SubscriptionAdapter.
 */
package subscription.ui;

import co.pridalor.android.R;

import com.pridalor.core.model.people.IRLUser;

public final class SubscriptionItemNode implements tellh.com.recyclertreeview_lib.LayoutItemType {
    private final IRLUser user;
    /**
     * Fixed at construction; it is not updated if the list later shifts.
     */
    private final int position;
    private final SubscriptionActionListener listener;

    public SubscriptionItemNode(IRLUser user, int position, SubscriptionActionListener listener) {
        this.user = user;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscription_item;
    }

    public final int getPosition() {
        return this.position;
    }

    public final SubscriptionActionListener getListener() {
        return this.listener;
    }

    public final IRLUser getUser() {
        return this.user;
    }
}
