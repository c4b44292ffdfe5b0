/*
 * Holds a draft prompt, namely a title, response types and a recurring flag, as an immutable value
 * that isValid can check and a Parcel can carry. writeToParcel writes the title, the type count,
 * each type and then the flag as 1 or 0. Creator.createFromParcel reads them back in the same
 * order, so changing one side without the other breaks restoring. A shared EMPTY draft with an
 * empty title and one Text type is built in the static block and reached through getEmpty or
 * COMPANION.getEmpty.
 */
package co.pridalor.android.features.prompts.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.ResponseType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromptCreateData implements Parcelable {
   public static final Companion COMPANION = new Companion(null);
   private final String title;
   private final List<ResponseType> types;
   private final boolean recurring;
   /**
    * Its title is empty and therefore blank, so isValid returns false for this shared default.
    */
   private static final PromptCreateData EMPTY;
   /**
    * Parcelable requires this static field named CREATOR; the static block sets it right after
    * EMPTY.
    */
   public static final android.os.Parcelable.Creator<PromptCreateData> CREATOR;

   /**
    * Valid needs the StringsKt.B check to fail, hasLengthBetween(title, 1, 90) to hold and at least one
    * type. An empty types list is always invalid.
    */
   public final boolean isValid() {
      boolean valid;
      // For example, a title of three spaces with [Text] fails on the blank check, and "Hi" with
      // an empty list fails on the types check.
      if (!StringsKt.isBlank(this.title) && StringKt.hasLengthBetween(this.title, 1, 90) && !this.types.isEmpty()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   public static final PromptCreateData getEmpty() {
      return EMPTY;
   }

   public final String getTitle() {
      return this.title;
   }

   public final List<ResponseType> getTypes() {
      return this.types;
   }

   public final boolean isRecurring() {
      return this.recurring;
   }

   public PromptCreateData(String title, List<? extends ResponseType> types, boolean recurring) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(types, "types");
      this.title = title;
      // The list is kept as passed, with no copy.
      this.types = (List<ResponseType>) types;
      this.recurring = recurring;
   }

   @Override
   public int describeContents() {
      // 0 means the parcel carries no special contents such as file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PromptCreateData)) {
         return false;
      }
      PromptCreateData that = (PromptCreateData) other;
      if (!Intrinsics.areEqual(this.title, that.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.types, that.types)) {
         return false;
      }
      return this.recurring == that.recurring;
   }

   @Override
   public int hashCode() {
      return (this.title.hashCode() * 31 + this.types.hashCode()) * 31 + (this.recurring ? 1 : 0);
   }

   @Override
   public String toString() {
      return "PromptCreateData(title=" + this.title + ", types=" + this.types + ", recurring=" + this.recurring + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.title);
      // The count goes first so the reader knows how many types follow.
      out.writeInt(this.types.size());
      for (ResponseType type : this.types) {
         // writeParcelable records each type's class, which readParcelable needs to rebuild it.
         out.writeParcelable(type, flags);
      }
      // The flag is written as an int because the reader treats any nonzero value as true.
      out.writeInt(this.recurring ? 1 : 0);
   }

   static {
      EMPTY = new PromptCreateData("", CollectionsKt.listOf(ResponseType.Text.instance), false);
      CREATOR = new Creator();
   }

   public static final class Creator implements android.os.Parcelable.Creator<PromptCreateData> {
      @Override
      public final PromptCreateData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads in writeToParcel's order: title, count, types, flag.
         String title = parcel.readString();
         int count = parcel.readInt();
         // Sized to count; a negative count would fail here in the ArrayList constructor.
         ArrayList types = new ArrayList(count);
         int index = 0;

         // Reads exactly count entries, e.g. count 2 runs the body twice and stops when index
         // reaches 2.
         while(index != count) {
            ++index;
            // Uses this class's loader to resolve the type classes written by writeParcelable.
            Parcelable type = parcel.readParcelable(PromptCreateData.class.getClassLoader());
            types.add(type);
         }

         boolean recurring;
         if (parcel.readInt() != 0) {
            recurring = true;
         } else {
            recurring = false;
         }

         // The constructor's null checks reject a null title read from the parcel.
         return new PromptCreateData(title, types, recurring);
      }

      @Override
      public final PromptCreateData[] newArray(int size) {
         return new PromptCreateData[size];
      }
   }

   public static final class Companion {
      /**
       * Forwards to the static getEmpty, so both routes return the same instance.
       */
      public final PromptCreateData getEmpty() {
         return PromptCreateData.getEmpty();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
