/*
 * Describes one share target offered to the user: its share type, resolved title, optional app
 * package, icon and tint. An item is built either from raw values or from resource IDs, which are
 * resolved through a Context before the main constructor stores them. ShareIntentPresets builds
 * fixed, ordered lists of targets, and getShareTarget maps an item back to a short target string.
 * Equality covers all five fields, and both DataItem comparisons rely on it.
 */
package app.sharing;

import android.content.Context;
import android.graphics.drawable.Drawable;

import co.pridalor.android.R;
import app.social.DataItem;
import app.ui.ContextKt;

import com.pridalor.ui.sharing.ShareType;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model for a share target item
 */
public final class ShareIntent extends DataItem {
  private ShareType type;
  private String title;
  private String appPackage;
  private Drawable drawable;
  private int tint;

  /**
   * Single shared presets instance; its private no-argument constructor is reached only through
   * the marker overload.
   */
  public static final ShareIntentPresets presets = new ShareIntentPresets(null);

  public static final int DEFAULT_TINT = 8;

  // Arguments whose bit is set in mask take their default value
  public ShareIntent(ShareType type, String title, String appPackage, Drawable icon, int tint, int mask, DefaultConstructorMarker marker) {
    // Only bits 4 and 0x10 are honoured; they default appPackage to null and tint to 0. Type,
    // title and icon are always passed through.
    this(type, title, (mask & 4) != 0 ? null : appPackage, icon, (mask & 0x10) != 0 ? 0 : tint);
  }

  @Override
  public String getDescription2() {
    // Built from hashCode, so two equal items give the same description; it follows the field
    // values, not object identity.
    return ShareIntent.class.getSimpleName() + "_" + hashCode();
  }

  /**
   * Maps the type to a fixed string. For APP the package picks the name, and a null or unlisted
   * package gives "". For example, the WhatsApp preset's "com.whatsapp" is not listed and yields
   * "", while "com.facebook.orca" yields "messenger".
   */
  public final String getShareTarget() {
    String shareTarget;
    switch (type) {
      case APP:
      {
        String target;
        switch (appPackage != null ? appPackage : "") {
          case "com.instagram.android":
            target = "instagram";
            break;
          case "com.facebook.orca":
            target = "messenger";
            break;
          case "com.facebook.katana":
            target = "facebook";
            break;
          case "com.twitter.android":
            target = "twitter";
            break;
          case "com.snapchat.android":
            target = "snap";
            break;
          default:
            target = "";
        }
        shareTarget = target;
        break;
      }
      case INTERNAL:
      {
        // Uses the type's own string form rather than a fixed literal.
        shareTarget = String.valueOf(type);
        break;
      }
      case SMS:
      {
        shareTarget = "sms";
        break;
      }
      case EMAIL:
      {
        shareTarget = "email";
        break;
      }
      case LINK: {
        shareTarget = "link";
        break;
      }
      case OTHER: {
        shareTarget = "more_options";
        break;
      }
      case MORE: {
        shareTarget = "more_internal_options";
        break;
      }
      // Reached only for a ShareType value not listed above.
      default:
        throw new NoWhenBranchMatchedException();
    }

    return shareTarget;
  }

  @Override
  public boolean hasSameContent(DataItem other) {
    return other instanceof ShareIntent && Intrinsics.areEqual(other, this);
  }

  @Override
  public boolean isSameAs(DataItem other) {
    Intrinsics.checkNotNullParameter(other, "other");
    boolean result;
    if (Intrinsics.areEqual(this, other)) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * type and title must be non-null, while a null appPackage or icon is allowed. The
   * resource-based constructor without a tint passes 0 here.
   */
  public ShareIntent(ShareType type, String title, String appPackage, Drawable icon, int tint) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(title, "title");
    this.type = type;
    this.title = title;
    this.appPackage = appPackage;
    this.drawable = icon;
    this.tint = tint;
  }

  /**
   * Creates a share item from string, drawable and color resources
   *
   * @param ctx context
   * @param type Share type
   * @param packageId target package ID
   * @param titleId resource ID for title
   * @param drawableId resource ID for icon
   * @param tintAttrId resource ID of the tint color
   */
  public ShareIntent(Context ctx, ShareType type, String packageId, int titleId, int drawableId, int tintAttrId) {
    // Java evaluates arguments left to right, so getCheckedTitle runs before the ContextKt calls
    // and a null context fails its not-null check first. The tint ID goes through
    // ContextKt.getColor before it is stored.
    this(type, getCheckedTitle(ctx, type, titleId), packageId, ContextKt.getDrawable(ctx, drawableId),
        ContextKt.getColor(ctx, tintAttrId));
  }

  public ShareIntent(Context ctx, ShareType type, String packageId, int titleId, int drawableId) {
    // Same as above but with no tint resource, so the stored tint is 0.
    this(type, getCheckedTitle(ctx, type, titleId), packageId, ContextKt.getDrawable(ctx, drawableId), 0);
  }

  // Validates the arguments and resolves the title before delegating to the main constructor
  private static String getCheckedTitle(Context ctx, ShareType type, int titleId) {
    Intrinsics.checkNotNullParameter(ctx, "context");
    Intrinsics.checkNotNullParameter(type, "type");
    String string = ctx.getString(titleId);
    Intrinsics.checkNotNullExpressionValue(string, "context.getString(title)");
    return string;
  }

  public final String getAppPackage() {
    return this.appPackage;
  }

  public final Drawable getDrawable() {
    return this.drawable;
  }

  public final int getTint() {
    return this.tint;
  }

  public final String getTitle() {
    return this.title;
  }

