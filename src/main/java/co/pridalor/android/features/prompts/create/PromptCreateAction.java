/*
 * Models the actions of prompt creation as subclasses of one abstract type with no state of its
 * own. Submit wraps a PromptCreateData, and Load carries channel and template ids, a title, the
 * chosen response types, a recurring flag and a list of allowed types. Both are immutable value
 * holders whose equals, hashCode and toString cover every field, so two actions with equal
 * contents compare equal. Subclasses pass null to the marker constructor to reach the private one.
 */
package co.pridalor.android.features.prompts.create;

import com.pridalor.core.model.ResponseType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PromptCreateAction {
   private PromptCreateAction() {
   }

   /**
    * The marker argument is ignored; it only gives subclasses a public path to the private
    * constructor.
    */
   public PromptCreateAction(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Submit extends PromptCreateAction {
      private final PromptCreateData data;

      public final PromptCreateData getData() {
         return this.data;
      }

      public Submit(PromptCreateData data) {
         super(null);
         // Rejects null data at construction, so getData, hashCode and toString never meet null.
         Intrinsics.checkNotNullParameter(data, "data");
         this.data = data;
      }

      @Override
      public String toString() {
         return "Submit(data=" + this.data + ")";
      }

      @Override
      public int hashCode() {
         // Hashes only data, matching equals, which compares only data.
         return this.data.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         // The same object returns true at once; otherwise it must be a Submit holding equal data.
         if (this != other) {
            if (other instanceof PromptCreateAction.Submit) {
               PromptCreateAction.Submit that = (PromptCreateAction.Submit)other;
               if (Intrinsics.areEqual(this.data, that.data)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   public static final class Load extends PromptCreateAction {
      private final String channelId;
      private final String templateId;
      private final String title;
      private final List<ResponseType> types;
      private final boolean recurring;
      private final List<ResponseType> allowedTypes;

      public final String getChannelId() {
         return this.channelId;
      }

      public final String getTemplateId() {
         return this.templateId;
      }

      public final String getTitle() {
         return this.title;
      }

      public final List<ResponseType> getTypes() {
         return this.types;
      }

      public final boolean getRecurring() {
         return this.recurring;
      }

      public final List<ResponseType> getAllowedTypes() {
         return this.allowedTypes;
      }

      /**
       * channelId and templateId may be null, while title and both lists are checked; the lists
       * are stored as passed, not copied, so later changes to the caller's lists show up here and
       * change hashCode.
       */
      public Load(String channelId, String templateId, String title, List<? extends ResponseType> types, boolean recurring, List<? extends ResponseType> allowedTypes) {
         super(null);
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(types, "types");
         Intrinsics.checkNotNullParameter(allowedTypes, "allowedTypes");
         this.channelId = channelId;
         this.templateId = templateId;
         this.title = title;
         this.types = (List<ResponseType>) types;
         this.recurring = recurring;
         this.allowedTypes = (List<ResponseType>) allowedTypes;
      }

      @Override
      public String toString() {
         return "Load(channelId=" + this.channelId + ", templateId=" + this.templateId + ", title=" + this.title + ", types=" + this.types + ", recurring=" + this.recurring + ", allowedTypes=" + this.allowedTypes + ")";
      }

      @Override
      public int hashCode() {
         // A null id contributes 0, e.g. null channelId and templateId leave result at 0 before
         // the title is mixed in.
         int result = this.channelId != null ? this.channelId.hashCode() : 0;
         result = result * 31 + (this.templateId != null ? this.templateId.hashCode() : 0);
         result = result * 31 + this.title.hashCode();
         result = result * 31 + this.types.hashCode();
         result = result * 31 + (this.recurring ? 1 : 0);
         result = result * 31 + this.allowedTypes.hashCode();
         return result;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PromptCreateAction.Load) {
               PromptCreateAction.Load that = (PromptCreateAction.Load)other;
               // Intrinsics.areEqual treats two nulls as equal, so two Loads with null ids and
               // otherwise equal fields match.
               if (Intrinsics.areEqual(this.channelId, that.channelId) && Intrinsics.areEqual(this.templateId, that.templateId) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.types, that.types) && this.recurring == that.recurring && Intrinsics.areEqual(this.allowedTypes, that.allowedTypes)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }
}
