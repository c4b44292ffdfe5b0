/*
 * Holds the prompt row, inflated from the empty-synced-calendar layout. The row receives a
 * listener through data binding so the layout's binding expressions can use it.
 */
package co.pridalor.android.features.onboarding.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EmptySyncedCalendarBinding;

import listeners.AddCalendarListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscribePromptViewHolder extends RecyclerView.ViewHolder {
    public static final SubscribePromptViewHolderFactory factory = new SubscribePromptViewHolderFactory(null);
    public static final int spacing = 8;
    private final EmptySyncedCalendarBinding binding;

    public SubscribePromptViewHolder(EmptySyncedCalendarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The row takes no item data, only the listener, which replaces the one from any earlier bind.
     */
    public final void bind(AddCalendarListener listener) {
        this.binding.setItem(listener);
    }

    public static final class SubscribePromptViewHolderFactory {
        private SubscribePromptViewHolderFactory() {
        }

        public SubscribePromptViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates unattached, leaving RecyclerView to add the view to the parent.
         */
        public final SubscribePromptViewHolder create(Context context, ViewGroup parent) {
            EmptySyncedCalendarBinding binding = EmptySyncedCalendarBinding.inflate(LayoutInflater.from(context), parent, false);
            return new SubscribePromptViewHolder(binding);
        }
    }
}
