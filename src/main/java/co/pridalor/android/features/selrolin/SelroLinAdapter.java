/*
 * Paged RecyclerView adapter that shows DataItem rows in two layouts. InviteItem rows use
 * ShareToPlanViewHolder and all other rows use ShareToGroupViewHolder. getItemViewType picks the
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts back to that
 * holder and passes it the position, the item and the shared listener. Paging diffs go through the
 * static DIFF_CALLBACK.
 */
package co.pridalor.android.features.selrolin;

import android.content.Context;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.core.model.user.current.CurrentUser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import selrolin.ItemActionListener;
import app.ui.items.InviteItem;
import app.social.DataItem;

public final class SelroLinAdapter extends PagingDataAdapter<DataItem, RecyclerView.ViewHolder> {
    public static final SelroLinAdapterFactory factory = new SelroLinAdapterFactory(null);
    private final Context context;
    private final CurrentUser currentUser;
    private final ItemActionListener listener;
    /**
     * Shared by every adapter instance and assigned in the static block below, which runs during
     * class initialisation, before any constructor passes it to super.
     */
    private static final DiffUtil.ItemCallback<DataItem> DIFF_CALLBACK;
    public static final int SPAN_COUNT = 8;

    public SelroLinAdapter(Context context, CurrentUser currentUser, ItemActionListener listener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.currentUser = currentUser;
        this.listener = listener;
    }

    static {
        DIFF_CALLBACK = new DiffUtil.ItemCallback<DataItem>() {
            @Override
            public boolean areContentsTheSame(DataItem oldItem, DataItem newItem) {
                // isSameAs decides whether a row already matched by areItemsTheSame needs
                // rebinding.
                return oldItem.isSameAs(newItem);
            }

            @Override
            public boolean areItemsTheSame(DataItem oldItem, DataItem newItem) {
                // Row identity is plain equals through Intrinsics.areEqual.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    // Plan rows use view type 0, every other row view type 1.
    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof InviteItem ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataItem item = getItem(position);
        // getItem can return null for a slot whose data is not loaded yet; such rows are left
        // unbound.
        if (item != null) {
            // The cast relies on onCreateViewHolder having built the holder class for the same
            // view type.
            if (getItemViewType(position) == 0) {
                ((ShareToPlanViewHolder) holder).bind(position, (InviteItem) item, listener);
            } else {
                ((ShareToGroupViewHolder) holder).bind(position, item, listener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context and currentUser come from the constructor; only the group holder receives the
        // user.
        return viewType == 0
                ? ShareToPlanViewHolder.Companion.create(context, parent)
                : ShareToGroupViewHolder.Companion.create(context, currentUser, parent);
    }

    public static final class SelroLinAdapterFactory {
        private SelroLinAdapterFactory() {
        }

        public SelroLinAdapterFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