  public final ShareType getType() {
    return this.type;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ShareIntent)) {
      return false;
    }
    ShareIntent shareIntent = (ShareIntent) obj;
    if (this.type != shareIntent.type) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, shareIntent.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.appPackage, shareIntent.appPackage)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.drawable, shareIntent.drawable)) {
      return false;
    }
    if (this.tint != shareIntent.tint) {
      return false;
    }
    return true;
  }

  /**
   * Folds type, title, package, icon and tint with a multiplier of 31. A null package or icon adds
   * 0, and tint is added as its raw int.
   */
  public int hashCode() {
    int hashCode = ((this.type.hashCode() * 31) + this.title.hashCode()) * 31;
    String str = this.appPackage;
    int i = 0;
    int partialHash = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
    Drawable drawable = this.drawable;
    if (drawable != null) {
      i = drawable.hashCode();
    }
    return ((partialHash + i) * 31) + this.tint;
  }

  public String toString() {
    ShareType shareType = this.type;
    String title = this.title;
    String appPackage = this.appPackage;
    Drawable drawable = this.drawable;
    int tint = this.tint;
    return "ShareIntent(type=" + shareType + ", title=" + title + ", appPackage=" + appPackage + ", drawable=" + drawable + ", tint=" + tint + ")";
  }

  /**
   * Singleton for preset-configured share intents
   */
  public static final class ShareIntentPresets {
    private ShareIntentPresets() {

    }

    /**
     * Public entry used to create the presets field.
     */
    public ShareIntentPresets(DefaultConstructorMarker marker) {
      this();
    }

    public final ShareIntent createMore(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "context");
      // The value read from the theme's textColorPrimary attribute goes into the tint-resource
      // slot. It therefore passes through ContextKt.getColor, like the colour resources used by
      // the other presets.
      return new ShareIntent(ctx, ShareType.MORE, null, R.string.shareMore, R.drawable.share_more, ContextKt.getThemeAttrValue(ctx, android.R.attr.textColorPrimary));
    }

    private final ShareIntent createTwitter(Context ctx) {
      return new ShareIntent(ctx, ShareType.APP, "com.twitter.android", R.string.shareTwitter,
          R.drawable.share_twitter, R.color.twitter);
    }

    private final ShareIntent createSnapchat(Context ctx) {
      // Uses the constructor without a tint, so this item's tint is 0; createInstagram does the
      // same.
      return new ShareIntent(ctx, ShareType.APP, "com.snapchat.android", R.string.shareSnapchat,
          R.drawable.share_snapchat);
    }

    private final ShareIntent createMessenger(Context ctx) {
      return new ShareIntent(ctx, ShareType.APP, "com.facebook.orca", R.string.shareMessenger,
          R.drawable.share_messenger, R.color.messenger);
    }

    private final ShareIntent createWhatsApp(Context ctx) {
      return new ShareIntent(ctx, ShareType.APP, "com.whatsapp", R.string.shareWhatsApp,
          R.drawable.share_whats_app, R.color.whatsApp);
    }

    private final ShareIntent createInstagram(Context ctx) {
      return new ShareIntent(ctx, ShareType.APP, "com.instagram.android", R.string.shareInstagram,
          R.drawable.share_instagram);
    }

    private final ShareIntent createLink(Context ctx) {
      return new ShareIntent(ctx, ShareType.LINK, null, R.string.shareLink,
          R.drawable.share_link, R.color.link);
    }

    private final ShareIntent createOther(Context ctx) {
      return new ShareIntent(ctx, ShareType.OTHER, null, R.string.shareOther,
          R.drawable.share_other, ContextKt.getThemeAttrValue(ctx, android.R.attr.textColorPrimary));
    }

    /**
     * Creates the share options led by Snapchat
     *
     * @param ctx - Context
     * @return A list of ShareIntents
     */
    public final List<ShareIntent> getSnapShareOptions(Context ctx) {
      // Returns a new mutable list on each call, ordered Snapchat, Twitter, Messenger, Link,
      // Other. Every item is rebuilt and its resources read again.
      Intrinsics.checkNotNullParameter(ctx, "context");
      ArrayList<ShareIntent> shareIntents = new ArrayList<>();
      shareIntents.add(createSnapchat(ctx));
      shareIntents.add(createTwitter(ctx));
      shareIntents.add(createMessenger(ctx));
      shareIntents.add(createLink(ctx));
      shareIntents.add(createOther(ctx));
      return shareIntents;
    }

    /**
     * Same as the Snapchat list but with Instagram first.
     */
    public final List<ShareIntent> getInstagramShareOptions(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "context");
      ArrayList<ShareIntent> shareIntents = new ArrayList<>();
      shareIntents.add(createInstagram(ctx));
      shareIntents.add(createTwitter(ctx));
      shareIntents.add(createMessenger(ctx));
      shareIntents.add(createLink(ctx));
      shareIntents.add(createOther(ctx));
      return shareIntents;
    }

    /**
     * Six items: Instagram, Twitter, Messenger, WhatsApp, Link, Other; this is the only list that
     * includes WhatsApp.
     */
    public final List<ShareIntent> getWhatsAppShareOptions(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "context");
      ArrayList<ShareIntent> shareIntents = new ArrayList<>();
      shareIntents.add(createInstagram(ctx));
      shareIntents.add(createTwitter(ctx));
      shareIntents.add(createMessenger(ctx));
      shareIntents.add(createWhatsApp(ctx));
      shareIntents.add(createLink(ctx));
      shareIntents.add(createOther(ctx));
      return shareIntents;
    }
  }
}
