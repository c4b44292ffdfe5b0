/*
 * Parses a string into a Uri with Uri.parse; the Kotlin check throws NullPointerException if parse
 * ever yields null.
 */
package modelloader;

import android.net.Uri;

import imaging.ImageOptions;

import kotlin.jvm.internal.Intrinsics;

public final class StringUriLoader implements ModelLoader<String, Uri> {
    @Override
    public Uri load(String model, ImageOptions options) {
        Uri parse = Uri.parse(model);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        return parse;
    }
}
