/*
 * Three event-creation flows, each pairing an optional label resource, an event scope and an
 * optional info string resource, read by callers through the getters.
 */
package co.pridalor.android.features.createinvite;

import co.pridalor.android.R;

import com.pridalor.core.model.event.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EventCreationFlow {
  /**
   * Uses the plain constructor, so no defaults apply and the scope stays PUBLIC.
   */
  PUBLIC(null, Event.Scope.PUBLIC, Integer.valueOf(R.string.event_public_info)),
  /**
   * Mask 3 sets bits 1 and 2, so PRIVATE gets a null label and scope PERSONAL while keeping its
   * info string.
   */
  PRIVATE(null, null, Integer.valueOf(R.string.event_private_info), 3, null),
  /**
   * Mask 7 sets all three bits: null label, scope PERSONAL, null info.
   */
  DEFAULT(null, null, null, 7, null);
  
  private final Integer infoResId;
  private final Integer labelResId;
  private final Event.Scope scope;

  EventCreationFlow(Integer labelResId, Event.Scope scope, Integer infoResId) {
    this.labelResId = labelResId;
    this.scope = scope;
    this.infoResId = infoResId;
  }

  // Bits of mask select the defaults: label null, scope PERSONAL, info null
  EventCreationFlow(Integer labelResId, Event.Scope scope, Integer infoResId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? null : labelResId, (mask & 2) != 0 ? Event.Scope.PERSONAL : scope, (mask & 4) != 0 ? null : infoResId);
  }

  public final Integer getInfoResId() {
    return this.infoResId;
  }

  public final Integer getLabelResId() {
    return this.labelResId;
  }

  public final Event.Scope getScope() {
    return this.scope;
  }
}
