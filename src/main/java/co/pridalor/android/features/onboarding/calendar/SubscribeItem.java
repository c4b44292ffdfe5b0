/*
 * Row for one user the current user is subscribed to; that user alone decides equality, hash and
 * text form.
 */
package co.pridalor.android.features.onboarding.calendar;

import com.pridalor.core.model.people.IRLUser;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeItem extends CalendarListItem {
    private final IRLUser user;

    public SubscribeItem(IRLUser user) {
        super(null);
        this.user = user;
    }

    public final IRLUser getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribeItem)) {
            return false;
        }
        SubscribeItem other = (SubscribeItem) o;
        return Intrinsics.areEqual(this.user, other.user);
    }

    @Override
    public int hashCode() {
        // Requires a non-null user; equals would accept null, but this line dereferences the user.
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        return "SubscribeItem(user=" + this.user + ")";
    }
}
