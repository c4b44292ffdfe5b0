/*
 * Holds one filter-photo row for a RecyclerView. The companion inflates the row's binding and
 * wraps it, and bind pushes a UrlItem and a PhotoSelectionListener into that binding's variables.
 * The holder keeps only the binding, so a recycled holder is refreshed by calling bind again.
 */
package photo.picker;

import app.databinding.FilterPhotoItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.items.UrlItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPhotoViewHolder extends RecyclerView.ViewHolder {
   public static final FilterPhotoViewHolder.Companion Companion = new FilterPhotoViewHolder.Companion((DefaultConstructorMarker)null);
   private final FilterPhotoItemBinding binding;
   public static final int VIEW_TYPE;

   static {
      VIEW_TYPE = 8;
   }

   /**
    * The item view comes from the binding's root, so the holder's itemView and the binding refer
    * to the same layout.
    */
   public FilterPhotoViewHolder(FilterPhotoItemBinding filterPhotoItemBinding) {
      super(filterPhotoItemBinding.getRoot());
      Intrinsics.checkNotNullParameter(filterPhotoItemBinding, "filterPhotoItemBinding");
      this.binding = filterPhotoItemBinding;
   }

   /**
    * The item must be non-null; the listener is handed to the binding as given, even when it is
    * null.
    */
   public final void bind(UrlItem item, PhotoSelectionListener photoSelectionListener) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.binding.setFilter(item);
      this.binding.setPhoto(photoSelectionListener);
   }

   public static final class Companion {
      public final FilterPhotoViewHolder create(Context context, ViewGroup parent) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(parent, "parent");
         // attachToParent is false because RecyclerView adds the item view to the list itself.
         FilterPhotoItemBinding itemCategoryBinding = FilterPhotoItemBinding.inflate(LayoutInflater.from(context), parent, false);
         Intrinsics.checkNotNullExpressionValue(itemCategoryBinding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
         return new FilterPhotoViewHolder(itemCategoryBinding);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
