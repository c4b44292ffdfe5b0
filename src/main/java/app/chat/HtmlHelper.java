package app.chat;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlHelper {
    public static final HtmlHelper instance = new HtmlHelper();

    private HtmlHelper() {
    }

    /**
     * Mask bit 2 defaults flags to 0, which is HtmlCompat.FROM_HTML_MODE_LEGACY.
     */
    public static Spanned toSpanned$default(HtmlHelper htmlHelper, String source, int flags, int mask, Object obj) {
        if ((mask & 2) != 0) {
            flags = 0;
        }
        return htmlHelper.toSpanned(source, flags);
    }

    public final Spanned toSpanned(String source, int flags) {
        Intrinsics.checkNotNullParameter(source, "source");
        Spanned spanned = HtmlCompat.fromHtml(source, flags);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source, flags)");
        return spanned;
    }
}
