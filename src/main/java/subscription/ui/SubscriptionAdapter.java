/*
 * Tree-view binder for subscription rows. It names the subscription_item layout and wraps each row
 * view in a SubscriptionViewHolder through UserRowBinding. It binds only rows whose tree node
 * holds a SubscriptionItemNode. The list given at construction is kept by reference and passed to
 * every bind call, along with the node and position.
 */
package subscription.ui;

import app.databinding.UserRowBinding;

import android.view.View;

import co.pridalor.android.R;
import co.pridalor.android.features.subscription.SubscriptionViewHolder;

import com.pridalor.core.model.people.IRLUser;

import java.util.List;

public final class SubscriptionAdapter extends tellh.com.recyclertreeview_lib.TreeViewBinder<SubscriptionViewHolder> {
    private final List<IRLUser> subscriptions;

    public SubscriptionAdapter(List<IRLUser> subscriptions) {
        super();
        this.subscriptions = subscriptions;
    }

    public final List<IRLUser> getSubscriptions() {
        return this.subscriptions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscription_item;
    }

    @Override
    public void bindView(SubscriptionViewHolder holder, int position, tellh.com.recyclertreeview_lib.TreeNode<?> note) {
        tellh.com.recyclertreeview_lib.LayoutItemType item;
        if (note != null) {
            item = note.getContent();
        } else {
            item = null;
        }

        // Null nodes, null holders and other content types are skipped, which leaves the holder's
        // previous binding on screen.
        if (item instanceof SubscriptionItemNode && holder != null) {
            holder.bind((SubscriptionItemNode) item, position, this.subscriptions);
        }
    }

    @Override
    public SubscriptionViewHolder provideViewHolder(View itemView) {
        UserRowBinding binding = UserRowBinding.bind(itemView);
        return new SubscriptionViewHolder(binding);
    }
}
