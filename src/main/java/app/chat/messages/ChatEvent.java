/*
 * Abstract base for chat events; subclasses construct it through the marker constructor, passing
 * null.
 */
package app.chat.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChatEvent {

  private ChatEvent() {
  }

  public ChatEvent(DefaultConstructorMarker $constructor_marker) {
    this();
  }
}
