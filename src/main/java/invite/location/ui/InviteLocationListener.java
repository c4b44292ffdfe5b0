/*
 * Receives an invite location chosen from the location list.
 */
package invite.location.ui;

import com.pridalor.core.model.event.InviteLocation;

public interface InviteLocationListener {
    void onLocationSelected(InviteLocation location);
}
