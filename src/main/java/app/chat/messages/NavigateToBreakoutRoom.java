/*
 * Immutable chat event that carries one breakout room id, with value equality so two events for
 * the same id compare and hash alike.
 */
package app.chat.messages;

public final class NavigateToBreakoutRoom extends ChatEvent {

  private final long breakoutRoomId;

  public NavigateToBreakoutRoom(long breakoutRoomId) {
    // The marker constructor is the only parent constructor open to subclasses, and the parent
    // ignores the marker, so null is enough here.
    super(null);
    this.breakoutRoomId = breakoutRoomId;
  }

  public final long getBreakoutRoomId() {
    return this.breakoutRoomId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NavigateToBreakoutRoom)) return false;
    return this.breakoutRoomId == ((NavigateToBreakoutRoom) other).breakoutRoomId;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.breakoutRoomId);
  }

  @Override
  public String toString() {
    return "NavigateToBreakoutRoom(id=" + this.breakoutRoomId + ')';
  }
}
