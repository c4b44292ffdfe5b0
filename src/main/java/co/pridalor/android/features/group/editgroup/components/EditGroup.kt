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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLTextField
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.components.loading.DefaultLoading
import interactors.EditGroupInteractor
import app.theme.AppTheme
import app.theme.bodyText
import app.theme.textColorPrimary
import app.theme.windowBackground
import theme.textFieldColor

@Composable
fun EditGroup(
    modifier: Modifier = Modifier,
    imageUrl: String,
    location: String?,
    isLoading: Boolean,
    isPublic: Boolean,
    isSearchable: Boolean,
    isJoinable: Boolean,
    name: String,
    description: String,
    isNameEnabled: Boolean,
    isNewGroup: Boolean,
    interactor: EditGroupInteractor,
    isSaveEnabled: Boolean
) {
    // Status bar padding goes on the Scaffold itself, so the top bar starts below the status bar.
    val body = modifier.statusBarsPadding()

    val bgColor = AppTheme.colors.windowBackground

    Scaffold(
        modifier = body,
        topBar = {
            IRLTopBar(
                showNavigationIcon = true,
                navigationIcon = androidx.compose.material.icons.filled.CloseKt.a(Icons.Default),
                title = stringResource(
                    id = if (isNewGroup) R.string.create_public_group_title
                    else R.string.edit_group
                ),
                onNavigationClick = interactor.back()
            )
        },
        backgroundColor = bgColor
    ) { paddingValues ->
        AnimatedVisibility(visible = isLoading) {
            DefaultLoading(modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
            )
        }

        // Scaffold's paddingValues keep the form clear of the top bar.
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // weight(1f) gives the list only the height left after SaveButton, so the list scrolls
            // while the button stays in view.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                // The disclaimer banner is added only when creating a group, and then it is the
                // first item.
                if (isNewGroup) {
                    item {
                        DisclaimerBanner()
                    }
                }
                item {
                    EditImage(
                        imageUrl = imageUrl,
                        interactor = interactor.profilePicture()
                    )
                }

                // Input is capped at title_max_length, and editing is blocked when isNameEnabled
                // is false.
                item {
                    IRLTextField(
                        singleLine = true,
                        value = name,
                        label = stringResource(id = R.string.add_group_name),
                        textStyle = AppTheme.typography.bodyText,
                        onValueChange = interactor.nameChanged(),
                        maxLength = integerResource(id = R.integer.title_max_length),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyBoardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Done) }),
                        color = AppTheme.colors.textColorPrimary,
                        enabled = isNameEnabled
                    )
                }

                item { EditGroupLocation(location = location, interactor = interactor.location()) }

                item { EditDescriptionItem(description, interactor = interactor.description()) }

                item { Divider() }

                // editGroupSettings adds its own list items here, after the divider, so the
                // settings scroll with the rest of the form.
                editGroupSettings(
                    isPublic = isPublic,
                    isSearchable = isSearchable,
                    isJoinable = isJoinable,
                    isNewGroup = isNewGroup,
                    isSaveEnabled = isSaveEnabled,
                    onPublicChanged = interactor.publicChanged(),
                    onSearchableChanged = interactor.searchableChanged(),
                    onJoinableChanged = interactor.joinableChanged(),
                    onMembersClick = interactor.members(),
                    onLeaveGroup = interactor.leaveGroup(),
                    onDeleteGroup = interactor.deleteGroup()
                )
            }

            // SaveButton sits outside the LazyColumn, so it is always shown and never scrolls away
            // with the form.
            SaveButton(
                name = name,
                text = if (isNewGroup) stringResource(id = R.string.next) else stringResource(id = R.string.save),
                onClick = interactor.save()
            )
        }
    }
}
