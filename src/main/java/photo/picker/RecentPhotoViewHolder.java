/*
 * Holds one recent-photo row for a RecyclerView. The companion inflates the row's binding and
 * wraps it, and bind sets a CarouselItemModel as the binding's item and the PhotoSelectionListener
 * as its viewModel. The holder keeps only the binding, so each reuse just needs another bind call.
 */
package photo.picker;

import app.databinding.RecentPhotoItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselItemModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecentPhotoViewHolder extends RecyclerView.ViewHolder {
   public static final RecentPhotoViewHolder.Companion Companion = new RecentPhotoViewHolder.Companion((DefaultConstructorMarker)null);
   private final RecentPhotoItemBinding binding;
   public static final int VIEW_TYPE;

   static {
      VIEW_TYPE = 8;
   }

   /**
    * The item view is the binding's root, so itemView and the binding describe the same layout.
    */
   public RecentPhotoViewHolder(RecentPhotoItemBinding recentPhotoItemBinding) {
      super(recentPhotoItemBinding.getRoot());
      Intrinsics.checkNotNullParameter(recentPhotoItemBinding, "recentPhotoItemBinding");
      this.binding = recentPhotoItemBinding;
   }

   /**
    * The item must be non-null, while the listener is passed on as is, even when it is null.
    */
   public final void bind(CarouselItemModel item, PhotoSelectionListener photoSelectionListener) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.binding.setItem(item);
      this.binding.setViewModel(photoSelectionListener);
   }

   public static final class Companion {
      public final RecentPhotoViewHolder create(Context context, ViewGroup parent) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(parent, "parent");
         // attachToParent is false because RecyclerView attaches item views on its own.
         RecentPhotoItemBinding itemCategoryBinding = RecentPhotoItemBinding.inflate(LayoutInflater.from(context), parent, false);
         Intrinsics.checkNotNullExpressionValue(itemCategoryBinding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
         return new RecentPhotoViewHolder(itemCategoryBinding);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
