/*
 * Static logging front end that forwards each message to every tree in the forest array through a
 * private proxy tree. The forest field is volatile and each loop reads it once, so a call iterates
 * over a single array. When the forest is empty, which is its starting state, logging calls do
 * nothing.
 */
package logging;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
  public abstract static class Tree {
    /**
     * Gives each thread its own tag slot, so a tag set on one thread does not affect logging on
     * another.
     */
    final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public abstract void info(String message, Object... args);

    public abstract void debug(String message, Object... args);
  }

  private static final Tree[] EMPTY_TREES = new Tree[0];

  private static final List<Tree> trees = new ArrayList<>();

  /**
   * Starts as an empty array, so messages logged before any tree is installed are dropped.
   */
  static volatile Tree[] forest = EMPTY_TREES;

  // Forwards every call to each tree currently in the forest.
  private static final Tree proxy =
      new Tree() {

        @Override
        public void debug(String message, Object... args) {
          for (Tree tree : forest) {
            tree.debug(message, args);
          }
        }

        @Override
        public void info(String message, Object... args) {
          for (Tree tree : forest) {
            tree.info(message, args);
          }
        }
      };

  public static void debug(String message, Object... args) {
    proxy.debug(message, args);
  }

  public static void info(String message, Object... args) {
    proxy.info(message, args);
  }
}
