/*
 * Callback contract an options sheet uses to pass user actions back to its host; most calls carry
 * the chat or poll key they act on.
 */
package app.chatoptions;

import java.util.List;

public abstract interface ChatOptionsListener {
  public abstract void onChatKeyCopied(String chatKey);

  public abstract void onDelete();

  public abstract void onDismiss();

  public abstract void onEdit(String chatKey, String message);

  public abstract void onOwnerAction(String pollKey, String action);

  public abstract void onReport(String chatKey, String reason);

  public abstract void onShareWith(String chatKey, List<String> userId);
}
