/*
 * Immutable value holder for a chat event's display data: a list of metadata items, an optional
 * background drawable, an optional image URL, a title, an owner flag and a start-date string. The
 * constructor rejects null for the list, the title and the start date, while the background and
 * the URL may be null. equals, hashCode and toString all cover the same six fields, so two states
 * built from equal inputs compare equal and hash alike.
 */
package chatevent;

import android.graphics.drawable.Drawable;

import app.ui.items.ChatMetaDataItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatEventMetaDataViewState {
   private final Drawable eventInfoBackground;
   private final String eventStartDate;
   private final String imageUrl;
   private final boolean isOwner;
   private final List<ChatMetaDataItem> metadata;
   private final String title;

   /**
    * Throws on a null metadata, title or eventStartDate through the Kotlin null checks. The list
    * reference is stored as given, so a caller that later changes that list changes what
    * getMetadata returns and what equals and hashCode see.
    */
   public ChatEventMetaDataViewState(List<ChatMetaDataItem> metadata, Drawable eventInfoBackground, String imageUrl, String title, boolean isOwner, String eventStartDate) {
      Intrinsics.checkNotNullParameter(metadata, "metadata");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(eventStartDate, "eventStartDate");
      this.metadata = metadata;
      this.eventInfoBackground = eventInfoBackground;
      this.imageUrl = imageUrl;
      this.title = title;
      this.isOwner = isOwner;
      this.eventStartDate = eventStartDate;
   }

   public final Drawable getEventInfoBackground() {
      return this.eventInfoBackground;
   }

   public final String getEventStartDate() {
      return this.eventStartDate;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final List<ChatMetaDataItem> getMetadata() {
      return this.metadata;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Compares field by field and stops at the first difference. Intrinsics.areEqual treats two
    * nulls as equal, so two states that both lack a background or an image URL still match, and
    * the Drawable is compared through its own equals.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatEventMetaDataViewState)) {
         return false;
      } else {
         ChatEventMetaDataViewState state = (ChatEventMetaDataViewState)other;
         if (!Intrinsics.areEqual(this.metadata, state.metadata)) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventInfoBackground, state.eventInfoBackground)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, state.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, state.title)) {
            return false;
         } else if (this.isOwner != state.isOwner) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventStartDate, state.eventStartDate)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final boolean isOwner() {
      return this.isOwner;
   }

   /**
    * Folds the fields in declaration order as ((((m*31+b)*31+u)*31+t)*31+o)*31+s, where a null
    * background or URL counts as 0 and isOwner counts as 1 or 0. Int overflow wraps silently. Any
    * field added to equals must be added here too, or equal states could hash differently.
    */
   @Override
   public int hashCode() {
      int result = this.metadata.hashCode();
      Drawable background = this.eventInfoBackground;
      int imageUrlHash = 0;
      int backgroundHash;
      if (background == null) {
         backgroundHash = 0;
      } else {
         backgroundHash = background.hashCode();
      }

      result = (result * 31 + backgroundHash) * 31;
      String url = this.imageUrl;
      if (url != null) {
         imageUrlHash = url.hashCode();
      }

      result = ((result + imageUrlHash) * 31 + this.title.hashCode()) * 31;
      int ownerHash = this.isOwner ? 1 : 0;

      return (result + ownerHash) * 31 + this.eventStartDate.hashCode();
   }

   /**
    * Prints the fields in the same order as the constructor; a null background or URL prints as
    * "null".
    */
   @Override
   public String toString() {
      List metadataList = this.metadata;
      Drawable background = this.eventInfoBackground;
      String url = this.imageUrl;
      String titleText = this.title;
      boolean owner = this.isOwner;
      String startDate = this.eventStartDate;
      StringBuilder builder = new StringBuilder("ChatEventMetaDataViewState(metadata=");
      builder.append(metadataList);
      builder.append(", eventInfoBackground=");
      builder.append(background);
      builder.append(", imageUrl=");
      builder.append(url);
      builder.append(", title=");
      builder.append(titleText);
      builder.append(", isOwner=");
      builder.append(owner);
      builder.append(", eventStartDate=");
      builder.append(startDate);
      builder.append(")");
      return builder.toString();
   }
}
