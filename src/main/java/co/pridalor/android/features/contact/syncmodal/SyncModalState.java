/*
 * Two possible sync-modal states, Dismissed and Confirmed, each a shared singleton with no data;
 * because the base constructor is private, no other subclasses can exist, so a check covering both
 * is exhaustive.
 */
package co.pridalor.android.features.contact.syncmodal;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SyncModalState {
  private SyncModalState() {
  }

  public SyncModalState(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public static final class Dismissed extends SyncModalState {
    public static final Dismissed INSTANCE = new Dismissed();

    private Dismissed() {
      super(null);
    }
  }

  public static final class Confirmed extends SyncModalState {
    public static final Confirmed INSTANCE = new Confirmed();

    private Confirmed() {
      super(null);
    }
  }
}
