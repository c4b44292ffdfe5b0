/*
 * Closed set of UI events; Dismissed exists only as one shared instance.
 */
package state;

public abstract class UiEvent {

  private UiEvent() {
  }

  /**
   * the event of UI dismissal.
   */
  public static final class Dismissed extends UiEvent {

    public static final UiEvent.Dismissed instance = new UiEvent.Dismissed();

    private Dismissed() {
    }
  }
}
