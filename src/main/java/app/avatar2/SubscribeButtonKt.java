/*
 * Sets a MaterialButton's checked state, icon and text from whether a user appears in a list of
 * subscriptions.
 */
package app.avatar2;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.model.people.IRLUser;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import co.pridalor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeButtonKt {

    public static final void updateSubscribeButton(@NotNull MaterialButton button, @NotNull IRLUser user, @NotNull List<IRLUser> subscriptions) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        // The user counts as subscribed if any subscription has the same id
        Iterator<IRLUser> iterator = subscriptions.iterator();
        // The loop stops at the first match. An empty list leaves found null, so the button shows
        // the unsubscribed state.
        IRLUser found = null;
        while (iterator.hasNext()) {
            IRLUser candidate = iterator.next();
            // Users are matched by getId alone, so a list entry that is a different object with
            // the same id still counts.
            if (candidate.getId() == user.getId()) {
                found = candidate;
                break;
            }
        }
        boolean subscribed = found != null;
        // The checked state is set first, and then the icon and text are set to match it.
        button.setChecked(subscribed);
        if (subscribed) {
            // Subscribed clears the icon and shows R.string.subscribed. Otherwise the ic_subscribe
            // icon and R.string.subscribe are set.
            button.setIcon(null);
            button.setText(R.string.subscribed);
        } else {
            button.setIconResource(R.drawable.ic_subscribe);
            button.setText(R.string.subscribe);
        }
    }
}
