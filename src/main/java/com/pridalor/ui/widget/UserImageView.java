/*
 * Circular avatar view that turns many person, group and avatar models into either an image URL or
 * a generated placeholder drawable, then hands both to a shared media loader. bindImage branches
 * on the runtime type of its argument. Wrapper types call bindImage again with the model they
 * contain, and models without a picture get a round initials drawable colored from an index and
 * shade. Before loading, non-WebP URLs are swapped for a resized variant when an ImageSize with a
 * positive width is given. The constructor sets the oval crop and border, and onMeasure keeps the
 * view square.
 */
package com.pridalor.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.media.ImageSize;
import app.media.ImageUrls;

import app.ui.items.IRLGroupItem;
import app.ui.items.OrganizationItem;

import app.core.DisplayUtils;
import app.social.User2;
import app.theme2.ViewColorsKt;
import app.ui.ContextKt;
import app.util.LogUtils;

import com.bumptech.glide.Glide;
import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.avatar.AvatarComponent;
import com.pridalor.core.model.avatar.AvatarComponentType;
import com.pridalor.core.model.chat.UserImageData;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.people.PeopleAttendingStatus;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.ui.extensions.ImageViewExtKt;
import com.pridalor.core.ui.extensions.MediaType;
import com.pridalor.core.ui.extensions.TransformationType;
import com.pridalor.design.system.core.Shade;
import com.pridalor.ui.extentions.ViewKt;
import com.makeramen.roundedimageview.RoundedImageView;

import com.amulyakhare.textdrawable.TextDrawable;

import com.bumptech.glide.signature.ObjectKey;

import placeholder.UserPlaceholderData;


public final class UserImageView extends RoundedImageView {
    /**
     * Holds no members, and its private constructor means this instance is the only one.
     */
    public static final Companion Companion = new Companion();
    /**
     * Tag used only when an avatar component's background color cannot be parsed.
     */
    private static final String logTag = UserImageView.class.getSimpleName();

    /**
     * Every instance is cropped to fill, drawn as an oval, and given a 1 dp border colored from
     * the theme's colorBackground attribute.
     */
    public UserImageView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        setScaleType(ScaleType.CENTER_CROP);

        setOval(true);

        setBorderWidth((float) DisplayUtils.INSTANCE.dipToPx(1, ctx));

