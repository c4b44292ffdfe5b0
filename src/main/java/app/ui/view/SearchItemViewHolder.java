package app.ui.view;

import app.databinding.MoreInviteItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.MoreInviteItem;

import com.pridalor.ui.extentions.ViewKt;

import k40.n_2;

import u40.a_2;
import v40.f_2;
import v40.l_2;

/**
 * Binds one MoreInviteItem row to the inflated binding.
 */
public final class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public static final int CACHE_SIZE = 8;
    public static final ItemViewHolderCompanion Companion = new ItemViewHolderCompanion(null);

    private final MoreInviteItemBinding binding;

    public SearchItemViewHolder(MoreInviteItemBinding binding) {
        super(binding.getRoot());
        l_2.k(binding, "binding");
        this.binding = binding;
    }

    /**
     * The binding's selected state and the click listener both read item.isSelected(), so the two
     * always agree for a bound row.
     */
    public final void bind(MoreInviteItem item, a_2<n_2> onClick) {
        l_2.k(item, "item");
        binding.setCount(item.getRemaining());
        binding.setSelected(item.isSelected());
        View root = binding.getRoot();
        l_2.j(root, "binding.root");
        ViewKt.setClickListener(root, item.isSelected(), onClick);
    }

    public static final class ItemViewHolderCompanion {
        public final SearchItemViewHolder create(Context context, ViewGroup parent) {
            l_2.k(context, "context");
            l_2.k(parent, "parent");
            // attachToRoot is false because RecyclerView adds the item view to its parent itself
            // and rejects a view that already has one.
            MoreInviteItemBinding binding = MoreInviteItemBinding.inflate(LayoutInflater.from(context), parent, false);
            l_2.j(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new SearchItemViewHolder(binding);
        }

        private ItemViewHolderCompanion() {
        }

        public ItemViewHolderCompanion(f_2 marker) {
            this();
        }
    }
}
