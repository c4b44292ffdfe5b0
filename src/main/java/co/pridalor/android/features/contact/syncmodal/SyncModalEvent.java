/*
 * Closed set of sync-modal events with two dataless singletons, Dismiss and Confirm; the private
 * base constructor keeps subclasses to these nested types, so callers can compare by identity.
 */
package co.pridalor.android.features.contact.syncmodal;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SyncModalEvent {
  private SyncModalEvent() {
  }

  public SyncModalEvent(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public static final class Dismiss extends SyncModalEvent {
    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
      super(null);
    }
  }

  public static final class Confirm extends SyncModalEvent {
    public static final Confirm INSTANCE = new Confirm();

    private Confirm() {
      super(null);
    }
  }
}
