/*
 * Draws the find-friends tile from its image, title and description resources; tapping the tile
 * launches the permission request through RequestContactsPermission.
 */
package co.pridalor.android.features.people.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import co.pridalor.android.R
import co.pridalor.ui.compose.components.TileWithResources
import com.google.accompanist.permissions.PermissionState

internal class RenderFindFriendsTile(private val permissionState: PermissionState) {

    @Composable
    fun renderFindFriendsTile(scope: LazyItemScope) {
        TileWithResources(
            imageId = R.drawable.ic_sync_contacts_item,
            titleId = R.string.find_friends,
            descriptionId = R.string.sync_contacts,
            onClick = remember(permissionState) {
                RequestContactsPermission(permissionState)::requestContactsPermission
            },
        )
    }
}
