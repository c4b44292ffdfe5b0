/*
 * Reads and writes typed values in an Android Bundle under fixed keys, so each put and its
 * matching get always use the same key. The shared-text and shared-stream keys are the standard
 * Intent extra names, so they also read values placed by a system share intent. The id getters
 * treat zero or negative values as absent and return null, which covers a missing key because it
 * defaults to 0.
 */
package app.android.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import co.pridalor.android.features.createinvite.photo.dialog.PhotoSelectedResult;

import java.util.List;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class BundleExtensionsKt {

    public static final List<String> getChatChannelIds(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        String[] stringArray = bundle.getStringArray("CHAT_CHANNEL_IDS");
        // A missing key gives null rather than an empty list, so callers can tell "never stored"
        // apart from an empty list.
        return stringArray != null ? ArraysKt.toList(stringArray) : null;
    }

    public static final Long getDirectMessageId(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        long id = bundle.getLong("DIRECT_MESSAGE_ID", 0L);
        // Example: a stored 42 returns 42, while a stored 0 or no entry at all returns null.
        return id > 0L ? Long.valueOf(id) : null;
    }

    public static final Long getGroupId(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        long id = bundle.getLong("GROUP_ID", 0L);
        // Storing 0 through putGroupId reads back as null here, the same as never storing an id.
        return id > 0L ? Long.valueOf(id) : null;
    }

    public static final Long getInviteId(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        long id = bundle.getLong("invite_id", 0L);
        return id > 0L ? Long.valueOf(id) : null;
    }

    public static final PhotoSelectedResult getMediaResult(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        // The cast throws ClassCastException if a different Parcelable type is stored under this
        // key.
        return (PhotoSelectedResult) bundle.getParcelable("MEDIA_RESULT");
    }

    public static final String getSharedText(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        return bundle.getString("android.intent.extra.TEXT");
    }

    public static final Uri getSharedStream(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Parcelable parcelable = bundle.getParcelable("android.intent.extra.STREAM");
        // Unlike getMediaResult, a non-Uri value under this key gives null instead of a failed
        // cast.
        return parcelable instanceof Uri ? (Uri) parcelable : null;
    }

    public static final void putChatChannelIds(Bundle bundle, List<String> ids) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // The list is copied into a String array, so an empty list is stored as an empty array and
        // reads back as an empty list, not null.
        bundle.putStringArray("CHAT_CHANNEL_IDS", ids.toArray(new String[0]));
    }

    public static final void putGroupId(Bundle bundle, long id) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        bundle.putLong("GROUP_ID", id);
    }

    public static final void putInviteId(Bundle bundle, long id) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        bundle.putLong("invite_id", id);
    }

    public static final void putSharedText(Bundle bundle, String text) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        bundle.putString("android.intent.extra.TEXT", text);
    }

    public static final void putSharedStream(Bundle bundle, Uri uri) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        bundle.putParcelable("android.intent.extra.STREAM", uri);
    }
}
