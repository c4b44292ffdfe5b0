/*
 * Holds a subscribed-user row whose layout reads its values through data binding. bind pushes the
 * user, the action listener, a badge count and an enabled flag. The factory inflates the row and
 * builds the holder.
 */
package co.pridalor.android.features.onboarding.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.core.model.people.IRLUser;

import app.databinding.CalSubscribeItemBinding;

import subscription.ui.SubscriptionActionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscribeViewHolder extends RecyclerView.ViewHolder {
    public static final SubscribeViewHolderFactory factory = new SubscribeViewHolderFactory(null);
    public static final int spacing = 8;
    private final CalSubscribeItemBinding binding;

    public SubscribeViewHolder(CalSubscribeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * All four variables are set on every bind, so a reused holder keeps nothing from its previous
     * user; the layout decides how badgeCount and isEnabled are shown.
     */
    public final void bind(IRLUser user, SubscriptionActionListener listener, int badgeCount, boolean isEnabled) {
        CalSubscribeItemBinding binding = this.binding;
        binding.setUser(user);
        binding.setSubscription(listener);
        binding.setBadgeCount(badgeCount);
        binding.setEnabled(isEnabled);
    }

    public static final class SubscribeViewHolderFactory {
        private SubscribeViewHolderFactory() {
        }

        public SubscribeViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final SubscribeViewHolder create(Context context, ViewGroup parent) {
            // attachToParent is false because RecyclerView adds item views to the parent itself.
            CalSubscribeItemBinding binding = CalSubscribeItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new SubscribeViewHolder(binding);
        }
    }
}
