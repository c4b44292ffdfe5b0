package richcontent;

import android.net.Uri;

/**
 * What the chat's text field tells its screen: rich content (a GIF from the keyboard) was put in,
 * or the text was sent with the field's end button. Written from IRLChatEditText, which calls it.
 */
public interface RenderingOption {
    void onRichContent(Uri contentUri);

    void onTextSubmitted(String text);
}
