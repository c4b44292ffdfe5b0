/*
 * A filter over list items that passes groups and invites through the parent's check, accepts a
 * friend only when a matching entry is found among the filter's items, and rejects everything
 * else.
 */
package app.chat.model;

import app.filter.ItemFilter;
import app.social.DataItem;
import app.ui.items.InviteItem;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ShareableItemFilter extends ItemFilter<DataItem> {
   public boolean accept(@NotNull DataItem item) {
      boolean accepted;
      if(item instanceof GroupItem) {
         accepted = super.accept(item);
      } else if(item instanceof FriendItem) {
         Iterator iterator = ((Iterable)this.getItems()).iterator();

         // A friend passes only when the filter's items already hold a match for it.
         Object match = null;
         while(iterator.hasNext()) {
            Object next = iterator.next();
            DataItem candidate = (DataItem)next;
            // A FriendItem candidate matches when it has the same content as the item, and a
            // GroupItem candidate matches when it reports being related to the item; the first
            // match ends the scan.
            if(candidate instanceof FriendItem ? item.hasSameContent(candidate) : candidate instanceof GroupItem && ((GroupItem) candidate).isRelatedTo(item)) {
               match = next;
               break;
            }
         }

         accepted = match != null;
      } else if(item instanceof InviteItem) {
         accepted = super.accept(item);
      } else {
         accepted = false;
      }

      return accepted;
   }

   public ShareableItemFilter() {
      super(null, 1, null);
   }
}
