/*
 * Immutable view state for a chat group's metadata screen: a list of metadata items, an optional
 * background drawable, an optional image URL and a members count that is already text. Value
 * equality over all four fields lets a newly built state be checked against the previous one.
 */
package app.chat2;

import android.graphics.drawable.Drawable;

import app.ui.items.ChatMetaDataItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatGroupMetaDataViewState {
  private final Drawable groupInfoBackground;
  private final String imageUrl;
  private final List<ChatMetaDataItem> metadata;
  private final String membersCount;

  /**
   * Only metadata and membersCount are checked for null. A null drawable or image URL is allowed
   * and counts as 0 in hashCode.
   */
  public ChatGroupMetaDataViewState(List<ChatMetaDataItem> list, Drawable drawable, String imageUrl, String membersCount) {
    Intrinsics.checkNotNullParameter(list, "metadata");
    Intrinsics.checkNotNullParameter(membersCount, "membersCount");
    this.metadata = list;
    this.groupInfoBackground = drawable;
    this.imageUrl = imageUrl;
    this.membersCount = membersCount;
  }

  public final Drawable getGroupInfoBackground() {
    return this.groupInfoBackground;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  public final String getMembersCount() {
    return this.membersCount;
  }

  public final List<ChatMetaDataItem> getMetadata() {
    return this.metadata;
  }

  /**
   * Fields are compared null-safely and the check stops at the first mismatch. The list is
   * compared with its own equals, so two lists holding equal items in the same order match.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ChatGroupMetaDataViewState)) {
      return false;
    }
    ChatGroupMetaDataViewState chatGroupMetaDataViewState = (ChatGroupMetaDataViewState) obj;
    if (!Intrinsics.areEqual(this.metadata, chatGroupMetaDataViewState.metadata)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.groupInfoBackground, chatGroupMetaDataViewState.groupInfoBackground)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageUrl, chatGroupMetaDataViewState.imageUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.membersCount, chatGroupMetaDataViewState.membersCount)) {
      return false;
    }
    return true;
  }

  /**
   * Folds metadata, background, imageUrl and membersCount in that order with a multiplier of 31. A
   * null field adds 0, which keeps the result consistent with equals.
   */
  public int hashCode() {
    int hashCode = this.metadata.hashCode() * 31;
    Drawable drawable = this.groupInfoBackground;
    int i = 0;
    int partialHash = (hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31;
    String str = this.imageUrl;
    if (str != null) {
      i = str.hashCode();
    }
    return ((partialHash + i) * 31) + this.membersCount.hashCode();
  }

  public String toString() {
    List<ChatMetaDataItem> list = this.metadata;
    Drawable drawable = this.groupInfoBackground;
    String imageUrl = this.imageUrl;
    String membersCount = this.membersCount;
    return "ChatGroupMetaDataViewState(metadata=" + list + ", groupInfoBackground=" + drawable + ", imageUrl=" + imageUrl + ", membersCount=" + membersCount + ")";
  }
}
