package co.pridalor.android.features.prompts.create;

import v40.f_2;

public abstract class PromptCreateEffect {
   private PromptCreateEffect() {
   }

   public PromptCreateEffect(f_2 marker) {
      this();
   }

   /**
    * Has no fields and a private constructor, so INSTANCE is its only value.
    */
   public static final class Dismissed extends PromptCreateEffect {
      public static final PromptCreateEffect.Dismissed INSTANCE = new PromptCreateEffect.Dismissed();

      private Dismissed() {
         super(null);
      }
   }
}
