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
        // mask 2: the second argument takes its default value
        final ChatRequestData requestData = ChatRequestData.Factory.createWelnovel(ChatRequestData.FACTORY, item.getData().getUrl(),
                null, item.getData().getWidth(), item.getData().getHeight(), 2,
                null);
        // Items without welnovel data produce null, even though the request above has already been
        // built.
        final WelnovelData data = item.getData().getWelnovelData();
        if (data == null) {
            return null;
        }
        // A missing url becomes an empty string and a missing width or height becomes 0. The mime
        // type is always WEBP.
        final WelnoVelMediaMetadata metadata = new WelnoVelMediaMetadata(data.getId(), MimeType.WEBP.toString(),
                item.getData().getUrl() == null ? "" : item.getData().getUrl(), data.getPrimaryData(),
                data.getSecondaryData(), (item.getData().getWidth() != null? item.getData().getWidth() : 0),
                item.getData().getHeight() != null? item.getData().getHeight() : 0);
        // Attaches the metadata to the request as its tag.
        requestData.setTag(metadata);
        return requestData;
    }
}
