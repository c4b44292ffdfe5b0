/*
 * Models a result as one of three final states, Success, Error or Loading, each wrapping a single
 * possibly null value with value-based equals, hashCode and toString. The private constructor
 * keeps the hierarchy closed, so callers can branch on exactly these three subclasses.
 */
package state;

import kotlin.jvm.internal.Intrinsics;

/**
 * the sealed class to hold the state of the Result2.
 */
public abstract class Result2<ERROR, SUCCESS, LOADING> {

  /**
   * Private, so only the nested classes can extend Result2.
   */
  private Result2() {
  }

  /**
   * the class which holds the success view state
   */
  public static final class Success<SUCCESS> extends Result2 {

    private final SUCCESS viewState;

    public Success(SUCCESS viewState) {
      this.viewState = viewState;
    }

    /**
     * returns Success State.
     */
    public final SUCCESS getViewState() {
      return viewState;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Result2.Success)) {
        return false;
      } else {
        Result2.Success that = (Result2.Success) other;
        // Null-safe comparison, so Success(null) equals Success(null).
        if (!Intrinsics.areEqual(viewState, that.viewState)) {
          return false;
        } else {
          return true;
        }
      }
    }

    public int hashCode() {
      // A null value hashes to 0, matching equals, which treats two null values as equal.
      return viewState == null ? 0 : viewState.hashCode();
    }

    public String toString() {
      // For example, a Success holding 5 prints as Success(viewState=5).
      return "Success(viewState=" + viewState + ")";
    }
  }

  /**
   * the class which holds the error state
   */
  public static final class Error<ERROR> extends Result2 {

    private final ERROR error;

    public Error(ERROR error) {
      this.error = error;
    }

    /**
     * returns Error State.
     */
    public final ERROR getError() {
      return error;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Result2.Error)) {
        return false;
      } else {
        Result2.Error that = (Result2.Error) other;
        // Same rule as Success: compared null-safely on the wrapped error only.
        if (!Intrinsics.areEqual(error, that.error)) {
          return false;
        } else {
          return true;
        }
      }
    }

    public int hashCode() {
      return error == null ? 0 : error.hashCode();
    }

    public String toString() {
      return "Error(error=" + error + ")";
    }
  }

  /**
   * the class which holds the loading state
   */
  public static final class Loading<LOADING> extends Result2 {

    private final LOADING loading;

    public Loading(LOADING loading) {
      this.loading = loading;
    }

    /**
     * returns Loading State.
     */
    public final LOADING getLoading() {
      return loading;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Result2.Loading)) {
        return false;
      } else {
        Result2.Loading that = (Result2.Loading) other;
        if (!Intrinsics.areEqual(loading, that.loading)) {
          return false;
        } else {
          return true;
        }
      }
    }

    public int hashCode() {
      // As in the other states, the hash comes from the wrapped value alone.
      return loading == null ? 0 : loading.hashCode();
    }

    public String toString() {
      return "Loading(loading=" + loading + ")";
    }
  }
}
