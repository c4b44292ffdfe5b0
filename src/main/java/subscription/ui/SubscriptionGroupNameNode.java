/*
 * Tree-node content for a subscription group header. It carries the IRLSubscriptionGroup whose
 * name SubscriptionGroupNameViewHolder shows. It reports the subscription_group_name layout, the
 * same id that SubscriptionGroupNameAdapter returns.
 */
package subscription.ui;

import co.pridalor.android.R;

import com.pridalor.core.model.subscriptions.IRLSubscriptionGroup;

public final class SubscriptionGroupNameNode implements tellh.com.recyclertreeview_lib.LayoutItemType {

  private final IRLSubscriptionGroup subscriptionGroup;

  public SubscriptionGroupNameNode(IRLSubscriptionGroup subscriptionGroup) {
    this.subscriptionGroup = subscriptionGroup;
  }

  @Override
  public int getLayoutId() {
    return R.layout.subscription_group_name;
  }

  public final IRLSubscriptionGroup getSubscriptionGroup() {
    return this.subscriptionGroup;
  }
}
