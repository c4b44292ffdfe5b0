/*
 * Immutable view state for the trending messages screen: a loading flag and an optional error,
 * with value-based equality so identical states compare equal.
 */
package chat.threads.ui;

import app.repository.UiError;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingMessagesViewState {
  private final boolean showLoading;

  /**
   * Null means there is no error to show.
   */
  private final UiError error;

  public TrendingMessagesViewState(boolean showLoading, UiError error) {
    this.showLoading = showLoading;
    this.error = error;
  }

  public boolean getShowLoading() {
    return showLoading;
  }

  public UiError getError() {
    return error;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TrendingMessagesViewState)) return false;
    TrendingMessagesViewState that = (TrendingMessagesViewState) other;
    if(showLoading != that.showLoading) return false;
    if(!Intrinsics.areEqual(error,that.error)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The flag contributes 31 when true and 0 when false, and the error's hash is added; for
    // example, loading with a null error hashes to 31.
    int result = (showLoading ? 1 : 0) * 31;
    result = result + (error == null ? 0 : error.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return  "TrendingMessagesViewState(showLoading=" + showLoading + ", error=" + error + ")";
  }

  public static final Companion Companion = new Companion();
  /**
   * Represents the idle state: not loading, with no error.
   */
  private static final  TrendingMessagesViewState EMPTY = new  TrendingMessagesViewState(false, null);

  static public final class Companion {
    private Companion() {
    }
  }
}
