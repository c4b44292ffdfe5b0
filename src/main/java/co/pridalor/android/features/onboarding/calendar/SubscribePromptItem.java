/*
 * Row at the end of the subscription section that wraps a SubscribeAccountsItem. The wrapped item
 * alone decides equality, hash and text form.
 */
package co.pridalor.android.features.onboarding.calendar;

import app.ui.items.SubscribeAccountsItem;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribePromptItem extends CalendarListItem {
    private final SubscribeAccountsItem subscribeAccountsItem;

    public SubscribePromptItem(SubscribeAccountsItem subscribeAccountsItem) {
        super(null);
        this.subscribeAccountsItem = subscribeAccountsItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribePromptItem)) {
            return false;
        }
        SubscribePromptItem other = (SubscribePromptItem) o;
        return Intrinsics.areEqual(this.subscribeAccountsItem, other.subscribeAccountsItem);
    }

    @Override
    public int hashCode() {
        // Needs a non-null wrapped item; buildItems passes a new SubscribeAccountsItem built with
        // false.
        return this.subscribeAccountsItem.hashCode();
    }

    @Override
    public String toString() {
        SubscribeAccountsItem subscribeAccountsItem = this.subscribeAccountsItem;
        return "SubscribePromt(subscribeAccountsItem=" + subscribeAccountsItem + ")";
    }
}
