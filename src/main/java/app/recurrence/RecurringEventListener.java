/*
 * Callback interface through which a single IRLRecurringEvent is delivered to an implementer.
 */
package app.recurrence;

import com.pridalor.core.model.event.IRLRecurringEvent;

public interface RecurringEventListener {
  void onRecurringEvent(IRLRecurringEvent event);
}
