/*
 * Static helpers, each taking the RecyclerView as its first argument, that add a
 * DividerItemDecoration drawn with the given drawable. Each call adds another decoration, so
 * repeated calls stack dividers.
 */
package app.avatar2;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewDividersKt {
   public static final void addHorizontalDivider(RecyclerView $this$addHorizontalDivider, Drawable drawable) {
      // Orientation 0 is DividerItemDecoration.HORIZONTAL; the vertical variant below passes 1,
      // which is VERTICAL.
      DividerItemDecoration decoration = new DividerItemDecoration($this$addHorizontalDivider.getContext(), 0);
      decoration.setDrawable(drawable);
      $this$addHorizontalDivider.addItemDecoration(decoration);
   }

   public static final void addVerticalDivider(RecyclerView $this$addVerticalDivider, Drawable drawable) {
      DividerItemDecoration decoration = new DividerItemDecoration($this$addVerticalDivider.getContext(), 1);
      decoration.setDrawable(drawable);
      $this$addVerticalDivider.addItemDecoration(decoration);
   }
}
