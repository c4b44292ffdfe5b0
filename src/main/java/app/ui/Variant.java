/*
 * Base for variants that each carry a fixed int code. The constructor that takes a code alone is
 * private, so subclasses call the public one with the marker. Compact is a singleton subclass with
 * code 2.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Variant {
   private final int code;

   private Variant(int code) {
      this.code = code;
   }

   // Constructor used by the subclasses
   public Variant(int code, DefaultConstructorMarker marker) {
      this(code);
   }

   public final int getCode() {
      return this.code;
   }

   public static final class Compact extends Variant {
      public static final Compact INSTANCE = new Compact();

      private Compact() {
         super(2, null);
      }
   }
}
