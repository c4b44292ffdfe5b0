/*
 * Lets chat logic ask the UI to show or hide a message and to open a dialog for an emoji reaction.
 */
package appsupport;

import app.ui.items.EmojiReactionItem;

public interface ChatUiCallbacks {
    void hideMessage(String message);

    void showDialog(String message, EmojiReactionItem emojiReactionItem);

    void showMessage(String message);
}
