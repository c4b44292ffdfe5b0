/*
 * Merges two collections, keeping insertion order and dropping duplicates, and mutates or returns
 * an input where it can.
 */
package collections.util;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionUtils {
    public static final <T> Collection<T> union(Collection<? extends T> target, Collection<? extends T> collection) {
        LinkedHashSet hSet;
        Intrinsics.checkParameterIsNotNull(collection, "collection");
        // An empty collection returns target unchanged, even when target is null.
        if (collection.isEmpty()) {
            return (Collection<T>) target;
        }
        if (target == null) {
            return (Collection<T>) collection;
        }
        // A LinkedHashSet target is modified in place, so the caller's own set changes too.
        if (target instanceof LinkedHashSet) {
            ((LinkedHashSet) target).addAll(collection);
            return (Collection<T>) target;
        }
        // Example: target list [a, b, a] and collection [b, c] give a new set [a, b, c].
        hSet = new LinkedHashSet(target);
        hSet.addAll(collection);
        return hSet;
    }
}
