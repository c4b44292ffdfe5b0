package util.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Declares no methods of its own and holds only the nested Consumers helper.
 */
public interface Consumer<T> {

   public static final class Consumers {
      public static <T> void accept(@NotNull Consumer<T> consumer){}
   }
}