        Context context = getContext();
        setBorderColor(ContextKt.getColorFromAttr(context, android.R.attr.colorBackground));
    }

    public UserImageView(Context ctx, AttributeSet attrs) {
        // A defStyle of 0 applies no default style attribute beyond the XML attributes.
        this(ctx, attrs, 0);
    }

    /**
     * Loads a drawable resource through Glide, using the resource id as the cache signature so
     * that cached results are keyed per id.
     */
    public void loadResourceImage(int imageResId) {
        Glide.with(getContext())
                .load(imageResId)
                .signature(
                        new ObjectKey(imageResId)
                )
                .into(this);
    }

    /**
     * Builds a round 150x150 drawable that shows the text upper-cased in bold white (-1 is opaque
     * white) at font size 65 on the given color. A null firstChar skips this and uses the tinted
     * placeholder layer list instead.
     */
    private Drawable createInitialsDrawable(int color, String firstChar) {
        if (firstChar != null) {
            Drawable drawable = TextDrawable.builder().beginConfig()
                    .textColor(-1)
                    .fontSize(65)
                    .bold()
                    .width(150).height(150)
                    .toUpperCase()
                    .endConfig()
                    .buildRound(firstChar, color);

            if (drawable != null) {
                return drawable;
            }
        }

        // Fallback: tint the placeholder layer, or give nothing if the resource is not a LayerDrawable.
        Context context = getContext();
        Drawable drawable = ContextKt.getDrawable(context, R.drawable.avatar_placeholder_layers);
        LayerDrawable layerDrawable = drawable instanceof LayerDrawable ? (LayerDrawable) drawable : null;
        if (layerDrawable != null) {
            // Mutating first gives this drawable its own state, so the tint below does not affect
            // other drawables loaded from the same resource.
            layerDrawable.mutate();
        }

        Drawable layer = layerDrawable != null ? layerDrawable.findDrawableByLayerId(R.id.tint_layer) : null;
        if (layer != null) {
            layer.setTint(color);
        }
        // If the tint_layer id is absent, the layer list is still returned, just untinted.
        return layerDrawable;
    }

    /**
     * Callers pass a model's default color index, or for contact groups a character code, as
     * colorResId, and every call here uses Shade._400.
     */
    private Drawable createShadedInitialsDrawable(int colorResId, Shade shade, String firstChar) {
        int color = ViewColorsKt.resolveColor(this, colorResId, shade);
        return createInitialsDrawable(color, firstChar);
    }

    /**
     * Unlike the shaded variant, this reads the id as a plain color resource. Only the fallback
     * for unknown sources uses it.
     */
    private Drawable createResourceDrawable(int colorResId, String firstChar) {
        Context context = getContext();
        int color = ContextKt.getColor(context, colorResId);
        return createInitialsDrawable(color, firstChar);
    }

    /**
     * Chooses either imageUrl or placeHolder and then loads. A null or unrecognised imageSource
     * fails every instanceof test and ends in the final else, which shows "?" on
     * default_user_color. A null size skips resizing.
     */
    public void bindImage(Object imageSource, ImageSize size) {
        Object imageUrl = null;
        Drawable placeHolder = null;

        if (imageSource instanceof User) {
            User user = (User) imageSource;
            // Only a null picture counts as missing here, whereas the Friend, GroupItem and
            // UserImageData branches also reject empty text.
            if (user.getIrlUser().getPicture() == null) {
                placeHolder = createShadedInitialsDrawable(user.getIrlUser().getDefaultColorIndex(), Shade._400, user.getIrlUser().getFirstInitial());
            } else {
                imageUrl = user.getIrlUser().getPicture();
            }
        } else if (imageSource instanceof IRLUser) {
            IRLUser user = (IRLUser) imageSource;
            if (user.getPicture() == null) {
                placeHolder = createShadedInitialsDrawable(user.getDefaultColorIndex(), Shade._400, user.getFirstInitial());
            } else {
                imageUrl = user.getPicture();
            }
        } else if (imageSource instanceof User2) {
            User2 user = (User2) imageSource;
            if (user.getPicture() == null) {
                // User2 uses its integer id as the color index.
                placeHolder = createShadedInitialsDrawable(user.getIntId(), Shade._400, user.getInitial());
            } else {
                imageUrl = user.getPicture();
            }
        } else if (imageSource instanceof CurrentUser) {
            User user = ((CurrentUser) imageSource).getUser();
            // The size is not forwarded, so a current user's image is never resized. A missing
            // user becomes a null source and so gets the "?" fallback.
            bindImage(user != null ? user.getIrlUser() : null, null);
            return;
        } else if (imageSource instanceof Friend) {
            Friend friend = (Friend) imageSource;
            if (!StringKt.isValidCharSequence(friend.getImageUrl())) {
                placeHolder = createShadedInitialsDrawable(friend.getDefaultColorIndex(), Shade._400, friend.getInitial());
            } else {
                imageUrl = friend.getImageUrl();
            }
        } else if (imageSource instanceof FriendItem) {
            // Wrapper types pass their inner Friend along with the same size, so they render
            // exactly as that Friend would.
            bindImage(((FriendItem) imageSource).getFriend(), size);
            return;
        } else if (imageSource instanceof PeopleAttendingStatus) {
            bindImage(((PeopleAttendingStatus) imageSource).getFriend(), size);
            return;
        } else if (imageSource instanceof Contact) {
            Contact contact = (Contact) imageSource;
            if (contact.getIrlContact().getPictureUrl() == null) {
                placeHolder = createShadedInitialsDrawable(contact.getDefaultColorIndex(), Shade._400, contact.getFirstInitial());
            } else {
                imageUrl = contact.getIrlContact().getPictureUrl();
            }
        } else if (imageSource instanceof OrganizationItem) {
            OrganizationItem organization = (OrganizationItem) imageSource;
            Friend user = organization.getUser();
            // An organization linked to a user shows that user's image; otherwise the
            // organization's logo becomes the URL.
            if (user != null) {
                bindImage(user, size);
                return;
            } else {
                imageUrl = organization.getOrganization().getIrlOrganization().getLogo();
            }
        } else if (imageSource instanceof GroupItem) {
            GroupItem group = (GroupItem) imageSource;
            // A group whose title is valid text uses the title itself as the URL. Without one,
            // contacts groups get an initials drawable and other groups get the default
            // placeholder.
            if (!StringKt.isValidText(group.getTitle())) {
                if (group.isContactsGroup()) {
                    // The character code of the key's first character becomes the color index, so
                    // a key starting with 'A' gives 65. An empty key leaves the index at 0.
                    char colorIndex = 0;
                    Character firstChar = kotlin.text.StringsKt.getOrNull(group.getKey(), 0);
                    if (firstChar != null) {
                        colorIndex = firstChar.charValue();
                    }
                    String firstChar2 = group.getKeyInitial();
                    // A missing key initial is shown as "?".
                    if (firstChar2 == null) {
                        firstChar2 = "?";
                    }
                    placeHolder = createShadedInitialsDrawable(colorIndex, Shade._400, firstChar2);
                } else {
                    placeHolder = ContextCompat.getDrawable(getContext(), R.drawable.default_placeholder);
                }
            } else {
                imageUrl = group.getTitle();
            }
        } else if (imageSource instanceof IRLGroupItem) {
            IRLGroupItem group = (IRLGroupItem) imageSource;
            if (!StringKt.isValidText(group.getGroup().getIrlGroup().getImageURL())) {
                placeHolder = ContextCompat.getDrawable(getContext(), R.drawable.default_placeholder);
            } else {
                imageUrl = group.getGroup().getIrlGroup().getImageURL();
            }
        } else if (imageSource instanceof String) {
            // A raw string is used directly as the URL.
            imageUrl = imageSource;
        } else if (imageSource instanceof AvatarComponent) {
            AvatarComponent component = (AvatarComponent) imageSource;
            // A null type, or any type other than TEXT and IMAGE, leaves both imageUrl and
            // placeHolder null.
            AvatarComponentType type = component.asEnum();
            int colorInt = 0;
            if (type != null) {
                switch (type) {
                    case TEXT:
                        try {
                            // Any exception from parsing, including one caused by a null color
                            // string, is logged and replaced with default_user_color so the bind
                            // still completes.
                            colorInt = Color.parseColor(component.getBackgroundColor());
                        } catch (Throwable tr) {
                            LogUtils.error(logTag, "loadImage AvatarComponent", tr);
                            Context context = getContext();
                            colorInt = ContextKt.getColor(context, R.color.default_user_color);
                        }

                        String content = component.getContent();
                        // The whole content string is drawn, not just one letter, because it goes
                        // straight to createInitialsDrawable.
                        placeHolder = createInitialsDrawable(colorInt, content != null ? content : "?");
                        break;
                    case IMAGE:
                        imageUrl = component.getContent();
                        break;
                }
            }

        } else if (imageSource instanceof UserImageData) {
            UserImageData userImageData = (UserImageData) imageSource;

            // Both a null URL and an empty one fall back to initials.
            if (userImageData.getImageUrl() == null || userImageData.getImageUrl().length() == 0) {
                placeHolder = createShadedInitialsDrawable(userImageData.getDefaultColorIndex(), Shade._400, userImageData.getInitial());
            } else {
                imageUrl = userImageData.getImageUrl();
            }
        } else if (imageSource instanceof UserPlaceholderData) {
            UserPlaceholderData userData = (UserPlaceholderData) imageSource;

            if (userData.getImageUrl() == null) {
                // A null initial becomes an empty string, so a plain colored circle is drawn
                // rather than the placeholder layer list that a null would select.
                placeHolder = createShadedInitialsDrawable(userData.getDefaultColorIndex(), Shade._400, userData.getInitial() == null ? "" : userData.getInitial());
            } else {
                imageUrl = userData.getImageUrl();
            }
        } else {
            placeHolder = createResourceDrawable(R.color.default_user_color, "?");
        }

        // A null URL is passed as an empty string. The detected type decides both whether resizing
        // happens and how loadMedia renders the image.
        MediaType mediaType = MediaType.Companion.fromUrl(getContext(), imageUrl == null ? "" : (String) imageUrl);

        // WebP URLs are never resized, and other URLs are resized only when size and its quality
        // are both non-null. A width of 0 or less is logged and the original URL is kept.
        // Otherwise the width goes through dpToPx for this context and is passed with the quality
        // value to getResizedUrl.
        if (mediaType != MediaType.WEBP && size != null) {
            if (size.getQuality() != null) {
                if (size.getQuality().getWidth() <= 0) {
                    LogUtils.error("OptimizingImages", "width is incorrect: " + size.getQuality() + ".width", null);
                } else {
                    imageUrl  = (ImageUrls.INSTANCE
                            .getResizedUrl((String) imageUrl, (int) ContextKt.dpToPx(getContext(), size.getQuality().getWidth()), size.getQuality().getQuality())
                    );
                }
            }
        }

        // Clears any color filter set earlier on this view so that it does not tint the newly
        // loaded image or placeholder.
        setColorFilter(null);
        // Mask 92 keeps the remaining optional parameters at their defaults.
        ImageViewExtKt.loadMedia(this, mediaType, (String) imageUrl == null ? "" : (String) imageUrl, -1, TransformationType.NONE, null, placeHolder, 0.0f);
    }

    // Keeps the view square, using the smaller of the two measured sizes.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(w, h);
        // The smaller size is forced EXACTLY on both axes, so a 120x80 px slot measures the view
        // at 80x80. A spec whose size is 0 makes the view 0x0.
        int newSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(newSpec, newSpec);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
