/*
 * RecyclerView row holder that wraps an inflated SubscribeAccountsItemBinding and pushes an
 * enabled flag and an Account into the binding's variables. Rows are made through the single
 * CREATOR instance, whose create inflates the row layout.
 */
package subscription.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubscribeAccountsItemBinding;

public final class PollOptionViewHolder  extends RecyclerView.ViewHolder {
    public static final Creator CREATOR = new Creator();
    public static final int $stable = 8;
    private final SubscribeAccountsItemBinding binding;

    public PollOptionViewHolder(SubscribeAccountsItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Only binding variables are set here; the layout's own bindings apply them to the views.
     */
    public final void bind(boolean enabled, Account listener) {
        this.binding.setEnabled(enabled);
        this.binding.setAccount(listener);
    }

    public static final class Creator {
        public final PollOptionViewHolder create(Context context, ViewGroup parent) {
            // attachToParent is false because RecyclerView adds the row view to its parent itself.
            SubscribeAccountsItemBinding binding = SubscribeAccountsItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new PollOptionViewHolder(binding);
        }

        private Creator() {
        }
    }
}
