/*
 * Tests whether a set holds at least one of several candidate values, stopping at the first
 * candidate it finds.
 */
package app.chat;

import java.util.Set;

public final class SetUtilsKt {
    public static final <E> boolean containsAny(Set<? extends E> $this$containsAny, E... element) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$containsAny, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        int index = 0;

        for (int length = element.length; index < length; ++index) {
            E item = element[index];
            // Returns on the first hit; an empty argument list skips the loop and yields false.
            if ($this$containsAny.contains(item)) {
                return true;
            }
        }

        return false;
    }
}
