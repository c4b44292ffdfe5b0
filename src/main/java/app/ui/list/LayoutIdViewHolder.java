/*
 * Holds an inflated view that has no fields or binding logic.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutIdViewHolder extends RecyclerView.ViewHolder {
   LayoutIdViewHolder(View view) {
      super(view);
   }
}
