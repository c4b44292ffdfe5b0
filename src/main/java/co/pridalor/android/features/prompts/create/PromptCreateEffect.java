/*
 * Defines PromptCreateEffect, whose only subclass here, Dismissed, carries no data and is shared
 * as one INSTANCE; the marker constructor lets subclasses reach the private one.
 */
package co.pridalor.android.features.prompts.create;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PromptCreateEffect {
   private PromptCreateEffect() {
   }

   public PromptCreateEffect(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Dismissed extends PromptCreateEffect {
      public static final PromptCreateEffect.Dismissed INSTANCE = new PromptCreateEffect.Dismissed();

      private Dismissed() {
         super(null);
      }
   }
}
