/*
 * Enables app-wide emoji rendering by pointing EmojiCompat at a downloadable emoji font. A single
 * instance is created eagerly, and its initialize method builds the font request from the given
 * context.
 */
package app.ui.common2;

import android.content.Context;

import androidx.core.provider.FontRequest;

import app.resources.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiFontInitializer {
    public static final EmojiFontInitializer instance;

    static {
        EmojiFontInitializer emojiFontInitializer;
        instance = emojiFontInitializer = new EmojiFontInitializer();
    }

    private EmojiFontInitializer() {
    }

    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The certificate array resource lets the font provider's signature be checked before the
        // font is used.
        FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.font_certificates);
        androidx.emoji2.text.EmojiCompat.init(new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, fontRequest));
    }
}
