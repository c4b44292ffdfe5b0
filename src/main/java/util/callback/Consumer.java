package util.callback;

import org.jetbrains.annotations.NotNull;

/**
 * A view that shows the state it is given; holds the nested Consumers helper too.
 */
public interface Consumer<T> {

   void render(T state);

   public static final class Consumers {
      public static <T> void accept(@NotNull Consumer<T> consumer){}
   }
}
