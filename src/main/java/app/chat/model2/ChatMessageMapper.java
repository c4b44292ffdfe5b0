/*
 * Builds ChatMetadata records for one chat channel from three inputs: a typed ChatMessageJson, a
 * loosely typed key/value map, and a list of snapshots whose maps are filtered by media type. The
 * JSON path works out the MIME type from the picture URL's file extension and returns null when
 * the platform has no mapping for it. The map path reads each field by key through JsonMaps.
 * fromSnapshots sends each image or video map through fromMetadata and keeps the non-null results
 * in input order. The mapper holds no state and is used through the single INSTANCE.
 */
package app.chat.model2;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson;
import com.pridalor.core.model.MimeType;

import app.chat.JsonMaps;
import app.chat.ObjectExtensionsKt;
import app.chat.model.DataSnapshot;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageMapper {
    public static final ChatMessageMapper INSTANCE = new ChatMessageMapper();

    @Nullable
    public final ChatMetadata fromChatMessage(@NonNull String channelId, @NonNull String messageKey, @NonNull ChatMessageJson data) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(messageKey, "messageKey");
        Intrinsics.checkNotNullParameter(data, "data");
        // A missing picture is replaced by "" so the platform extension lookup below always gets a
        // non-null string.
        String pictureUrl = data.getPicture();
        if (pictureUrl == null) {
            pictureUrl = "";
        }

        // Example: a URL ending in "photo.jpg" gives the extension "jpg", and the platform
        // singleton maps that to "image/jpeg". An extension it does not know maps to null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(pictureUrl);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimeType = mime.getMimeTypeFromExtension(extension);
        // Null is returned whenever no MIME type is found, so callers must handle a missing
        // result. The message key fills both the first and eleventh constructor slots, and the
        // picture URL fills both URL slots. The fixed 2048 sits in the same position that
        // fromMetadata uses.
        return mimeType != null ? new ChatMetadata(
                messageKey,
                null,
                null,
                null,
                mimeType,
                pictureUrl,
                pictureUrl,
                data.getTimestamp(),
                channelId,
                data.getUser_id(),
                messageKey,
                null,
                data.getMessage_type(),
                2048,
                null
        ) : null;
    }

    @NonNull
    public final ChatMetadata fromMetadata(@NonNull String channelId, @NonNull Map<String, ?> data) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(data, "data");
        String url = JsonMaps.getStringOrDefault(data, "webp_url", null, "url");
        String poster = JsonMaps.getStringOrDefault(data, "poster", null, null);
        // The argument order matches fromChatMessage, so both mappers fill the same fields. Here
        // the message key is read from the map rather than passed in, and the poster slot falls
        // back to url when the map has no poster.
        return new ChatMetadata(
                JsonMaps.getString(data, "id", null),
                JsonMaps.getIntOrNull(data, "height"),
                JsonMaps.getIntOrNull(data, "width"),
                JsonMaps.getDouble(data, "duration", null),
                JsonMaps.getString(data, "type", null),
                poster == null ? url : poster,
                url,
                JsonMaps.getDouble(data, "timestamp", null),
                channelId,
                JsonMaps.getLongOrNull(data, "user_id"),
                JsonMaps.getStringOrDefault(data, "message_key", null, null),
                null,
                JsonMaps.getStringOrDefault(data, "message_type", null, null),
                2048,
                null
        );
    }

    @NonNull
    public final List<ChatMetadata> fromSnapshots(@NonNull String channelId, @NonNull List<DataSnapshot> snapshots) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(snapshots, "snapshots");
        // A fresh list is built for each call, so an empty snapshot list yields an empty result.
        List<ChatMetadata> result = new ArrayList<>();

        // Only image and video entries are mapped; failures are logged and skipped.
        for (DataSnapshot snapshot : snapshots) {
            ChatMetadata metadata = null;
            try {
                // A snapshot with no data map is skipped without logging.
                Map<String, Object> data = snapshot.getData();
                if (data != null) {
                    String type = JsonMaps.getString(data, "type", null);
                    // Image and video types both go to fromMetadata. Any other type leaves
                    // metadata null, and that entry is dropped.
                    if (!MimeType.Companion.isImage(type)) {
                        if (MimeType.Companion.isVideo(type)) {
                            metadata = INSTANCE.fromMetadata(channelId, data);
                        }
                    } else {
                        metadata = INSTANCE.fromMetadata(channelId, data);
                    }
                }
            } catch (Throwable e) {
                // A throwable from reading or mapping one snapshot is logged under
                // "parseChatMetadataList". Only that entry is lost, and the loop moves on to the
                // next snapshot.
                LogUtils.error(ObjectExtensionsKt.getSimpleClassName(INSTANCE), "parseChatMetadataList", e);
            }

            if (metadata != null) {
                result.add(metadata);
            }
        }

        return result;
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private ChatMessageMapper() {
    }
}
