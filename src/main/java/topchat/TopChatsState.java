/*
 * Immutable value holding two flags for the top chats screen: whether it is empty and whether a
 * progress bar shows. It has value-based equals, hashCode and toString.
 */
package topchat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopChatsState {
  private final boolean isEmpty;
  private final boolean isProgressBarVisible;

  public TopChatsState() {
    // Mask 3 sets bits 1 and 2, so both arguments are replaced and the state is (false, false).
    this(false, false, 3, null);
  }

  public TopChatsState(boolean isEmpty, boolean isProgressBarVisible) {
    this.isEmpty = isEmpty;
    this.isProgressBarVisible = isProgressBarVisible;
  }

  // Default-arguments constructor: each set bit in mask replaces the matching argument with false.
  public TopChatsState(boolean isEmpty, boolean isProgressBarVisible, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // For example, mask 2 with (true, true) keeps isEmpty true and forces isProgressBarVisible to
    // false. The marker argument is never read.
    this((mask & 1) != 0 ? false : isEmpty, (mask & 2) != 0 ? false : isProgressBarVisible);
  }

  public final boolean isEmpty() {
    return this.isEmpty;
  }

  public final boolean isProgressBarVisible() {
    return this.isProgressBarVisible;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TopChatsState)) {
      return false;
    }
    TopChatsState state = (TopChatsState) other;
    if (this.isEmpty != state.isEmpty) {
      return false;
    }
    return this.isProgressBarVisible == state.isProgressBarVisible;
  }

  @Override
  public int hashCode() {
    int result = this.isEmpty ? 1 : 0;
    // Gives 0, 1, 31 and 32 for the four flag combinations, so unequal states never share a hash.
    return result * 31 + (this.isProgressBarVisible ? 1 : 0);
  }

  @Override
  public String toString() {
    return "TopChatsState(isEmpty=" + this.isEmpty + ", isProgressBarVisible=" + this.isProgressBarVisible + ")";
  }
}
