/*
 * Binds one bottom-sheet row, which has an icon, a title and a divider, from a BasicSheetItem. The
 * icon tint is passed through ContextKt.getColor and also colours the title unless the item gives
 * its own text tint. The text tint is applied as given. The icon is hidden when there is none, and
 * the divider follows the item's flag.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.RowIconTextBinding;
import app.ui.ContextKt;

import com.pridalor.ui.adapter.BasicSheetItem;
import com.pridalor.ui.extentions.ViewKt;

import kotlin.jvm.internal.Intrinsics;

public final class BasicSheetViewHolder extends RecyclerView.ViewHolder {
   private final RowIconTextBinding binding;

   public BasicSheetViewHolder(RowIconTextBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final void bind(BasicSheetItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      RowIconTextBinding views = this.binding;
      Number tintValue = item.getTint();
      if (tintValue != null) {
         int tint = tintValue.intValue();
         Context context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
         int tintColor = ContextKt.getColor(context, tint);
         views.icon.setColorFilter(tintColor);
         // For example, with tint set and tintText null, the icon and the title both get the tint
         // colour.
         if (item.getTintText() == null) {
            views.title.setTextColor(tintColor);
         }
      }

      // Checked after the icon tint, so a text tint always wins for the title.
      tintValue = item.getTintText();
      if (tintValue != null) {
         int tintText = tintValue.intValue();
         // Applied as given, with no lookup through getColor as the icon tint has.
         views.title.setTextColor(tintText);
      }

      ImageView icon = views.icon;
      int visibility;
      if (item.getIcon() == null) {
         // An item without an icon takes no space.
         visibility = View.GONE;
      } else {
         icon.setImageResource(item.getIcon());
         visibility = View.VISIBLE;
      }
      icon.setVisibility(visibility);

      views.title.setText(item.getLabel());
      View divider = views.spacer;
      Intrinsics.checkNotNullExpressionValue(divider, "divider");
      // setVisible(false) uses GONE, so a hidden divider takes no space.
      androidx.core.view.ViewKt.setVisible(divider, item.getShowDivider());
   }
}
