package app.chat.model;

import app.social.DataItem;
import app.ui.items.InviteItem;
import app.ui.items.OrganizationItem;
import app.ui.items.SuggestedDataItem;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ItemConverter {
   @NotNull
   public static final ItemConverter INSTANCE = new ItemConverter();

   @NotNull
   public final DataItem withChecked(@NotNull DataItem item, boolean checked) {
      if(item instanceof FriendItem) {
         // Only the checked flag is supplied explicitly. The remaining fields follow the trailing
         // mask argument.
         item = FriendItem.copyOf((FriendItem)item, null, checked, false, false, false, null, null, 0, 253, null);
      } else if(item instanceof GroupItem) {
         item = GroupItem.copyOf((GroupItem)item, 0L, null, null, null, null, null, null, false, false, checked, false, null, false, 0L, null, null, null, null, false, false, false, 0, 0, 0, null, false, null, false, null, false, false, false, false, false, false, null, null, null, 0, 0, false, 0, null, null, -513, 4095, null);
      } else if(item instanceof OrganizationItem) {
         item = OrganizationItem.copyOf((OrganizationItem)item, null, null, checked, null, 11, null);
      } else if(item instanceof InviteItem) {
         item = InviteItem.copyWith((InviteItem)item, 0L, null, null, 0, null, null, null, null, null, checked, false, null, 0, null, false, false, 65023, null);
      }

      return item;
   }

   @NotNull
   public final List<DataItem> toSuggestedItems(@NotNull List<String> suggested) {
      Iterable<String> iterable = suggested;
      // Presizes to the list size. The fallback of 10 applies only to non-collection iterables.
      ArrayList<DataItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (String name : iterable) {
         items.add(new SuggestedDataItem(name));
      }

      return items;
   }

   private ItemConverter() {
   }
}
