/*
 * A change event that names one chat by its primary key together with the kind of change; two
 * events are equal when both the key and the type match.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatChanged extends ChatDataChanged {
  /**
   * Kept here as well as in the superclass, and getType returns this copy; the constructor sets
   * both to the same value.
   */
  @NotNull
  private final DataChangedType type;

  @NotNull
  public final String getPrimaryKey() {
    return this.primaryKey;
  }

  @NotNull
  private final String primaryKey;

  @NotNull
  public DataChangedType getType() {
    return this.type;
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ChatChanged)) {
      return false;
    } else {
      ChatChanged changed = (ChatChanged) other;
      if (!Intrinsics.areEqual(this.primaryKey, changed.primaryKey)) {
        return false;
      } else {
        return this.type == changed.type;
      }
    }
  }

  public int hashCode() {
    // With a key hash h and a type hash t the result is 31*h + t; enum hashes are identity-based,
    // so the value can differ between process runs.
    return this.primaryKey.hashCode() * 31 + this.type.hashCode();
  }

  @NotNull
  public String toString() {
    return "ChatChanged(primaryKey=" + this.primaryKey + ", type=" + this.type + ")";
  }

  public ChatChanged(@NotNull String primaryKey, @NotNull DataChangedType type) {
    super(type, null);
    this.primaryKey = primaryKey;
    this.type = type;
  }
}
