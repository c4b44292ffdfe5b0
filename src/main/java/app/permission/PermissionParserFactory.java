/*
 * Dagger factory that hands out a new PermissionParser, which has no fields, on each get(). The
 * factory itself is one shared instance held in a nested class that the JVM initializes on first
 * use.
 */
package app.permission;

import dagger.internal.Factory;

public final class PermissionParserFactory implements Factory<PermissionParser> {
  @Override
  public PermissionParser get() {
    return newInstance();
  }

  public static PermissionParserFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static PermissionParser newInstance() {
    return new PermissionParser();
  }

  private static final class InstanceHolder {
    private static final PermissionParserFactory INSTANCE = new PermissionParserFactory();

    static PermissionParserFactory getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
