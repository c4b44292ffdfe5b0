/*
 * Builds the friend request celebration screen: a top bar, a collected view state, and a lazy list
 * that stacks a loading spinner, the main request card with its celebration animation, then the
 * pending requests and suggested people sections. FriendRequestCelebration collects the view model
 * state, starting from EMPTY, and turns each tap into a FriendListEvent sent through
 * viewModel.submitAction. Friend button taps are first handed to needValidation, and only a false
 * result submits the event here. personGrouping is a LazyListScope extension that adds one titled
 * section of PersonItem rows, and adds nothing for an empty list.
 */
package co.pridalor.android.features.friends.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.android.features.friends.FriendListEvent
import co.pridalor.android.features.friends.FriendRequestCelebrationViewModel
import co.pridalor.android.features.friends.FriendRequestCelebrationViewState
import co.pridalor.android.features.profile.components.FriendButtonAction
import co.pridalor.ui.compose.components.Header
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.IRLTheme
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.design.system.core.Shade
import app.friends2.FriendRequestProfileItem
import extensions.rememberFlowWithLifecycle
import app.chat.toImageData
import colortag.ColoredTextViewState
import app.theme.windowBackground

/**
 * Centers a progress indicator in a row with the theme's vertical padding above and below it; the
 * AnimatedVisibilityScope receiver lets it be passed directly as AnimatedVisibility content.
 */
internal val SpinnerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.padding(vertical = AppTheme.dimens.verticalPadding))
    }
}

/**
 * Lazy list item content that draws a comet-colored divider as thick as the theme's border width.
 */
internal val DividerContent: @Composable LazyItemScope.() -> Unit = {
    IRLDivider(
        color = IRLColors.palette.comet,
        thickness = AppTheme.dimens.borderWidth
    )
}

/**
 * Lazy list item content that reserves a full-width gap as tall as the border width without
 * drawing anything.
 */
internal val SpacerContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(AppTheme.dimens.borderWidth)
            .fillMaxWidth()
    )
}

/**
 * Hosts the whole screen. Every friend action event is passed to needValidation before it is sent,
 * and when that returns true the event is left to the caller and not submitted. onClose runs when
 * the top bar is clicked.
 */
@Composable
fun FriendRequestCelebration(
    viewModel: FriendRequestCelebrationViewModel,
    needValidation: (FriendListEvent.FriendAction) -> Boolean,
    onClose: () -> Unit,
) {
    // The view model's state flow, wrapped by rememberFlowWithLifecycle, is collected as Compose
    // state. EMPTY is used until the first value arrives, and that same value is what Loading
    // checks for.
    val viewState by rememberFlowWithLifecycle(viewModel.state)
        .collectAsState(initial = FriendRequestCelebrationViewState.EMPTY)

    IRLTheme {
        // systemBarsPadding keeps the scaffold clear of the system bars, and the scaffold's
        // content padding is applied to the list so the first rows start below the top bar.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                IRLTopBar(
                    title = stringResource(R.string.new_friend_request),
                    visible = true,
                    onClick = onClose,
                )
            },
            backgroundColor = AppTheme.colors.windowBackground,
            content = { padding ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    content = {
                        item {
                            // The loading row is always the first list item; it stays in the list
                            // while hidden and only its visibility animates.
                            Loading(
                                viewState,
                            )
                        }

                        viewState.mainRequest?.let { mainRequest ->
                            item {
                                // Added only when the state holds a main request, so before data
                                // arrives the list has just the loading row. This call resolves to
                                // the screen-level overload below, which wraps the card with the
                                // animation.
                                FriendRequestProfile(
                                    profile = mainRequest,
                                    viewModel = viewModel,
                                    needValidation = needValidation,
                                )
                            }
                        }

                        with(viewState) {
                            // Both groups build the same FriendAction event and differ only in how
                            // a row is removed. Pending rows send IgnoreRequest by key,
                            // suggested rows send RemoveSuggested by id. Call order puts pending
                            // above suggested.
                            personGrouping(
                                people = pendingRequests,
                                title = R.string.pending_friend_requests,
                                showAll = showViewAllRequests,
                                onSeeAll = {
                                    viewModel.submitAction(FriendListEvent.Reload.INSTANCE)
                                },
                                onFriendAction = { friend, friendAction ->
                                    FriendListEvent.FriendAction(
                                        friend.key ?: "",
                                        friend.id,
                                        friend.displayName,
                                        friendAction,
                                    ).also {
                                        // A null key is sent as an empty string, and the built
                                        // event reaches the view model only when needValidation
                                        // returns false.
                                        if (!needValidation(it)) {
                                            viewModel.submitAction(it)
                                        }
                                    }
                                },
                                onRemove = { friend ->
                                    viewModel.submitAction(
                                        FriendListEvent.IgnoreRequest(
                                            friend.key ?: "",
                                            false,
                                        ),
                                    )
                                },
                                onGoToProfile = { friend ->
                                    viewModel.submitAction(
                                        FriendListEvent.GoToProfile(
                                            friend.id,
                                        ),
                                    )
                                },
                            )

                            // personGrouping skips empty lists, so either section can vanish on
                            // its own; with no pending requests, the suggested section follows the
                            // main profile directly.
                            personGrouping(
                                people = suggestedPeople,
                                title = R.string.people_you_may_know,
                                showAll = showViewAllSuggestedPeople,
                                onSeeAll = {
                                    viewModel.submitAction(FriendListEvent.Reload.INSTANCE)
                                },
                                onFriendAction = { friend, friendAction ->
                                    FriendListEvent.FriendAction(
                                        friend.key ?: "",
                                        friend.id,
                                        friend.displayName,
                                        friendAction,
                                    ).also {
                                        // Same gate as the pending rows: a true result from
                                        // needValidation keeps the event from reaching the view
                                        // model.
                                        if (!needValidation(it)) {
                                            viewModel.submitAction(it)
                                        }
                                    }
                                },
                                onRemove = { friend ->
                                    viewModel.submitAction(
                                        FriendListEvent.RemoveSuggested(
                                            friend.id,
                                        ),
                                    )
                                },
                                onGoToProfile = { friend ->
                                    viewModel.submitAction(
                                        FriendListEvent.GoToProfile(
                                            friend.id,
                                        ),
                                    )
                                },
                            )
                        }
                    },
                )
            },
        )
    }
}

