/*
 * Reports whether any hashtag in the collection has the given name, scanning in order and stopping
 * at the first match. Null-tolerant equality lets a null name match a hashtag whose name is null.
 * An empty collection gives false.
 */
package hashtag;

import com.pridalor.core.model.hashtag.IRLHashtag;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HashtagCollectionsKt {
    public static final boolean containsHashtagName(@NotNull Collection<IRLHashtag> collection, String name) {
        Iterable<IRLHashtag> iterable = collection;
        // Only a shortcut: an empty collection gives false with or without this check.
        if (!collection.isEmpty()) {
            Iterator<IRLHashtag> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().getName(), name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
