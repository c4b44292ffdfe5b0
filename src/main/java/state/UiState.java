package state;

/**
 * the state to hold UI Results.
 */
public abstract class UiState {

  /**
   * The private constructor keeps subclasses to the nested ones in this file.
   */
  private UiState() {
  }

  /**
   * the state to hold UI Idle Result
   */
  public static final class Idle extends UiState {

    /**
     * There is one shared instance, because Idle carries no data.
     */
    public static final UiState.Idle instance = new UiState.Idle();

    private Idle() {
    }
  }
}
