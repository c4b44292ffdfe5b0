package co.pridalor.android.features.chat.tab

import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.event.Event

/**
 * Lambda that computes whether the EVENT tab should be shown, given the
 * channel's permission state and the current event list.
 */
internal class CanSeeEventTabFlowLambda : suspend (PermissionState?, List<Event>) -> Boolean {
    /**
     * A null permission state counts as no send right, so the tab then depends only on events.
     */
    override suspend fun invoke(
        permissionState: PermissionState?,
        events: List<Event>,
    ): Boolean = permissionState?.canSendEvent == true || events.isNotEmpty()
}
