/*
 * Builds the onboarding welcome screen: two full-screen Lottie animations sit behind a transparent
 * scaffold. The scaffold holds a skip toolbar, then either an invited-item card or a three-page
 * welcome pager with a title, subtitle and dot indicator, then a Continue button and a sign-in
 * link. One PagerState, from the caller or the default, is shared by the pager, text block,
 * indicator and bottom buttons, so all of them follow its currentPage. User choices leave only
 * through onAction as WelcomeAction values. The only local state is a flag that starts both
 * animations when a page past the first is reached or Continue is pressed.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package co.pridalor.android.features.onboarding

import androidx.annotation.RawRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.AppTheme
import app.theme.bodyMedium
import app.theme.bodyRegular
import app.theme.title1SemiBold
import app.auth.AuthUIState
import app.auth.ItemState
import co.pridalor.android.R
import co.pridalor.android.features.onboarding.view.InvitedItemCompose
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.extensions.HtmlText
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.theme.accent
import co.pridalor.ui.compose.theme.IRLColors

/**
 * Reads both flows as Compose state, so each new emission recomposes the screen. While
 * invitedObject is non-null, every screen key passed to onAction is null.
 */
@Composable
fun SplashScreenExtendedContent(
    modifier: Modifier = Modifier,
    invitedObjectState: StateFlow<ItemState?>,
    authState: StateFlow<AuthUIState?> = MutableStateFlow(null),
    pagerState: PagerState = rememberPagerState { 3 },
    onAction: (WelcomeAction) -> Unit = { /* no-op */ },
) {
    val invitedObject by invitedObjectState.collectAsState()
    val authUi by authState.collectAsState()
    // The page current at this composition, used by Skip and Continue. For example, on page 1 with
    // no invite it is WelcomeScreen.fromIndex(1).
    val screenKey =
        if (invitedObject == null) WelcomeScreen.fromIndex(pagerState.currentPage) else null
    // Only ever set to true, so once started, the animations are never stopped from here.
    var animationStatePlaying by remember { mutableStateOf(false) }
    Box {
        // Uses the default single iteration, so this transition runs once after the flag turns
        // true.
        BackgroundAnimation(
            playing = animationStatePlaying,
            resId = R.raw.welcome_transition_to_2
        )
        // Drawn over the transition in the same Box, and loops for as long as the flag stays true.
        BackgroundAnimation(
            playing = animationStatePlaying,
            resId = R.raw.welcome_confeti_bubbles,
            iterations = LottieConstants.IterateForever
        )
        // zIndex 1 keeps the scaffold above both animations, and the transparent background lets
        // them show through.
        Scaffold(
            modifier = Modifier.safeDrawingPadding().zIndex(1.0f),
            backgroundColor = Color.Transparent,
            topBar = {
                Toolbar(authUi = authUi, onBack = {
                    onAction(WelcomeAction.SkipAction(screenKey))
                })
            }) { paddingValues ->
            Box(
                modifier = modifier.fillMaxHeight().then(Modifier.padding(paddingValues)),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(verticalArrangement = Arrangement.Bottom) {
                    if (invitedObject != null) {
                        // filterNotNull turns the nullable flow into one of ItemState; the null
                        // check above keeps this branch only while a value is present.
                        InvitedItemCompose(state = invitedObjectState.filterNotNull())
                    } else {
                        // Every change of currentPage past page 0 starts the animations and sends
                        // ContinueAction with true. So a Continue tap on page 0 sends
                        // ContinueAction(page 0, false) from the button, then ContinueAction(page
                        // 1, true) once the pager reaches page 1.
                        WelcomePager(
                            // Measured after Continue and sign-in, so a short screen shrinks the pages, not them.
                            modifier = Modifier.weight(1f, fill = false),
                            pagerState = pagerState,
                            onPageChanged = {
                                animationStatePlaying = true
                                onAction(WelcomeAction.ContinueAction(it, true))
                            }
                        )
                        InfoPager(pagerState = pagerState)
                        PagerIndicator(count = 3, pagerState = pagerState)
                    }
                    // Shown in both branches; it gets the invite so it can drop page colouring and
                    // paging while one is present. onSignIn works out the page at tap time instead
                    // of using screenKey.
                    BottomAction(
                        item = invitedObject,
                        pagerState = pagerState,
                        onSignIn = {
                            val screen =
                                if (invitedObject == null) WelcomeScreen.fromIndex(pagerState.currentPage)
                                else null
                            onAction(WelcomeAction.SignInAction(screen))
                        },
                        onContinue = {
                            animationStatePlaying = true
                            onAction(WelcomeAction.ContinueAction(screenKey, false))
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun BottomAction(
    item: ItemState?,
    pagerState: PagerState,
    onSignIn: () -> Unit,
    onContinue: () -> Unit,
) {
    // Null while an invited item is shown, which selects the accent colour and turns off the page
    // scroll below.
    val pageKey =
        if (item == null) WelcomeScreen.fromIndex(pagerState.currentPage)
        else null
    // The page's getColor() value is converted to ULong and read as Compose's packed colour value.
    val color = pageKey?.let { Color(it.getColor().toULong()) } ?: AppTheme.colors.accent
    // Scope tied to this composable, used to run the suspending page scroll from the click
    // handler.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IRLButtonWithText(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.padding),
            backgroundColor = color,
            contentColor = Color.White,
            contentPadding = PaddingValues(vertical = AppTheme.dimens.smallSpacing),
            onClick = {
                if (pagerState.canScrollForward) {
                    // On page 0 this scrolls to page 1; on the last page canScrollForward is
                    // false, so only onContinue runs. launch returns at once, so onContinue is
                    // called before the scroll animation ends.
                    pageKey?.let { key ->
                        scope.launch {
                            pagerState.animateScrollToPage(key.index + 1)
                        }
                    }
                }
                onContinue()
            },
            text = stringResource(R.string.irl_continue)
        )
        HtmlText(
            html = stringResource(R.string.already_have_account),
            textAppearance = R.style.TextAppearance_AppTheme_Body1_Regular,
            modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.dimens.padding),
            onClick = onSignIn
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.smallSpacing))
    }
}

/**
 * Sits outside the pager, so the title and subtitle switch as soon as currentPage changes instead
 * of sliding with the pages.
 */
@Composable
private fun InfoPager(
    modifier: Modifier = Modifier.fillMaxWidth()
        .padding(horizontal = AppTheme.dimens.padding, vertical = AppTheme.dimens.spacing),
    pagerState: PagerState
) {
    val pageKey = WelcomeScreen.fromIndex(pagerState.currentPage)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(pageKey.titleId),
            modifier = Modifier.fillMaxWidth(),
            color = IRLColors.comet.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title1SemiBold
        )
        Text(
            text = stringResource(pageKey.subtitleId),
            modifier = Modifier.padding(top = AppTheme.dimens.spacing).fillMaxWidth(),
            color = IRLColors.pigeon.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyRegular
        )
    }
}

/**
 * Dot i takes page i's own colour when i is the current page, and lilac otherwise. For example, on
 * page 2 the third dot is coloured and the first two are lilac.
 */
@Composable
private fun PagerIndicator(
    count: Int = 3,
    pagerState: PagerState
) {
    // fillMaxWidth has already fixed the width, so size only sets the row's height to one padding
    // unit.
    Row(
        modifier = Modifier.fillMaxWidth().size(AppTheme.dimens.padding),
        horizontalArrangement = Arrangement.Center
    ) {
        for (i in 0 until count) {
            val color =
                if (pagerState.currentPage == i) Color(WelcomeScreen.fromIndex(i).getColor().toULong())
                else IRLColors.lilac.primary

            // Padding comes before clip, so each circle is inset within its slot, leaving two
            // extraSmall gaps between neighbouring dots.
            Box(
                modifier = Modifier.size(AppTheme.dimens.padding)
                    .padding(AppTheme.dimens.extraSmall)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

/**
 * Skip sits in the bar's leading slot. clickable comes before padding, so the padded area around
 * the text also takes the tap.
 */
@Composable
private fun Toolbar(
    authUi: AuthUIState?,
    onBack: () -> Unit
) {
    IRLTopBar(
        modifier = Modifier.padding(
            start = AppTheme.dimens.spacing,
            top = 18.dp,
            bottom = AppTheme.dimens.padding
        ),
        visible = false,
        leadingContent = {
            Text(
                text = stringResource(R.string.skip),
                modifier = Modifier.clickable { onBack() }
                    .padding(AppTheme.dimens.padding),
                color = IRLColors.accent.secondary,
                style = AppTheme.typography.bodyMedium
            )
        },
        backgroundColor = Color.Transparent
    )
}

/**
 * Each page draws its WelcomeScreen content with the shared state and its index. The default
 * pageModifier caps its height at WelcomeScreen.pagerHeight.
 */
@Composable
private fun WelcomePager(
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState { 3 },
    pageModifier: Modifier = Modifier.padding(vertical = AppTheme.dimens.spacing)
        .sizeIn(maxHeight = WelcomeScreen.pagerHeight),
    onPageChanged: ((WelcomeScreen) -> Unit)? = null
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A beyondViewportPageCount of 1 keeps one extra page composed on each side of the visible
        // ones. Keys from welcomeScreenKey tie each page's state to its route id instead of its
        // position.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            pageSpacing = 50.dp,
            userScrollEnabled = true,
            key = ::welcomeScreenKey
        ) { page ->
            val screen = WelcomeScreen.fromIndex(page)
            screen.getCompose(pageModifier, pagerState, page)
        }
    }
    // Keyed on pagerState, so the collector restarts only when a different state object is passed
    // in.
    LaunchedEffect(key1 = pagerState) {
        // snapshotFlow emits the current page at start and then on each change. Page 0 is skipped,
        // so neither the first emission of a fresh pager nor a return to page 0 sends anything.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page > 0) {
                onPageChanged?.invoke(WelcomeScreen.fromIndex(page))
            }
        }
    }
}

/**
 * Loads the raw Lottie file and drives its progress from the playing flag.
 */
@Composable
private fun BackgroundAnimation(
    modifier: Modifier = Modifier.fillMaxSize(),
    playing: Boolean,
    @RawRes resId: Int,
    iterations: Int = 1,
) {
    // The composition is null until the raw file has been loaded.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    // restartOnPlay makes the animation start over from the beginning whenever playing turns true
    // after being false.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = playing,
        restartOnPlay = true,
        iterations = iterations
    )
    // Progress is passed as a lambda so it is read when the animation draws. FillBounds stretches
    // the animation to the whole box regardless of its aspect ratio.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.FillBounds
    )
}

// Stable pager key for each welcome page.
private fun welcomeScreenKey(page: Int): String = WelcomeScreen.fromIndex(page).routeId
