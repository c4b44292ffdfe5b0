/*
 * Displays a bottom sheet, opened in the expanded state, that tells the user a group is full and
 * offers other groups to join. The screen takes its data from the view model's state flow, which
 * is collected through rememberFlowWithLifecycle and then turned into Compose state, so each new
 * emission recomposes the list. The list shows an optional group header, then a fixed message,
 * then a title row with a count, then one row per suggested group. The two group callbacks are
 * passed unchanged to every suggestion row, and onClose is wired to the top bar.
 */
package co.pridalor.android.features.group.groupcapacity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import composables.ModalBottomSheetProperties
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLInteropBottomSheetModal
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.ui.widget.components.GroupHeaderItem
import com.pridalor.ui.widget.dataitem.SuggestedGroupItem
import app.theme.AppTheme
import app.theme.body
import app.theme.headline
import app.theme.caption0
import app.theme.body
import app.theme.headline
import extensions.rememberFlowWithLifecycle

/**
 * The modifier given here goes only to the Scaffold, which adds safe-drawing padding and
 * nested-scroll interop to it; the inner views use fresh modifiers.
 */
@Composable
fun GroupAtCapacity(
    modifier: Modifier = Modifier,
    viewModel: GroupAtCapacityViewModel,
    onGoToGroup: (Long, String, Int) -> Unit,
    onJoinGroup: (Long, String, JoinStatus, Int) -> Unit,
    onClose: () -> Unit
) {
    // Until the flow first emits, the screen is drawn from GroupAtCapacityViewState.EMPTY, so
    // whatever group and list that value holds appear on the first frame.
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(GroupAtCapacityViewState.EMPTY)
    // Expanded is passed both in the properties and as the starting value of the remembered sheet
    // state, so the sheet opens fully expanded.
    IRLInteropBottomSheetModal(
        properties = ModalBottomSheetProperties(
            ModalBottomSheetValue.Expanded,
            rememberModalBottomSheetState(ModalBottomSheetValue.Expanded),
            true
        ),
        content = {
            Scaffold(
                modifier = modifier
                    .safeDrawingPadding()
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                topBar = {
                    IRLTopBar(
                        visible = true,
                        onClick = onClose
                    )
                },
                backgroundColor = AppTheme.colors.background
            ) { padding ->
                LazyColumn(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header item is added only while state.group is non-null; otherwise the
                    // list starts with the message. An empty group name yields an empty initial,
                    // because take(1) returns an empty string.
                    state.group?.let { group ->
                        item {
                            // The header's image is the name's initial; its subheading counts the
                            // members and names the place.
                            GroupHeaderItem(
                                initial = group.irlGroup.name.take(1),
                                name = group.irlGroup.name,
                                subheadingRes = R.plurals.members_count,
                                subheading = group.irlGroup.locationName,
                                friendSample = group.friendSample,
                                count = group.irlGroup.membersCount
                            )
                        }
                    }
                    // The message item is added whatever the state holds, so even the EMPTY state
                    // shows it on a full-width surface-coloured box.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(IRLColors.palette.surface)
                        ) {
                            // The message text uses its own modifier, not the screen's.
                            Text(
                                text = stringResource(id = R.string.sorry_group_at_capacity_msg),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(AppTheme.dimens.padding),
                                color = IRLColors.palette.text,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.body
                            )
                        }
                    }
                    // With SpaceBetween, the title sits at the start and the count at the end. The
                    // row is inset by buttonPadding on both sides and by padding at the top.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = AppTheme.dimens.buttonPadding,
                                    end = AppTheme.dimens.buttonPadding,
                                    top = AppTheme.dimens.padding
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The title gets its own buttonPadding on every side, on top of the
                            // row's inset.
                            Text(
                                text = stringResource(R.string.suggested_groups_header),
                                modifier = Modifier.padding(AppTheme.dimens.buttonPadding),
                                style = AppTheme.typography.headline
                            )
                            // The count is the size of the same list that the items call below
                            // renders, so three suggestions show "3" above three rows, and an
                            // empty list shows "0" and no rows.
                            Text(
                                text = state.peltaTra.size.toString(),
                                color = IRLColors.accent.text,
                                style = AppTheme.typography.caption0
                            )
                        }
                    }
                    // Each element becomes one lazily composed row, and both callbacks go to it
                    // unchanged; which arguments reach them is decided inside SuggestedGroupItem.
                    items(state.peltaTra) { suggestedGroup ->
                        SuggestedGroupItem(suggestedGroup, onGoToGroup, onJoinGroup)
                    }
                }
            }
        }
    )
}
