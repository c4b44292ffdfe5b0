/*
 * Builds the create-private-group screen from three overloads of CreateGroup, each wrapping the
 * next. The outermost applies the theme and a scaffold whose top bar calls onClose, and passes the
 * scaffold padding inward. The middle one stacks a crossfading content area above a divider and a
 * Create button. The innermost is the scrollable form with the group info entry and the selected
 * members. No state is held here: every value arrives as a parameter, and every user action leaves
 * through the matching callback, with member callbacks receiving the Friend's id.
 */
package co.pridalor.android.features.group.creategroup.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.IRLTheme
import app.theme.AppTheme
import app.theme.title2
import app.theme.divider
import com.pridalor.core.model.user.Friend
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource

/**
 * Renders the scrollable form: a top gap, the group image and name entry, a member count header
 * and one row per selected friend. The image and name entry is disabled while users is empty, so
 * the group can only be described once at least one friend is picked.
 */
@Composable
fun CreateGroup(
    modifier: Modifier = Modifier,
    users: List<Friend>,
    imageUrl: String,
    name: String,
    onOpenAddImage: () -> Unit,
    onSubmitName: (name: String) -> Unit,
    onRemoveUser: (userId: Long) -> Unit,
    onOpenUserProfile: (userId: Long) -> Unit
) {
    LazyColumn(
        modifier = modifier,
    ) {
        item { Spacer(modifier = Modifier.height(20.dp)) }
        item {
            GroupInfoEntry(
                imageUrl = imageUrl,
                name = name,
                isPrivate = true,
                isEnabled = users.isNotEmpty(),
                onOpenAddImage = onOpenAddImage,
                onSubmitName = onSubmitName
            )
        }
        // The header item is always emitted but shows nothing when there are no users. For three
        // users, the plural resource is resolved for count 3 and also receives 3 as its format
        // argument.
        item {
            if (users.isNotEmpty()) Text(
                text = pluralStringResource(
                    id = R.plurals.invite_people_plural,
                    count = users.size,
                    users.size
                ),
                modifier = Modifier.padding(
                    start = AppTheme.dimens.contentPadding,
                    top = AppTheme.dimens.contentPadding,
                    bottom = AppTheme.dimens.itemSpacing
                ),
                style = AppTheme.typography.title2
            )
        }
        // Each row's lambdas capture that row's Friend, so removing a member or opening a profile
        // reports that friend's id rather than a list position.
        items(users) { item ->
            SelectedMemberRow(
                user = item,
                onRemove = { onRemoveUser(item.id) },
                openUserProfile = { onOpenUserProfile(item.id) }
            )
        }
    }
}

/**
 * Shows a spinner or the form in the upper area, with the divider and Create button pinned below
 * it. The button's enabled state comes only from isCreateEnabled and does not depend on users or
 * name.
 */
@Composable
fun CreateGroup(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    users: List<Friend>,
    imageUrl: String,
    name: String,
    isCreateEnabled: Boolean,
    onOpenAddImage: () -> Unit,
    onSubmitName: (name: String) -> Unit,
    onRemoveUser: (userId: Long) -> Unit,
    onOpenUserProfile: (userId: Long) -> Unit,
    onCreateGroup: () -> Unit
) {
    Column(
        modifier = modifier.padding(bottom = AppTheme.dimens.bottom)
    ) {
        // weight(1f) gives the crossfade all the height left over after the divider and button,
        // which keeps the button at the bottom. The content animates whenever isLoading flips.
        androidx.compose.animation.Crossfade(
            targetState = isLoading,
            modifier = Modifier.weight(1f).fillMaxSize()
        ) { state ->
            if (state) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            } else {
                CreateGroup(
                    modifier = Modifier.weight(1f),
                    users = users,
                    imageUrl = imageUrl,
                    name = name,
                    onOpenAddImage = onOpenAddImage,
                    onSubmitName = onSubmitName,
                    onRemoveUser = onRemoveUser,
                    onOpenUserProfile = onOpenUserProfile
                )
            }
        }
        IRLDivider(
            modifier = Modifier.padding(bottom = AppTheme.dimens.bottom),
            color = AppTheme.colors.divider,
            thickness = 1.dp
        )
        IRLButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.contentPadding),
            enabled = isCreateEnabled,
            contentPadding = PaddingValues(vertical = AppTheme.dimens.buttonPadding),
            onClick = onCreateGroup,
            elevation = 0.dp,
            text = stringResource(id = R.string.create),
            textStyle = AppTheme.typography.title2
        )
    }
}

/**
 * Outermost entry point: wraps everything in IRLTheme and a Scaffold, and forwards every argument
 * except onClose to the middle overload.
 */
@Composable
fun CreateGroup(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    users: List<Friend>,
    imageUrl: String,
    name: String,
    isCreateEnabled: Boolean,
    onOpenAddImage: () -> Unit,
    onSubmitName: (name: String) -> Unit,
    onRemoveUser: (userId: Long) -> Unit,
    onOpenUserProfile: (userId: Long) -> Unit,
    onCreateGroup: () -> Unit,
    onClose: () -> Unit
) {
    IRLTheme {
        // safeDrawingPadding keeps the scaffold clear of system bars and cutouts. The scaffold's
        // inner padding is then applied to the content so that it starts below the top bar.
        Scaffold(
            modifier = modifier.safeDrawingPadding(),
            topBar = {
                IRLTopBar(
                    visible = true,
                    onClick = onClose,
                    title = stringResource(id = R.string.create_private_group_title),
                )
            },
            backgroundColor = AppTheme.colors.background,
        ) { scaffoldPadding ->
            CreateGroup(
                modifier = Modifier.padding(scaffoldPadding),
                isLoading = isLoading,
                users = users,
                imageUrl = imageUrl,
                name = name,
                isCreateEnabled = isCreateEnabled,
                onOpenAddImage = onOpenAddImage,
                onSubmitName = onSubmitName,
                onRemoveUser = onRemoveUser,
                onOpenUserProfile = onOpenUserProfile,
                onCreateGroup = onCreateGroup
            )
        }
    }
}
