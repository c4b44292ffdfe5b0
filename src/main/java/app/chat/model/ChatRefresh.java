/*
 * A single shared ChatDataChanged event of type REFRESH; it does not override equals, so
 * comparison is by identity with INSTANCE.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import org.jetbrains.annotations.NotNull;

public final class ChatRefresh extends ChatDataChanged {
   @NotNull
   public static final ChatRefresh INSTANCE = new ChatRefresh();

   private ChatRefresh() {
      super(DataChangedType.REFRESH, null);
   }
}
