/*
 * Shows a modal that invites the user to sync contacts, with the sync action gated on the
 * READ_CONTACTS permission. SyncContactsModalContent connects the gate to the view model: a grant
 * submits Confirmed, while the close icon and "Not now" both submit Dismissed.
 * ContactsPermissionGate draws the modal, starts the system permission request when "Sync
 * contacts" is tapped, and watches the permission status to report a grant. SyncContactsModalItem
 * and Title only lay out the content and hold no state of their own.
 */
package co.pridalor.android.features.contact.syncmodal

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithAnnotatedText
import co.pridalor.ui.compose.components.IRLOutlineButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.body
import app.theme.title2Bold
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@Composable
fun SyncContactsModalContent(modifier: Modifier = Modifier, viewModel: SyncContactModalViewModel) {
    // Both dismiss paths submit the same Dismissed action, so the view model cannot tell the close
    // icon from "Not now".
    ContactsPermissionGate(
        modifier = modifier,
        onPermissionGranted = { viewModel.submitAction(SyncModalState.Confirmed.INSTANCE) },
        onDismiss = { viewModel.submitAction(SyncModalState.Dismissed.INSTANCE) },
        onNotNow = { viewModel.submitAction(SyncModalState.Dismissed.INSTANCE) }
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ContactsPermissionGate(
    modifier: Modifier = Modifier,
    onPermissionGranted: () -> Unit,
    onDismiss: () -> Unit,
    onNotNow: () -> Unit,
) {
    // The remembered permission state survives recomposition, and its status changes after the
    // system dialog returns, which recomposes this function.
    val contactPermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS)
    // The request is only launched here and its result is not read directly; the outcome arrives
    // through the status observed below.
    val requestPermission = { contactPermissionState.launchPermissionRequest() }
    SyncContactsModalItem(
        modifier = modifier,
        onDismiss = onDismiss,
        onNotNow = onNotNow,
        onSyncContacts = requestPermission
    )
    // The status read during composition is the effect's key, so any change to it cancels and
    // restarts the effect.
    val currentContactPermissionState = contactPermissionState.status
    // Re-reads the permission status each time it changes and reports a grant
    LaunchedEffect(currentContactPermissionState) {
        // If the permission is already granted when the modal first composes, the effect's first
        // run hits Granted and submits Confirmed at once, without the user tapping "Sync
        // contacts".
        when (contactPermissionState.status) {
            // A denial does nothing, so the modal stays open and the user can tap "Sync contacts"
            // again or dismiss it.
            PermissionStatus.Granted -> onPermissionGranted()
            is PermissionStatus.Denied -> {}
        }
    }
}

/**
 * The callbacks for dismissing default to no-ops, so those buttons do nothing unless a caller
 * passes handlers; only onSyncContacts is required.
 */
@Composable
fun SyncContactsModalItem(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onNotNow: () -> Unit = {},
    onSyncContacts: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(AppTheme.dimens.modalPadding)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full-width Box places the close icon at its top start, while the parent Column
        // centers every other child; the icon has no content description.
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        // A 56dp circle with a 28dp icon centered inside it leaves 14dp of colored ring on each
        // side.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(IRLColors.palette.comet, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painterResource(id = R.drawable.ic_sync_contacts_item),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
        }
        Title(Modifier
            .fillMaxWidth()
            .padding(top = 16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons take weight 1f, so they split the row width equally after the spacing
            // between them is taken out.
            IRLOutlineButtonWithText(
                modifier = Modifier
                    .weight(1f)
                    .height(AppTheme.dimens.buttonHeight),
                borderColor = IRLColors.content.outline,
                borderWidth = AppTheme.dimens.borderWidth,
                onClick = onNotNow,
                text = "Not now"
            )
            IRLButtonWithAnnotatedText(
                modifier = Modifier
                    .weight(1f)
                    .height(AppTheme.dimens.buttonHeight),
                backgroundColor = IRLColors.palette.primary,
                onClick = onSyncContacts,
                elevation = 0.dp,
                text = AnnotatedString("Sync contacts")
            )

        }
    }
}

@Composable
private fun Title(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.textSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
         ) {
        Text(
            text = stringResource(R.string.find_friends),
            color = IRLColors.content.accent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title2Bold
        )
        Text(
            text = stringResource(R.string.sync_contact_modal_description),
            color = IRLColors.content.pigeon,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
