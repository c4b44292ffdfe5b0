/*
 * Shows a fixed list of layout resources, one item per id, with nothing bound into them.
 * getItemViewType returns the layout id itself, and RecyclerView hands that value to
 * onCreateViewHolder, which inflates it. Items that use the same layout share a view type, so
 * their holders can be recycled between them.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutIdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private final Context context;
   private final List<Integer> layoutIds;

   public LayoutIdAdapter(Context context, List<Integer> layoutIds) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(layoutIds, "layoutIds");
      this.context = context;
      this.layoutIds = layoutIds;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the view itself; parent still supplies
      // the layout params.
      View view = LayoutInflater.from(this.context).inflate(viewType, parent, false);
      return new LayoutIdViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Nothing to bind: each row is the static content of its layout.
      Intrinsics.checkNotNullParameter(holder, "holder");
   }

   @Override
   public int getItemCount() {
      return this.layoutIds.size();
   }

   @Override
   public int getItemViewType(int position) {
      return ((Number)this.layoutIds.get(position)).intValue();
   }
}
