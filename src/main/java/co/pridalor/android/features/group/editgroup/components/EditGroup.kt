/*
 * Renders the screen for creating or editing a group as a stateless composable. Every value
 * arrives as a parameter, and each user action is passed to a lambda on the SettingsFlows object,
 * so all state stays with the caller. A Scaffold with a close button in its top bar wraps a
 * column. The column holds a scrolling list (image, name field, location, description, divider and
 * settings rows) and a save button fixed below it. isNewGroup switches the title, the disclaimer
 * banner and the button label, and isLoading shows a loading view.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import co.pridalor.android.R
import co.pridalor.ui.compose.components.DisclaimerBanner
import co.pridalor.ui.compose.components.IRLTextField
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.components.loading.DefaultLoading
import app.settings.api.SettingsFlows
import app.theme.AppTheme
import app.theme.bodyText
import app.theme.textColorPrimary
import app.theme.windowBackground

/**
 * Keeps no state of its own, so a typed name only appears once the caller passes the new name back
 * after onChangeName fires.
 */
@Composable
fun EditGroup(
    modifier: Modifier = Modifier,
    imageUrl: String,
    locationName: String?,
    isLoading: Boolean,
    isPublicChecked: Boolean,
    isRequireApprovalChecked: Boolean,
    isFormValid: Boolean,
    isPermissionsEnabled: Boolean,
    name: String,
    description: String,
    isNameError: Boolean,
    isNewGroup: Boolean,
    callbacks: SettingsFlows
) {
    // Pads the caller's modifier by the status bar height so the top bar is not drawn under the
    // system status bar.
    val body = modifier.statusBarsPadding()

    val bgColor = AppTheme.colors.windowBackground

    // The content lambda gets paddingValues for the top bar, and both the loading view and the
    // form column use them.
    Scaffold(
        modifier = body,
        topBar = {
            IRLTopBar(
                visible = true,
                iconVector = Icons.Default.Close,
                title = stringResource(
                    id = if (isNewGroup) R.string.create_public_group_title
                    else R.string.edit_group
                ),
                onClick = callbacks.onClose
            )
        },
        backgroundColor = bgColor
    ) { paddingValues ->
        AnimatedVisibility(visible = isLoading) {
            // Applies only the bottom padding and otherwise fills the whole content area. The form
            // below stays composed while this is visible.
            DefaultLoading(modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
            )
        }

        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // weight(1f) gives the list the height left over after SaveButton, so the button stays
            // at the bottom while the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                // Only a new group gets the banner, so every later item moves down one place in
                // that case.
                if (isNewGroup) {
                    item {
                        DisclaimerBanner(text = stringResource(id = R.string.public_groups_disclaimer))
                    }
                }
                item {
                    EditImage(
                        imageUrl = imageUrl,
                        onClickEditPhoto = callbacks.onClickEditPhoto
                    )
                }

                // Input is capped at title_max_length.
                item {
                    // The Done key runs the default Done action.
                    IRLTextField(
                        singleLine = true,
                        value = name,
                        placeholder = stringResource(id = R.string.add_group_name),
                        textStyle = AppTheme.typography.bodyText,
                        onValueChanged = callbacks.onChangeName,
                        maxLength = integerResource(id = R.integer.title_max_length),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Done) }),
                        color = AppTheme.colors.textColorPrimary,
                        isError = isNameError,
                        enabled = true
                    )
                }

                // locationName may be null and is passed on unchanged.
                item { EditGroupLocation(location = locationName, onItemClicked = callbacks.onLocationClicked) }

                item { EditDescriptionItem(description = description, onClickAddDescription = callbacks.onClickAddDescription) }

                item { Divider() }

                // Called straight in the list builder rather than inside item, so it adds its own
                // rows to this list. keepPrivate inverts isPublicChecked, so a public group shows
                // keep-private as off. showDisclaimer is true exactly when the form is not valid.
                editGroupSettings(
                    approvalToJoin = isRequireApprovalChecked,
                    keepPrivate = !isPublicChecked,
                    showDisclaimer = !isFormValid,
                    isGroupDeleted = isNewGroup,
                    isUserAdmin = isPermissionsEnabled,
                    onRequireApprovalToJoinChanged = callbacks.onRequireApprovalToJoinChanged,
                    onTogglePublic = callbacks.onTogglePublic,
                    onTopicsClicked = callbacks.onTopicsClicked,
                    onMembersClicked = callbacks.onMembersClicked,
                    onDeleteGroupClicked = callbacks.onDeleteGroupClicked,
                    onPermissionsClicked = callbacks.onPermissionsClicked
                )
            }

            // Sits outside the list, below it. Its label is "next" for a new group and "save"
            // otherwise, and it receives the current name.
            SaveButton(
                name = name,
                text = if (isNewGroup) stringResource(id = R.string.next) else stringResource(id = R.string.save),
                onSave = callbacks.onSave
            )
        }
    }
}
