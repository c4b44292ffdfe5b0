package app.chat;

import app.social.DataItem;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ListUtilsKt {
    public static final <T, E> List<E> queryIfNotEmpty(final List<? extends T> $this$queryIfNotEmpty, kotlin.jvm.functions.Function1<? super List<? extends T>, ? extends List<? extends E>> query) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$queryIfNotEmpty, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
        // query is never invoked for an empty list.
        return !((Collection<? extends T>) $this$queryIfNotEmpty).isEmpty() ? (List<E>) query.invoke($this$queryIfNotEmpty) : CollectionsKt.emptyList();
    }

    // Returns the suspension marker when the block suspends.
    public static final <T> Object runIfNotEmpty(List<? extends T> list, kotlin.jvm.functions.Function2<? super List<? extends T>, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // block is not invoked for an empty list, and its own result is dropped.
        return !list.isEmpty() ? block.invoke(list, continuation) == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE : kotlin.Unit.INSTANCE;
    }

    public static final boolean allItemsEqual(final List<? extends DataItem> $this$allItemsEqual, List<? extends DataItem> others) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$allItemsEqual, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(others, "others");
        // Lists of different sizes are never equal. Items are matched pairwise by index with
        // isSameAs, so order matters.
        if ($this$allItemsEqual.size() == others.size()) {
            boolean mismatch = false;
            int index = 0;

            for (Iterator iterator = $this$allItemsEqual.iterator(); iterator.hasNext(); ++index) {
                Object item = iterator.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                if (!((DataItem) others.get(index)).isSameAs((DataItem) item)) {
                    mismatch = true;
                    break;
                }
            }

            return !mismatch;
        } else {
            return false;
        }
    }

    public static final <T> List<T> takeUpTo(List<? extends T> $this$takeUpTo, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$takeUpTo, "<this>");
        // A non-empty result is a subList view, so later changes to the source list show through
        // it.
        return (List<T>) (!$this$takeUpTo.isEmpty() ? $this$takeUpTo.subList(0, kotlin.ranges.RangesKt.coerceAtMost(i, $this$takeUpTo.size())) : CollectionsKt.emptyList());
    }

    public static final <T> T getOrNull(List<? extends T> $this$getOrNull, int index) {
        Collection collection = (Collection) $this$getOrNull;
        // Returns null for a null or empty list and for any index outside 0 until size.
        return (collection == null || collection.isEmpty()) || index < 0 || index >= $this$getOrNull.size() ? null : $this$getOrNull.get(index);
    }

    public static final <T> boolean isSameContent(List<? extends T> list, List<? extends T> list2) {
        if (list == null && list2 == null) {
            return true;
        } else {
            // Equal size plus containsAll ignores order and repeat counts, so [a, a, b] matches
            // [a, b, b]. Both null gives true; one null gives false.
            return list != null && list2 != null && list.size() == list2.size() ? list.containsAll(list2) : false;
        }
    }

    public static final <T> boolean isSameSetContent(Set<? extends T> set, Set<? extends T> set2) {
        if (set == null && set2 == null) {
            return true;
        } else {
            // For sets, equal size plus containsAll means both hold the same elements.
            return set != null && set2 != null && set.size() == set2.size() ? set.containsAll(set2) : false;
        }
    }
}