/**
 * Pairs the celebration animation with the request card and maps each card callback to a
 * FriendListEvent for profile.user.
 */
@Composable
fun FriendRequestProfile(
    profile: FriendRequestProfileItem,
    viewModel: FriendRequestCelebrationViewModel,
    needValidation: (FriendListEvent.FriendAction) -> Boolean,
) {
    // Box draws its children in order, so the card declared second is drawn over the 175dp
    // animation area where the two overlap.
    Box {
        // Celebration animation shown above the profile card
        Box(
            modifier = Modifier
                .size(175.dp)
                .align(Alignment.TopCenter),
            content = {
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.friend_request_celebration),
                )
                val progress by animateLottieCompositionAsState(composition)

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.Crop,
                )
            },
        )

        // headerColor carries the palette color's packed 64-bit value reinterpreted as Long. The
        // card turns it back with toULong, and because both conversions keep the same bits, the
        // color arrives unchanged. A null name is shown as an empty string. Ignore on this card
        // sends IgnoreRequest with true, while pending rows send false.
        FriendRequestProfile(
            modifier = Modifier.align(Alignment.Center),
            userImage = profile.user.toImageData(),
            friendStatus = profile.user.friendStatus,
            name = profile.user.name ?: "",
            headerColor = paletteColorForIndex(profile.user.defaultColorIndex).primary.value.toLong(),
            mutualFriends = profile.mutualFriendCount,
            commonGroups = profile.commonGroupCount,
            friendActionCallback = { friendAction ->
                FriendListEvent.FriendAction(
                    profile.user.key ?: "",
                    profile.user.id,
                    profile.user.displayName,
                    friendAction,
                ).also {
                    // The main card's friend button goes through the same needValidation gate as
                    // the list rows.
                    if (!needValidation(it)) {
                        viewModel.submitAction(it)
                    }
                }
            },
            onIgnore = {
                viewModel.submitAction(FriendListEvent.IgnoreRequest(profile.user.key ?: "", true))
            },
            onGoToChat = {
                viewModel.submitAction(FriendListEvent.GoToChat(profile.user.id))
            },
            onGoToProfile = {
                viewModel.submitAction(FriendListEvent.GoToProfile(profile.user.id))
            },
        )
    }
}

/**
 * Shows an indeterminate spinner only while the state equals EMPTY. Any other state, even one with
 * no requests, hides it with the default AnimatedVisibility enter and exit animations.
 */
@Composable
fun Loading(
    viewState: FriendRequestCelebrationViewState,
) {
    AnimatedVisibility(visible = viewState == FriendRequestCelebrationViewState.EMPTY) {
        CircularProgressIndicator()
    }
}

/**
 * Adds one titled section to a lazy list: a divider, a header whose view-all control is visible
 * when showAll is true, one PersonItem per entry, and a 16dp trailing spacer. The callbacks
 * receive the Friend inside each FriendItem, not the FriendItem itself.
 */
fun LazyListScope.personGrouping(
    people: List<FriendItem>,
    @StringRes title: Int,
    showAll: Boolean,
    onSeeAll: () -> Unit,
    onFriendAction: (Friend, FriendButtonAction) -> Unit,
    onRemove: (Friend) -> Unit,
    onGoToProfile: (Friend) -> Unit,
) {
    // An empty list emits no items at all, so no divider or header is left behind for a section
    // with nobody in it.
    if (people.isNotEmpty()) {
        item {
            Divider()
        }

        item {
            Header(
                title = stringResource(id = title),
                visible = showAll,
                onClickViewAll = onSeeAll,
            )
        }

        // No key is given, so rows are tracked by position and removing a person shifts the rows
        // below. The second line falls back to userName when displayName is null, and isVerified
        // is passed as isEnabled.
        items(
            items = people,
            itemContent = { friend ->
                PersonItem(
                    modifier = Modifier.padding(start = AppTheme.dimens.horizontalPadding),
                    userImageData = friend.toImageData(),
                    firstLine = ColoredTextViewState(friend.friend.defaultColorIndex, friend.friend.name ?: "", Shade._500),
                    secondLine = friend.friend.displayName ?: friend.friend.userName,
                    friendStatus = friend.friend.friendStatus,
                    friendActionCallback = { friendAction -> onFriendAction(friend.friend, friendAction) },
                    isEnabled = friend.friend.isVerified,
                    onRemove = { onRemove(friend.friend) },
                    onGoToProfile = { onGoToProfile(friend.friend) },
                )
            },
        )

        // The spacer separates the last row of this section from the divider of the next one.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
