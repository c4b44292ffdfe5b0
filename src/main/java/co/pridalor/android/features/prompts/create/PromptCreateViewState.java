/*
 * Holds the state of prompt creation at one moment: whether a submit is running, the current
 * PromptCreateData draft, two lists of response types and an optional UiError. It is an immutable
 * value, and equals and hashCode cover all five fields, so two states with the same contents
 * compare equal. EMPTY is the starting state, built once in the static block from
 * PromptCreateData's shared empty draft and an empty list of available types. Java class
 * initialisation makes PromptCreateData's EMPTY ready before it is read here.
 */
package co.pridalor.android.features.prompts.create;

import com.pridalor.core.model.ResponseType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.repository.UiError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromptCreateViewState {
   public static final PromptCreateViewState.Companion COMPANION = new PromptCreateViewState.Companion(null);
   private final boolean submitting;
   private final PromptCreateData data;
   private final List<ResponseType> availableTypes;
   private final List<ResponseType> allowedTypes;
   /**
    * Nullable; null contributes 0 to hashCode and prints as null.
    */
   private final UiError error;
   private static final PromptCreateViewState EMPTY;

   /**
    * Returns the one shared initial state; its draft is PromptCreateData's EMPTY, which isValid
    * rejects because the title is blank.
    */
   public static final PromptCreateViewState getEmpty() {
      return EMPTY;
   }

   public final boolean isSubmitting() {
      return this.submitting;
   }

   public final PromptCreateData getData() {
      return this.data;
   }

   public final List<ResponseType> getAvailableTypes() {
      return this.availableTypes;
   }

   public final List<ResponseType> getAllowedTypes() {
      return this.allowedTypes;
   }

   public final UiError getError() {
      return this.error;
   }

   /**
    * error may be null, and the other reference fields are checked; both lists are stored as
    * passed, without a copy.
    */
   public PromptCreateViewState(boolean submitting, PromptCreateData data, List<? extends ResponseType> availableTypes, List<? extends ResponseType> allowedTypes, UiError error) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(availableTypes, "availableTypes");
      Intrinsics.checkNotNullParameter(allowedTypes, "allowedTypes");
      this.submitting = submitting;
      this.data = data;
      this.availableTypes = (List<ResponseType>) availableTypes;
      this.allowedTypes = (List<ResponseType>) allowedTypes;
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PromptCreateViewState)) {
         return false;
      }
      PromptCreateViewState that = (PromptCreateViewState) other;
      // Compares the primitive flag first, then each reference with Intrinsics.areEqual, which
      // also accepts two null errors as equal.
      if (this.submitting != that.submitting) {
         return false;
      }
      if (!Intrinsics.areEqual(this.data, that.data)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.availableTypes, that.availableTypes)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.allowedTypes, that.allowedTypes)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.error, that.error)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Starts from the flag as 1 or 0 and mixes in each field with 31; a null error adds 0.
      int result = this.submitting ? 1 : 0;
      result = result * 31 + this.data.hashCode();
      result = result * 31 + this.availableTypes.hashCode();
      result = result * 31 + this.allowedTypes.hashCode();
      result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
      return result;
   }

   @Override
   public String toString() {
      return "PromptCreateViewState(submitting=" + this.submitting + ", data=" + this.data + ", availableTypes=" + this.availableTypes + ", allowedTypes="
            + this.allowedTypes + ", error=" + this.error + ")";
   }

   static {
      // Initial state: not submitting, the default draft, no error, and every response type allowed.
      EMPTY = new PromptCreateViewState(false, PromptCreateData.COMPANION.getEmpty(), CollectionsKt.emptyList(), ResponseType.Companion.all(), null);
   }

   public static final class Companion {
      /**
       * Forwards to the static getEmpty, giving Kotlin-style access as COMPANION.getEmpty().
       */
      public final PromptCreateViewState getEmpty() {
         return PromptCreateViewState.getEmpty();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
