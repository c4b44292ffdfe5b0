/*
 * Opens a URL with a generic VIEW intent, except that links on the app's own host are routed into
 * MainActivity as a user profile or an invite. openDeepLink counts the path segments: one segment
 * tries buildUserIntent and two segments try buildInviteIntent. If either helper returns null, the
 * VIEW intent is kept. Whitelists from string-array resources keep reserved paths out of this
 * routing. Any failure while parsing the URL or starting the activity is logged and shown as an
 * invalid-link toast instead of being thrown.
 */
package app.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.pridalor.android.R;
import co.pridalor.android.activities.MainActivity;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.chat.ObjectExtensionsKt;
import app.pelratec.FriendToaster;

import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkHandler {

    private static final Intent buildInviteIntent(Uri uri, Context context) {
        String str;
        List<String> pathSegments;
        String lastSegment;
        String path = uri.getPath();
        if (path != null) {
            // Strips one leading and one trailing slash, so "/a/b/" is compared as "a/b" against
            // the whitelist entries.
            str = StringsKt.removeSuffix(StringsKt.removePrefix(path, "/"), "/");
        } else {
            str = null;
        }
        String[] stringArray = context.getResources().getStringArray(R.array.whitelist_path);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026y(R.array.whitelist_path)");
        pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "uri.pathSegments");
        // last is safe here because openDeepLink only calls this method for two-segment paths; an
        // empty segment list would throw.
        lastSegment = CollectionsKt.last(pathSegments);
        // Only non-whitelisted paths whose last segment looks like an 8 or 12 character invite key
        if (ArraysKt.contains(stringArray, str) || !new Regex("([a-zA-Z0-9]{8}|[a-zA-Z0-9]{12})").matches(lastSegment)) {
            return null;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("invite_key", lastSegment);
        intent.putExtra("object", "invite");
        return intent;
    }

    private static final Intent buildUserIntent(Uri uri, Context context) {
        String lastSegment;
        String[] stringArray = context.getResources().getStringArray(R.array.whitelist_prefix);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr…R.array.whitelist_prefix)");
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "uri.pathSegments");
        lastSegment = CollectionsKt.last(pathSegments);
        // The whitelist is checked against the single segment, so reserved top-level paths open as
        // plain links rather than as a username.
        if (ArraysKt.contains(stringArray, lastSegment)) {
            return null;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("username", lastSegment);
        intent.putExtra("object", "user");
        return intent;
    }

    public static final void openDeepLink(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            // The host comparison is an exact string match, so any other host, including the same
            // domain without the www label, keeps the VIEW intent.
            if (Intrinsics.areEqual(uri.getHost(), "www.links.example")) {
                // Any other segment count, including zero, keeps the VIEW intent.
                switch (uri.getPathSegments().size()) {
                    case 1:
                        Intent buildUserIntent = buildUserIntent(uri, context);
                        if (buildUserIntent != null) {
                            intent = buildUserIntent;
                        }
                        break;
                    case 2:
                        Intent buildInviteIntent = buildInviteIntent(uri, context);
                        if (buildInviteIntent != null) {
                            intent = buildInviteIntent;
                        }
                        break;
                }
            }
            context.startActivity(intent);
        } catch (Throwable th2) {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(context), "openUrl", th2);
            FriendToaster.INSTANCE.showStringResource(context, R.string.link_invalid);
        }
    }
}
