/*
 * A single shared DataChanged event of type REFRESH; it does not override equals, so it compares
 * by identity with INSTANCE.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import org.jetbrains.annotations.NotNull;

public final class DataRefresh extends DataChanged {
   @NotNull
   public static final DataRefresh INSTANCE = new DataRefresh();

   private DataRefresh() {
      super(DataChangedType.REFRESH, null);
   }
}
