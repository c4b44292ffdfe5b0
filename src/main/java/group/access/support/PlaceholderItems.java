/*
 * Appends a loading, empty or load-more placeholder to a list of data items according to three
 * flags, and returns that same list.
 */
package group.access.support;

import app.android.util.ContactsListHelper;

import app.social.DataItem;

import app.ui.items.EmptyPlaceholderItem;
import app.ui.items.LoadMorePlaceholder;

import co.pridalor.android.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderItems {
   public static final ArrayList<DataItem> addPlaceholders(ArrayList<DataItem> list, boolean isLoading, boolean isEmpty, boolean isEndReached) {
      // The list must be non-null. It is changed in place and also returned, so calls can be
      // chained.
      Intrinsics.checkNotNullParameter(list, "<this>");
      // When isEmpty is false, isLoading is ignored and only isEndReached can add a row. Example:
      // (false, false, true) appends one load-more item; (true, false, false) appends nothing.
      if (isLoading && isEmpty) {
         ContactsListHelper.addPlaceholderRows$default(list, R.layout.placeholder_people_item, 0, 0, 6, null);
      } else if (!isLoading && isEmpty) {
         list.add(new EmptyPlaceholderItem(R.layout.request_pending_members_empty));
      } else if (isEndReached) {
         list.add(LoadMorePlaceholder.factory.create(R.layout.placeholder_people_item));
      }

      return list;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public static ArrayList addPlaceholders$default(ArrayList list, boolean isLoading, boolean isEmpty, boolean isEndReached, int mask, Object handler) {
      return addPlaceholders(list, (mask & 1) != 0 ? true : isLoading, (mask & 2) != 0 ? true : isEmpty, (mask & 4) != 0 ? false : isEndReached);
   }
}
