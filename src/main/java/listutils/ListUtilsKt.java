/*
 * Returns a new list with every non-null string first and every null after them, keeping the
 * original order within each group. It splits the input in one pass and then joins the two parts.
 */
package listutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ListUtilsKt {
   public static final List<String> moveNullsToEnd(List<String> list) {
      Intrinsics.checkNotNullParameter((Object)list, "<this>");
      Iterable items = (Iterable)list;
      ArrayList nullItems = new ArrayList();
      ArrayList nonNullItems = new ArrayList();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         String it = (String)element;
         boolean isNull;
         if (it == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         if (isNull) {
            nullItems.add(element);
         } else {
            nonNullItems.add(element);
         }
      }

      Pair partition = new Pair(nullItems, nonNullItems);
      List nulls = (List)partition.component1();
      // Example: [a, null, b, null] splits into [a, b] and [null, null] and returns [a, b, null,
      // null]; an empty input returns an empty list.
      return CollectionsKt.plus((Collection)((List)partition.component2()), (Iterable)nulls);
   }
}
