package composables;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ComposableBuffer {
   private final int capacity;
   private final List<Pair<Object, Function2<Composer, Integer, Unit>>>[] buckets;
   private int writeIndex;

   /**
    * capacity must be positive: zero makes add2 divide by zero, and a negative value fails the
    * array creation.
    */
   public ComposableBuffer(int capacity) {
      this.capacity = capacity;
      List[] lists = new List[capacity];
      int count = capacity;

      for(int i = 0; i < count; ++i) {
         lists[i] = (List)(new ArrayList());
      }

      this.buckets = lists;
   }

   // Passes a null key when bit 1 of mask is set.
   public static void add2$default(ComposableBuffer buffer, Object key, Function2 content, int mask, Object marker) {
      if ((mask & 1) != 0) {
         key = null;
      }

      buffer.add2(key, content);
   }

   public final void add2(Object key, Function2<? super Composer, ? super Integer, Unit> content) {
      Intrinsics.checkNotNullParameter((Object)content, "content");
      // Round-robin placement: with capacity 3 the fifth add (writeIndex 4) lands in bucket 1.
      // After Integer.MAX_VALUE adds the index turns negative and the array access throws.
      int bucket = this.writeIndex % this.capacity;
      ((Collection)this.buckets[bucket]).add(TuplesKt.to(key, content));
      ++this.writeIndex;
   }

   /**
    * Returns the live array, so callers see later adds and can change the buckets.
    */
   public final List<Pair<Object, Function2<Composer, Integer, Unit>>>[] getBuckets() {
      return this.buckets;
   }
}
