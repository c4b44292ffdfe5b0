/*
 * Extends a Kotlin Pair into a Triple by keeping its first and second values and adding the given
 * third value.
 */
package app.chat;

import kotlin.Pair;
import kotlin.Triple;

public final class PairUtilsKt {
    public static final <A, B, C> Triple<A, B, C> toTriple(Pair<? extends A, ? extends B> $this$toTriple, C third) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$toTriple, "<this>");
        return new Triple<>($this$toTriple.getFirst(), $this$toTriple.getSecond(), third);
    }
}
