package app.metadata;

public final class SuspendMarker {

  /**
   * Built once at class load from "kotlin.suspend" and shared by every reader of this field.
   */
  public static final e60.b_2 suspendFqName;

  static {
    suspendFqName = new e60.b_2("kotlin.suspend");
  }

}
