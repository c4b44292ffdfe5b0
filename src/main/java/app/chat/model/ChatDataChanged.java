/*
 * Abstract base for the chat change events that holds the change type; subclasses reach the
 * private constructor through the public one by passing null as the marker argument.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class ChatDataChanged {
   @NotNull
   private final DataChangedType type;

   @NotNull
   public DataChangedType getType() {
      return this.type;
   }

   private ChatDataChanged(DataChangedType type) {
      this.type = type;
   }

   public ChatDataChanged(DataChangedType type, DefaultConstructorMarker $constructor_marker) {
      this(type);
   }
}
