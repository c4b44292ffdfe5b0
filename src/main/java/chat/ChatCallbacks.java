/*
 * Merges the chat actions view and chat UI callbacks into one type, which ChatMessageAdapter
 * accepts and hands to the holders it creates.
 */
package chat;

import chat.view.ChatActionsView;

import appsupport.ChatUiCallbacks;

public interface ChatCallbacks extends ChatActionsView, ChatUiCallbacks {
}
