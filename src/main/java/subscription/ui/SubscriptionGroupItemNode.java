/*
 * Tree-node content for a people group row. It holds the PeopleGroup and reports the
 * subscription_group_item layout, the same id that SubscriptionGroupItemAdapter uses.
 */
package subscription.ui;

import co.pridalor.android.R;

import contacts.PeopleGroup;

public final class SubscriptionGroupItemNode implements tellh.com.recyclertreeview_lib.LayoutItemType {
  private final PeopleGroup people;

  public SubscriptionGroupItemNode(PeopleGroup people) {
    this.people = people;
  }

  @Override
  public int getLayoutId() {
    return R.layout.subscription_group_item;
  }

  public final PeopleGroup getPeople() {
    return this.people;
  }
}
