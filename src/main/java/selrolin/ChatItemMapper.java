package selrolin;

import app.chat3.ChatRequestData;

import com.pridalor.core.model.MimeType;
import com.pridalor.core.model.items.ChatItem;
import com.pridalor.core.model.welnovel.WelnoVelMediaMetadata;

import kotlin.jvm.internal.Intrinsics;

import welnovel.WelnovelData;

/**
 * Converts a chat item into a request for sending a welnovel sticker.
 */
public final class ChatItemMapper {

    public static final ChatRequestData toStickerItem(ChatItem item) {
        // The item must be non-null.
        Intrinsics.checkNotNullParameter(item, "<this>");
        // No reply key.
        final ChatRequestData requestData = ChatRequestData.FACTORY.createWelnovel(item.getData().getUrl(),
                null, item.getData().getMediaWidth(), item.getData().getMediaHeight());
        // Items without welnovel data produce null, even though the request above has already been
        // built.
        final WelnovelData data = item.getData().getWelnoVelMessageData();
        if (data == null) {
            return null;
        }
        // A missing url becomes an empty string and a missing width or height becomes 0. The mime
        // type is always WEBP.
        final WelnoVelMediaMetadata metadata = new WelnoVelMediaMetadata(data.getTemplate(), MimeType.WEBP.toString(),
                item.getData().getUrl() == null ? "" : item.getData().getUrl(), data.getTemplateId(),
                data.getText(), (item.getData().getMediaWidth() != null? item.getData().getMediaWidth() : 0),
                item.getData().getMediaHeight() != null? item.getData().getMediaHeight() : 0);
        // Attaches the metadata to the request as its tag.
        requestData.setTag(metadata);
        return requestData;
    }
}
