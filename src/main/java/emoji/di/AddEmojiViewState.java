/*
 * Immutable view state holding every emoji reaction and the recently used ones. The full list must
 * be non-null, while the recent list may be null. A bit-mask constructor fills missing arguments
 * with empty lists, and the no-argument constructor uses it to start with both lists empty.
 */
package emoji.di;

import items.EmojiItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class AddEmojiViewState {
  private final List<EmojiItem> allEmojiReactions;

  private final List<EmojiItem> recentEmojiReactions;

  public AddEmojiViewState(List<EmojiItem> allEmojiReactions,
      List<EmojiItem> recentEmojiReactions) {
    Intrinsics.checkNotNullParameter(allEmojiReactions, "allEmojiReactions");
    this.allEmojiReactions = allEmojiReactions;
    this.recentEmojiReactions = recentEmojiReactions;
  }

  /**
   * Bit 1 replaces the full list with an empty list and bit 2 replaces the recent list; for
   * example, mask 2 keeps the given full list and empties the recent list, while mask 3 empties
   * both.
   */
  public AddEmojiViewState(List<EmojiItem> allEmojiReactions, List<EmojiItem> recentEmojiReactions,
      int DEFAULT_MASK, DefaultConstructorMarker $constructor_marker) {
    this((DEFAULT_MASK & 1) != 0 ? CollectionsKt.emptyList() : allEmojiReactions, (DEFAULT_MASK & 2) != 0 ? CollectionsKt.emptyList() : recentEmojiReactions);
  }

  public List<EmojiItem> getAllEmojiReactions() {
    return allEmojiReactions;
  }

  public List<EmojiItem> getRecentEmojiReactions() {
    return recentEmojiReactions;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AddEmojiViewState)) return false;
    AddEmojiViewState that = (AddEmojiViewState) other;
    if(!Intrinsics.areEqual(allEmojiReactions,that.allEmojiReactions)) return false;
    if(!Intrinsics.areEqual(recentEmojiReactions,that.recentEmojiReactions)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Calls hashCode on the full list without a null check, relying on the constructor's non-null
    // check for that list.
    int result = allEmojiReactions.hashCode() * 31;
    result = result + (recentEmojiReactions == null ? 0 : recentEmojiReactions.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return  "AddEmojiViewState(allEmojiReactions=" + allEmojiReactions + ", recentEmojiReactions=" + recentEmojiReactions + ")";
  }

  public AddEmojiViewState() {
    // Mask 3 swaps both nulls for empty lists, so the null check in the main constructor passes.
    this(null, null, 3, null);
  }

  public static final Companion Companion = new Companion();
  private static final  AddEmojiViewState EMPTY = new  AddEmojiViewState();

  static public final class Companion {
    private Companion() {
    }
  }
}
