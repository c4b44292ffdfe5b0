/*
 * Holds one shared FqName for "kotlin.suspend", built once at class initialization.
 */
package app.metadata;

public final class SuspendMarker {

  public static final kotlin.reflect.jvm.internal.impl.name.FqName suspendFqName;

  static {
    suspendFqName = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.suspend");
  }

}
