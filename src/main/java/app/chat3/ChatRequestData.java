/*
 * Mostly immutable value for one outgoing chat message: text, an image, video or audio attachment,
 * or a prompt, with an optional reply key and media size. Callers build it through FACTORY. Each
 * create method passes a bit mask to the defaulting constructor, so only the arguments it lists
 * survive and the rest fall back to empty string, null, false or an empty list. The main
 * constructor then fills an empty message type from the media flags. getDisplayType reads the same
 * flags to choose display type 3 or 0. Equality and hashing cover every field except tag.
 */
package app.chat3;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.chat.message.IRLMessage;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;
import com.pridalor.core.model.items.ChatData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRequestData
{
  /**
   * Shared factory instance; the create and from methods live on it.
   */
  public static final Factory FACTORY = new Factory(null);
  private final String message;
  /**
   * Not final only because the constructor may replace an empty value with a derived media type;
   * there is no setter.
   */
  private String messageType;
  private final Integer mediaHeight;
  private final Integer mediaWidth;
  private final String replyChatKey;
  /**
   * Free-form attachment set through setTag. It is left out of equals, hashCode and toString, so
   * two requests that differ only in tag compare equal.
   */
  private Object tag;
  private final String thumbnail;
  private final boolean hasAudio;
  private final boolean hasGiphy;
  /**
   * audio, picture and video are the only fields with setters. Each takes part in equals and
   * hashCode, so a set call changes the hash of a request already stored in a hash-based
   * collection.
   */
  private String audio;
  private Long audioDuration;
  private final boolean hasPicture;
  private final boolean hasPrompt;
  private final boolean hasVideo;
  private final boolean isDefault;
  private String picture;
  private final String promptTemplateId;
  private final String promptTitle;
  /**
   * Never null. The main constructor checks it and the defaulting constructor substitutes an empty
   * list, so hashCode calls it without a guard.
   */
  private final List<String> promptResponseTypes;
  private String video;
  private Long videoDuration;
  
  /**
   * message, messageType and promptResponseTypes must be non-null or the checks throw before any
   * field is set; every other argument may be null.
   */
  public ChatRequestData(String message, String messageType, String picture, String video, Long videoDuration, String audio, Long audioDuration, boolean hasPicture, boolean hasGiphy, boolean hasVideo, boolean hasAudio, boolean hasPrompt, boolean isDefault, String replyChatKey, Integer mediaWidth, Integer mediaHeight, String thumbnail, String promptTitle, List<String> promptResponseTypes, String promptTemplateId)
  {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(messageType, "messageType");
    Intrinsics.checkNotNullParameter(promptResponseTypes, "promptResponseTypes");
    this.message = message;
    this.messageType = messageType;
    this.picture = picture;
    this.video = video;
    this.videoDuration = videoDuration;
    this.audio = audio;
    this.audioDuration = audioDuration;
    this.hasPicture = hasPicture;
    this.hasGiphy = hasGiphy;
    this.hasVideo = hasVideo;
    this.hasAudio = hasAudio;
    this.hasPrompt = hasPrompt;
    this.isDefault = isDefault;
    this.replyChatKey = replyChatKey;
    this.mediaWidth = mediaWidth;
    this.mediaHeight = mediaHeight;
    this.thumbnail = thumbnail;
    this.promptTitle = promptTitle;
    this.promptResponseTypes = promptResponseTypes;
    this.promptTemplateId = promptTemplateId;
    // Without an explicit message type, derive it from the attached media
    if (messageType.length() == 0)
    {
      // The order sets precedence: giphy or picture beats audio, which beats video, so a request
      // flagged with both picture and video becomes "image". The flags decide, not the URLs. With
      // no flag set the type stays empty, as for createText.
      if ((this.hasGiphy) || (this.hasPicture)) {
        this.messageType = "image";
      } else if (this.hasAudio) {
        this.messageType = "audio";
      } else if (this.hasVideo) {
        this.messageType = "video";
      }
    }
  }
  
  // Each set bit in mask replaces the matching argument with its default value
  public ChatRequestData(String message, String messageType, String picture, String video, Long videoDuration, String audio, Long audioDuration, boolean hasPicture, boolean hasGiphy, boolean hasVideo, boolean hasAudio, boolean hasPrompt, boolean isDefault, String replyChatKey, Integer mediaWidth, Integer mediaHeight, String thumbnail, String promptTitle, List<String> promptResponseTypes, String promptTemplateId, int mask, DefaultConstructorMarker marker)
  {
    // Defaults are substituted before the main constructor's null checks, so a caller may pass
    // null for message or messageType only when bit 0x1 or 0x2 is set. marker is never read; it
    // only makes this signature distinct. Example: createText's mask 1040382 is 0xFFFFF minus
    // 0x2001, so only message and replyChatKey are kept.
    this((mask & 0x1) != 0 ? "" : message,
        (mask & 0x2) != 0 ? "" : messageType,
        (mask & 0x4) != 0 ? null : picture,
        (mask & 0x8) != 0 ? null : video,
        (mask & 0x10) != 0 ? null : videoDuration,
        (mask & 0x20) != 0 ? null : audio,
        (mask & 0x40) != 0 ? null : audioDuration,
        (mask & 0x80) != 0 ? false : hasPicture,
        (mask & 0x100) != 0 ? false : hasGiphy,
        (mask & 0x200) != 0 ? false : hasVideo,
        (mask & 0x400) != 0 ? false : hasAudio,
        (mask & 0x800) != 0 ? false : hasPrompt,
        (mask & 0x1000) != 0 ? false : isDefault,
        (mask & 0x2000) != 0 ? null : replyChatKey,
        (mask & 0x4000) != 0 ? null : mediaWidth,
        (mask & 0x8000) != 0 ? null : mediaHeight,
        (mask & 0x10000) != 0 ? null : thumbnail,
        (mask & 0x20000) != 0 ? null : promptTitle,
        (mask & 0x40000) != 0 ? CollectionsKt.<String>emptyList() : promptResponseTypes,
        (mask & 0x80000) != 0 ? null : promptTemplateId);
  }
  
  public ChatRequestData()
  {
    // 1048575 is 0xFFFFF, all twenty bits, so every argument takes its default: empty message and
    // type, an empty list, every flag false. Because no flag is set, the type stays empty.
    this(null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, 1048575, null);
  }
  
  /**
   * True for a non-web picture flagged hasPicture, any video, a non-web picture flagged hasGiphy,
   * or any audio. fromItem and fromMessage set hasGiphy only for web URLs, so the giphy branch
   * never fires for their requests. createImage sets hasGiphy without that check.
   */
  private final boolean hasCaption()
  {
    if ((this.hasPicture) && (this.picture != null) && (!StringKt.isWebUrl(this.picture))) {
      return true;
    }
    if (this.hasVideo) {
      return true;
    }
    if ((this.hasGiphy) && (this.picture != null) && (!StringKt.isWebUrl(this.picture))) {
      return true;
    }
    return this.hasAudio;
  }
  
  public final String getAudio()
  {
    return this.audio;
  }
  
  public final Long getAudioDuration()
  {
    return this.audioDuration;
  }
  
  /**
   * Returns 3 when hasCaption holds, else 0. For example, a text request gives 0, an audio request
   * gives 3, and a hasPicture request whose picture is a web URL gives 0.
   */
  public final int getDisplayType()
  {
    if (hasCaption()) {
      return 3;
    }
    return 0;
  }
  
  public final boolean getHasAudio()
  {
    return this.hasAudio;
  }
  
  public final boolean getHasGiphy()
  {
    return this.hasGiphy;
  }
  
  public final boolean getHasPicture()
  {
    return this.hasPicture;
  }
  
  public final boolean getHasVideo()
  {
    return this.hasVideo;
  }
  
  public final Integer getMediaHeight()
  {
    return this.mediaHeight;
  }
  
  public final Integer getMediaWidth()
  {
    return this.mediaWidth;
  }
  
  public final String getMessage()
  {
    return this.message;
  }
  
  public final String getMessageType()
  {
    return this.messageType;
  }
  
  public final String getPicture()
  {
    return this.picture;
  }
  
  public final String getReplyChatKey()
  {
    return this.replyChatKey;
  }
  
  public final Object getTag()
  {
    return this.tag;
  }
  
  public final String getThumbnail()
  {
    return this.thumbnail;
  }
  
  public final String getVideo()
  {
    return this.video;
  }
  
  public final Long getVideoDuration()
  {
    return this.videoDuration;
  }
  
  public final boolean isDefault()
  {
    return this.isDefault;
  }
  
  public final void setAudio(String audio)
  {
    this.audio = audio;
  }
  
  public final void setPicture(String picture)
  {
    this.picture = picture;
  }
  
  public final void setTag(Object tag)
  {
    this.tag = tag;
  }
  
  public final void setVideo(String video)
  {
    this.video = video;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChatRequestData)) {
      return false;
    }
    ChatRequestData data = (ChatRequestData)other;
    // Each field is compared with null-tolerant equality in constructor-argument order, and the
    // first mismatch returns false; tag is not compared.
    if (!Intrinsics.areEqual(this.message, data.message)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.messageType, data.messageType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.picture, data.picture)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.video, data.video)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.videoDuration, data.videoDuration)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.audio, data.audio)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.audioDuration, data.audioDuration)) {
      return false;
    }
    if (this.hasPicture != data.hasPicture) {
      return false;
    }
    if (this.hasGiphy != data.hasGiphy) {
      return false;
    }
    if (this.hasVideo != data.hasVideo) {
      return false;
    }
    if (this.hasAudio != data.hasAudio) {
      return false;
    }
    if (this.hasPrompt != data.hasPrompt) {
      return false;
    }
    if (this.isDefault != data.isDefault) {
      return false;
    }
    if (!Intrinsics.areEqual(this.replyChatKey, data.replyChatKey)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.mediaWidth, data.mediaWidth)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.mediaHeight, data.mediaHeight)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.thumbnail, data.thumbnail)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.promptTitle, data.promptTitle)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.promptResponseTypes, data.promptResponseTypes)) {
      return false;
    }
    return Intrinsics.areEqual(this.promptTemplateId, data.promptTemplateId);
  }
  
  @Override
  public int hashCode()
  {
    // message and messageType are non-null by construction, so they are hashed directly. Nullable
    // fields add 0 when null and booleans add 1 or 0, and each step multiplies the running int by
    // 31, with overflow allowed.
    int result = this.message.hashCode();
    result = result * 31 + this.messageType.hashCode();
    result = result * 31 + (this.picture == null ? 0 : this.picture.hashCode());
    result = result * 31 + (this.video == null ? 0 : this.video.hashCode());
    result = result * 31 + (this.videoDuration == null ? 0 : this.videoDuration.hashCode());
    result = result * 31 + (this.audio == null ? 0 : this.audio.hashCode());
    result = result * 31 + (this.audioDuration == null ? 0 : this.audioDuration.hashCode());
    result = result * 31 + (this.hasPicture ? 1 : 0);
    result = result * 31 + (this.hasGiphy ? 1 : 0);
    result = result * 31 + (this.hasVideo ? 1 : 0);
    result = result * 31 + (this.hasAudio ? 1 : 0);
    result = result * 31 + (this.hasPrompt ? 1 : 0);
    result = result * 31 + (this.isDefault ? 1 : 0);
    result = result * 31 + (this.replyChatKey == null ? 0 : this.replyChatKey.hashCode());
    result = result * 31 + (this.mediaWidth == null ? 0 : this.mediaWidth.hashCode());
    result = result * 31 + (this.mediaHeight == null ? 0 : this.mediaHeight.hashCode());
    result = result * 31 + (this.thumbnail == null ? 0 : this.thumbnail.hashCode());
    result = result * 31 + (this.promptTitle == null ? 0 : this.promptTitle.hashCode());
    result = result * 31 + this.promptResponseTypes.hashCode();
    result = result * 31 + (this.promptTemplateId == null ? 0 : this.promptTemplateId.hashCode());
    return result;
  }
  
  @Override
  public String toString()
  {
    return "ChatRequestData(message=" + this.message + ", messageType=" + this.messageType + ", picture=" + this.picture + ", video=" + this.video
        + ", videoDuration=" + this.videoDuration + ", audio=" + this.audio + ", audioDuration=" + this.audioDuration + ", hasPicture=" + this.hasPicture + ", hasGiphy="
        + this.hasGiphy + ", hasVideo=" + this.hasVideo + ", hasAudio=" + this.hasAudio + ", hasPrompt=" + this.hasPrompt + ", isDefault=" + this.isDefault
        + ", replyChatKey=" + this.replyChatKey + ", mediaWidth=" + this.mediaWidth + ", mediaHeight=" + this.mediaHeight + ", thumbnail=" + this.thumbnail
        + ", promptTitle=" + this.promptTitle + ", promptResponseTypes=" + this.promptResponseTypes + ", promptTemplateId=" + this.promptTemplateId + ")";
  }
  
  /**
   * FACTORY is built through the marker overload, which delegates to the private no-argument
   * constructor.
   */
  public static final class Factory
  {
    private Factory()
    {
    }
    
    public Factory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final ChatRequestData createAudio(String audio, String replyChatKey, long audioDuration)
    {
      // 1039263 clears bits 0x20, 0x40, 0x400 and 0x2000 from 0xFFFFF, keeping audio, its
      // duration, hasAudio and replyChatKey. The empty type then derives to "audio".
      return new ChatRequestData(null, null, null, null, null, audio, Long.valueOf(audioDuration), false, false, false, true, false, false, replyChatKey, null, null, null, null, null, null, 1039263, null);
    }
    
    public final ChatRequestData createImage(String picture, String replyChatKey, int mediaWidth, int mediaHeight)
    {
      // 990971 keeps picture, hasGiphy, replyChatKey, width and height (bits 0x4, 0x100, 0x2000,
      // 0x4000, 0x8000). The image is flagged as giphy rather than hasPicture, and the type
      // derives to "image".
      return new ChatRequestData(null, null, picture, null, null, null, null, false, true, false, false, false, false, replyChatKey, Integer.valueOf(mediaWidth), Integer.valueOf(mediaHeight), null, null, null, null, 990971, null);
    }
    
    public final ChatRequestData createWelnovel(String picture, String replyChatKey, Integer mediaWidth, Integer mediaHeight)
    {
      // Mask 991097 also keeps messageType, so the media derivation does not overwrite "welnovel".
      // hasPicture alone would have given "image".
      return new ChatRequestData(null, "welnovel", picture, null, null, null, null, true, false, false, false, false, false, replyChatKey, mediaWidth, mediaHeight, null, null, null, null, 991097, null);
    }
    
    public static ChatRequestData createWelnovel$default(Factory factory, String picture, String replyChatKey, Integer mediaWidth, Integer mediaHeight, int mask, Object marker)
    {
      // Bits 0x2, 0x4 and 0x8 replace replyChatKey, mediaWidth and mediaHeight with null. picture
      // is always passed through and marker is not read.
      return factory.createWelnovel(picture, (mask & 0x2) != 0 ? null : replyChatKey, (mask & 0x4) != 0 ? null : mediaWidth, (mask & 0x8) != 0 ? null : mediaHeight);
    }
    
    public final ChatRequestData createPicture(String picture, String replyChatKey, Integer mediaWidth, Integer mediaHeight)
    {
      // Mask 991099 is createWelnovel's mask with the messageType bit also set, so the type derives
      // to "image".
      return new ChatRequestData(null, null, picture, null, null, null, null, true, false, false, false, false, false, replyChatKey, mediaWidth, mediaHeight, null, null, null, null, 991099, null);
    }
    
    public final ChatRequestData createPrompt(String title, List<String> responseTypes, String promptTemplateId)
    {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(responseTypes, "responseTypes");
      // 129020 is 0x1F7FC, which keeps message, messageType, hasPrompt, and bits 0x20000 to
      // 0x80000 for title, response types and template id. message is the title after a fixed
      // prefix and a space, while promptTitle holds the bare title. No media flag is set, so the
      // PROMPT label is used as given.
      return new ChatRequestData("\ud83e\uddd0 " + title, IRLMessageMetadata.MetaDataType.PROMPT.getLabel(), null, null, null, null, null, false, false, false, false, true, false, null, null, null, null, title, responseTypes, promptTemplateId, 129020, null);
    }
    
    public final ChatRequestData createText(String message, String replyChatKey)
    {
      Intrinsics.checkNotNullParameter(message, "message");
      // 1040382 keeps only message and replyChatKey. With no media flag the type stays empty and
      // getDisplayType returns 0.
      return new ChatRequestData(message, null, null, null, null, null, null, false, false, false, false, false, false, replyChatKey, null, null, null, null, null, null, 1040382, null);
    }
    
    public static ChatRequestData createText$default(Factory factory, String message, String replyChatKey, int mask, Object marker)
    {
      // Bit 0x2 drops replyChatKey to null; message is always passed.
      return factory.createText(message, (mask & 0x2) != 0 ? null : replyChatKey);
    }
    
    public final ChatRequestData createVideo(String video, String replyChatKey, long videoDuration, Integer mediaWidth, Integer mediaHeight)
    {
      // 990695 keeps video, videoDuration, hasVideo, replyChatKey, width and height; the type
      // derives to "video".
      return new ChatRequestData(null, null, null, video, Long.valueOf(videoDuration), null, null, false, false, true, false, false, false, replyChatKey, mediaWidth, mediaHeight, null, null, null, null, 990695, null);
    }
    
    public final ChatRequestData fromItem(ChatData data)
    {
      Intrinsics.checkNotNullParameter(data, "data");
      String imageUrl = data.getImageUrl();
      // A web-URL image counts as giphy and any other valid image string counts as a picture, so
      // the two flags are never both true.
      boolean hasGiphy = (imageUrl != null) && (StringKt.isWebUrl(imageUrl));
      boolean hasPicture = (StringKt.isValidCharSequence(imageUrl)) && (!hasGiphy);
      String videoUrl = data.getVideoUrl();
      boolean hasVideo = StringKt.isValidCharSequence(videoUrl);
      String audioUrl = data.getAudioUrl();
      boolean hasAudio = StringKt.isValidCharSequence(audioUrl);
      String message = data.getMessage();
      // A missing message becomes empty text so the main constructor's non-null check passes.
      if (message == null) {
        message = "";
      }
      String replyChatKey = data.getReplyChatKey();
      // 1038418 keeps message, the three URLs, the four media flags and replyChatKey. Durations,
      // sizes and prompt fields take their defaults, and the type derives from the flags: an item
      // with image and video URLs becomes "image", one with audio and video becomes "audio".
      return new ChatRequestData(message, null, imageUrl, videoUrl, null, audioUrl, null, hasPicture, hasGiphy, hasVideo, hasAudio, false, false, replyChatKey, null, null, null, null, null, null, 1038418, null);
    }
    
    public final ChatRequestData fromMessage(IRLMessage data)
    {
      Intrinsics.checkNotNullParameter(data, "data");
      String imageUrl = data.getImageUrl();
      String videoUrl = data.getVideoUrl();
      String audioUrl = data.getAudioUrl();
      // Same flag derivation and mask as fromItem, applied to an IRLMessage.
      boolean hasGiphy = (imageUrl != null) && (StringKt.isWebUrl(imageUrl));
      boolean hasPicture = (StringKt.isValidCharSequence(imageUrl)) && (!hasGiphy);
      boolean hasVideo = StringKt.isValidCharSequence(videoUrl);
      boolean hasAudio = StringKt.isValidCharSequence(audioUrl);
      String message = data.getMessage();
      if (message == null) {
        message = "";
      }
      return new ChatRequestData(message, null, imageUrl, videoUrl, null, audioUrl, null, hasPicture, hasGiphy, hasVideo, hasAudio, false, false, data.getReplyChatKey(), null, null, null, null, null, null, 1038418, null);
    }
  }
}
