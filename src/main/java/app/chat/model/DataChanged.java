/*
 * Abstract base for the snapshot-driven change events that holds the change type; subclasses pass
 * null as the marker argument of the public constructor to reach the private one.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class DataChanged {
   @NotNull
   private final DataChangedType type;

   @NotNull
   public DataChangedType getType() {
      return this.type;
   }

   private DataChanged(DataChangedType type) {
      this.type = type;
   }

   public DataChanged(DataChangedType type, DefaultConstructorMarker $constructor_marker) {
      this(type);
   }
}
