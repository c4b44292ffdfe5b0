/*
 * String and text-rendering helpers for the UI: phone number formatting, fallback error messages,
 * placeholder avatars, StaticLayout construction, URL prefix stripping and small null-and-blank
 * checks. The functions share no state. createStaticLayout and its bitmask variant build a
 * TextPaint and pass it to buildStaticLayout. formatPhoneNumber relies on sneakyThrow to pass
 * library exceptions through unchanged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.pridalor.core.extensions.StringKt;

import app.core.PhoneNumberUtils;

import com.amulyakhare.textdrawable.TextDrawable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import co.pridalor.android.R;

public final class TextUtilsKt {
    public static final String formatPhoneNumber(String receiver, String isoCode, boolean includeCountryCode) {
        try {
            Intrinsics.checkNotNullParameter(receiver, "<this>");
            Intrinsics.checkNotNullParameter(isoCode, "isoCode");
            // Numbers that the validity check rejects are returned unchanged rather than
            // formatted.
            if (StringKt.isValidPhoneNumber(receiver, isoCode)) {
                String formatted;
                if (includeCountryCode) {
                    PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                    // With the country code, the number is parsed against isoCode and written in
                    // E.164 form, a plus sign followed only by digits; without it, the NATIONAL
                    // format from PhoneNumberUtils is used.
                    formatted = util.format(util.parse(receiver, isoCode), PhoneNumberUtil.PhoneNumberFormat.E164);
                } else {
                    formatted = PhoneNumberUtils.INSTANCE.formatNumber(receiver, isoCode, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                }
                Intrinsics.checkNotNullExpressionValue(formatted, "{\n        if (includeCod\u2026NATIONAL)\n        }\n    }");
                return formatted;
            }
            return receiver;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked parse exceptions included, as the same object;
            // sneakyThrow never returns, and the throw in front only makes that visible to flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never returns null. A null receiver, or one that contains "<html" (any case), becomes the
     * something_went_wrong string.
     */
    public static final String orDefaultMessage(String receiver, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = receiver;
        // HTML content (e.g. a server error page) is never shown to the user
        if (string != null && StringsKt.contains(string, "<html", true)) {
            string = context.getString(R.string.something_went_wrong);
        }
        // Covers a null receiver; an HTML receiver has already been replaced above.
        if (string == null) {
            string = context.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.something_went_wrong)");
        }
        return string;
    }

    public static final Drawable createPlaceholderDrawable(String name, Context context, int textColor, int backgroundColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = null;
        // A name yields a round, bold text drawable with white text (-1 is opaque white) at font
        // size 20, whose fill colour is textColor.
        if (name != null) {
            drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(-1)
                    .fontSize(20)
                    .bold()
                    .width(backgroundColor)
                    .height(backgroundColor)
                    .endConfig()
                    .round()
                    .build(name, textColor);
        }
        // Without a name, the avatar_placeholder resource is used only if it is a LayerDrawable;
        // any other drawable type makes the result null.
        if (drawable == null) {
            int resourceId = R.drawable.avatar_placeholder;
            Drawable d = ContextKt.getDrawable(context, resourceId);
            LayerDrawable layerDrawable = d instanceof LayerDrawable ? (LayerDrawable) d : null;
            if (layerDrawable != null) {
                // mutate gives this drawable its own state, so tinting its layer does not change
                // other drawables loaded from the same resource.
                layerDrawable.mutate();
            }
            Drawable layer = null;
            if (layerDrawable != null) {
                layer = layerDrawable.findDrawableByLayerId(R.id.tint_layer);
            }
            if (layer != null) {
                // Only the layer with id tint_layer is tinted; the other layers keep their
                // colours.
                layer.setTint(textColor);
            }
            drawable = layerDrawable;
        }
        return drawable;
    }

    public static final StaticLayout createStaticLayout(
            CharSequence receiver,
            int textColor,
            Typeface typeface,
            float textSize,
            int textWidth,
            Layout.Alignment alignment,
            float lineSpacingMultiplier,
            float lineSpacingExtra,
            boolean includePadding
    ) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so text edges are smoothed.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        return buildStaticLayout(receiver, textPaint, textWidth, alignment, lineSpacingMultiplier, lineSpacingExtra, includePadding);
    }

    public static final StaticLayout buildStaticLayout(
            CharSequence receiver,
            TextPaint paint,
            int textWidth,
            Layout.Alignment alignment,
            float lineSpacingMultiplier,
            float lineSpacingExtra,
            boolean includePadding
    ) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        // Lays out the whole sequence, from 0 to its length, wrapped at textWidth pixels.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(receiver, 0, receiver.length(), paint, textWidth);
        builder.setAlignment(alignment);
        // The builder takes the extra spacing first and the multiplier second, the reverse of this
        // function's parameter order.
        builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        builder.setIncludePad(includePadding);
        StaticLayout layout = builder.build();
        Intrinsics.checkNotNullExpressionValue(layout, "obtain(this, 0, this.len\u2026includepad)\n    }.build()");
        return layout;
    }

    public static StaticLayout createStaticLayout$default(
            CharSequence charSequence,
            int textColor,
            Typeface typeface,
            float textSize,
            int textWidth,
            Layout.Alignment alignment,
            float lineSpacingMultiplier,
            float lineSpacingExtra,
            boolean includePadding,
            int i,
            Object obj
    ) {
        // Each set bit of i swaps one argument for its default: 32 sets the multiplier to 1.0, 64
        // sets the extra spacing to 0, and 128 sets includePadding to false. Example: i = 96 sets
        // bits 32 and 64, so spacing becomes 1.0 and 0 while includePadding is passed through.
        float multiplier = (i & 32) != 0 ? 1.0f : lineSpacingMultiplier;
        if ((i & 64) != 0) {
            lineSpacingExtra = 0.0f;
        }
        if ((i & 128) != 0) {
            includePadding = false;
        }
        return createStaticLayout(charSequence, textColor, typeface, textSize, textWidth, alignment, multiplier, lineSpacingExtra, includePadding);
    }

    public static final String stripUrlScheme(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return new Regex("^(http[s]?://www\\.|http[s]?://|www\\.)").replace(receiver, "");
    }

    public static final boolean isMeaningful(String receiver) {
        // By operator precedence this is false for null, for input StringsKt.B accepts, and for the
        // exact text "null".
        return (receiver == null || StringsKt.isBlank(receiver)) ? false : true && !Intrinsics.areEqual(receiver, "null");
    }

    public static final boolean isNonEmpty(String receiver) {
        // False for null, the empty string and the exact text "null"; unlike isMeaningful,
        // whitespace-only text counts as non-empty.
        return (receiver == null || receiver.length() == 0) ? false : true && !Intrinsics.areEqual(receiver, "null");
    }

    public static final int lengthOrZero(String receiver) {
        // The length is returned only when StringKt.isValidText accepts the string; otherwise the
        // result is 0.
        return StringKt.isValidText(receiver) ? receiver.length() : 0;
    }

    /**
     * Parses a string URI into a [Uri] or returns null if the string is null.
     */
    public static final Uri parseUri(String uri) {
        return uri != null ? Uri.parse(uri) : null;
    }

    /**
     * Rethrows a checked exception (such as a parse failure) without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast checks nothing and the original throwable,
        // checked or not, is thrown as it is; the method never returns normally.
        throw (T) thrown;
    }
}
