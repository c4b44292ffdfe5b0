/*
 * Renders the sync-contacts prompt item with its copy, title, GIF and placeholder drawable; its
 * request-access action launches the permission request through RequestContactsAccess.
 */
package co.pridalor.android.features.people.add

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.contacts.syncContactItem
import com.google.accompanist.permissions.PermissionState

internal class RenderSyncContacts(private val permissionState: PermissionState) {
    @Composable
    fun renderSyncContacts(scope: LazyItemScope) {
        // The 52dp vertical padding is fixed here rather than taken from the AppTheme dimens, and
        // the access handler is remembered per permissionState, so recompositions reuse it.
        syncContactItem(
            modifier = Modifier.padding(vertical = 52.dp),
            contentId = R.string.sync_contacts_copy,
            titleId = R.string.sync_contacts,
            gifId = R.raw.gif_sync_contacts,
            placeholderId = R.drawable.loading_image,
            onRequestAccess = remember(permissionState) { RequestContactsAccess(permissionState)::requestContactsAccess },
        )
    }
}
