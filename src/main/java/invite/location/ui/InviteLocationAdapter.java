/*
 * Shows invite locations in a RecyclerView and highlights the rows equal to the selected location.
 * An AsyncListDiffer diffs new lists off the main thread and owns the current list, while the
 * selection is kept separately and matched by equality. After each submitted list is applied, the
 * selection passed with it is reapplied, so row notifications use indices in the new list.
 */
package invite.location.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.core.model.event.InviteLocation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InviteLocationAdapter extends RecyclerView.Adapter<InviteLocationViewHolder> {
    private final Context context;
    private final InviteLocationListener listener;
    private final AsyncListDiffer<InviteLocation> differ;
    /**
     * Null means nothing is selected; bound rows compare against it with equals.
     */
    private InviteLocation selectedLocation;

    public InviteLocationAdapter(Context context,
                                 InviteLocationListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        differ = new AsyncListDiffer<>(this, new InviteLocationDiffCallback());
    }

    @Override
    public InviteLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return InviteLocationViewHolder.FACTORY.create(context, parent);
    }

    @Override
    public void onBindViewHolder(InviteLocationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        InviteLocation location = differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(location, "location");

        holder.bind(location, Intrinsics.areEqual(location, selectedLocation), listener);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final void setSelectedLocation(InviteLocation location) {
        // The old row's index must be found before the field is overwritten, so that row can be
        // redrawn unselected.
        int selectedIndex = -1;
        if (selectedLocation != null) {
            selectedIndex = differ.getCurrentList().indexOf(selectedLocation);
        }

        selectedLocation = location;

        if (selectedIndex != -1) {
            notifyItemChanged(selectedIndex);
        }

        // Example: moving the selection from index 2 to index 5 notifies 2 and then 5. Selecting
        // the same item notifies its row twice. A location that is not in the list, or null, only
        // clears the old row.
        if (location != null) {
            selectedIndex = differ.getCurrentList().indexOf(location);
            if (selectedIndex != -1) {
                notifyItemChanged(selectedIndex);
            }
        }
    }

    public final void submitLocations(List<InviteLocation> data, InviteLocation selectedLocation) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The callback runs once the new list is committed, so indexOf searches the new list, not
        // the old one.
        differ.submitList(data, () -> setSelectedLocation(selectedLocation));
    }

    /**
     * Both checks use full equality, so an edited location counts as a different item and is
     * animated as a removal plus an insertion rather than a change.
     */
    private static final class InviteLocationDiffCallback extends DiffUtil.ItemCallback<InviteLocation> {
        @Override
        public boolean areItemsTheSame(InviteLocation oldItem, InviteLocation newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(InviteLocation oldItem, InviteLocation newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
