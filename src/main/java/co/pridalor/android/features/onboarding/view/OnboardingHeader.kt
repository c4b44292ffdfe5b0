/*
 * Renders the header and sign-in buttons for each onboarding step. OnboardingHeaderContentFactory
 * maps a step with header info to a header variant, and every variant ends in the AnnotatedString
 * OnboardingHeader, which stacks a leading slot, title, optional subtitle and trailing slot. The
 * login and verification headers collect a shared StateFlow<AuthUIState>, so each new emission
 * recomposes them with the current auth type, email or phone. OnboardingSignInButtons also
 * collects a progress state: it reads enableNextButton and calls onNext, and it switches the
 * secondary button's label and icon to the other auth type.
 */
package co.pridalor.android.features.onboarding.view

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import co.pridalor.android.models.OnboardingStep
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithIcons
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.user.AuthType
import app.ui.state.HeaderInfo
import kotlinx.coroutines.flow.StateFlow
import app.auth.AuthProgressUiState
import app.auth.AuthUIState
import app.theme.AppTheme
import app.theme.bodyRegular
import app.theme.buttonText
import app.theme.caption0
import app.theme.headline

/**
 * Picks the sign-up or sign-in header from the latest AuthUIState. Only the sign-in branch uses
 * headerInfo; the sign-up branch builds its title and colours from the auth type and fixed
 * resources.
 */
@Composable
fun OnboardingCredentialHeader(
    modifier: Modifier = Modifier,
    headerInfo: HeaderInfo,
    state: StateFlow<AuthUIState>,
    onChangeAuth: () -> Unit
) {
    // collectAsState subscribes for as long as this composable is in the composition, so a change
    // to isSignUp swaps the branch on the next recomposition.
    val authState by state.collectAsState()

    when {
        authState.isSignUp -> {
            OnboardingSignUpCredentialHeader(
                modifier = modifier,
                authState = authState,
                onChangeAuth = onChangeAuth
            )
        }
        else -> {
            OnboardingSignInCredentialHeader(
                modifier = modifier,
                headerInfo = headerInfo,
            )
        }
    }
}

// Stacks the leading slot, the title, the optional subtitle and the trailing slot.
@Composable
fun OnboardingHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: AnnotatedString? = null,
    @ColorRes titleColor: Int? = null,
    @ColorRes subtitleColor: Int? = null,
    trailing: @Composable ColumnScope.() -> Unit = {},
    leading: @Composable ColumnScope.() -> Unit = {}
) {
    // A null colour resource becomes Color.Unspecified, which makes Text fall back to the colour
    // from its style, here headline for the title and caption0 for the subtitle.
    val titleRes = titleColor?.let { colorResource(id = it) } ?: Color.Unspecified
    val subtitleRes = subtitleColor?.let { colorResource(id = it) } ?: Color.Unspecified

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Both slots default to empty lambdas, so a header with neither slot is just the title
        // plus the optional subtitle.
        leading()
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.large, bottom = AppTheme.dimens.spacing),
            color = titleRes,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline
        )
        // When subtitle is null the whole Text is skipped, including its bottom padding, so the
        // trailing slot sits directly under the title's spacing.
        subtitle?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.spacingMedium), text = it, color = subtitleRes,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption0
            )
        }
        trailing()
    }
}

/**
 * Adapts a plain String subtitle by wrapping it in a span-free AnnotatedString and then
 * delegating. A null subtitle stays null, so no subtitle row is drawn.
 */
@Composable
fun OnboardingHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    @ColorRes titleColor: Int? = null,
    @ColorRes subtitleColor: Int? = null,
    trailing: @Composable ColumnScope.() -> Unit = {},
    leading: @Composable ColumnScope.() -> Unit = {}
) {
    OnboardingHeader(
        modifier = modifier,
        title = title,
        subtitle = subtitle?.let { AnnotatedString(it) },
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        trailing = trailing,
        leading = leading
    )
}

@Composable
fun OnboardingHeaderContentFactory(
    step: OnboardingStep,
    state: StateFlow<AuthUIState>,
    onChangeAuth: () -> Unit
) {
    // A step whose header is null renders nothing.
    step.header?.let { headerInfo ->
        val modifier = Modifier

        // Steps not listed here fall to the empty else branch, so they show no header even when
        // header info exists.
        when (step) {
            OnboardingStep.FULLNAME_STEP,
            OnboardingStep.BIRTHDAY_STEP,
            OnboardingStep.PROFILE_PICTURE_STEP,
            OnboardingStep.INVITE_FRIENDS_STEP,
            OnboardingStep.PERMISSION_STEP,
            OnboardingStep.JOIN_A_GROUP_STEP -> {
                // The subtitle resource is looked up only when subtitleId is non-null; otherwise
                // the header shows the title alone.
                OnboardingHeader(
                    modifier = modifier,
                    title = stringResource(id = headerInfo.titleId),
                    subtitle = headerInfo.subtitleId?.let { stringResource(id = headerInfo.subtitleId) },
                    titleColor = headerInfo.colorTitle,
                    subtitleColor = headerInfo.colorSubtitle
                )
            }
            OnboardingStep.VERIFY_CODE_STEP -> {
                OnboardingVerificationCodeHeader(
                    modifier = modifier,
                    headerInfo = headerInfo,
                    state = state
                )
            }
            OnboardingStep.LOGIN_STEP -> {
                OnboardingCredentialHeader(
                    modifier = modifier,
                    headerInfo = headerInfo,
                    state = state,
                    onChangeAuth = onChangeAuth
                )
            }
            else -> {}
        }
    }
}

/**
 * Bridges the two state flows to the stateless overload below, so callers pass flows instead of
 * resolved values.
 */
@Composable
internal fun OnboardingSignInButtons(
    modifier: Modifier = Modifier,
    progressState: StateFlow<AuthProgressUiState>,
    authState: StateFlow<AuthUIState>,
    onChangeAuth: () -> Unit = {},
) {
    val progress by progressState.collectAsState()
    val auth by authState.collectAsState()

    // EMAIL offers switching to phone. Any other auth type, PHONE included, gets the "continue
    // with email" label.
    val titleRes = if (auth.authType == AuthType.EMAIL) {
        R.string.use_phone_number
    } else {
        R.string.continue_with_email
    }

    // The primary button's enabled flag follows progress.enableNextButton, and a click calls
    // progress.onNext with false. The secondary button calls onChangeAuth.
    OnboardingSignInButtons(
        modifier = modifier,
        enabled = progress.enableNextButton,
        subtitle = stringResource(id = titleRes),
        icon = {
            if (auth.authType == AuthType.PHONE) {
                // The icon is drawn only for PHONE. The icon lambda itself is always non-null, so
                // for EMAIL the leading slot is an empty composable rather than null.
                Icon(
                    painter = painterResource(id = R.drawable.ic_auth_change_email),
                    contentDescription = stringResource(id = R.string.continue_with_email)
                )
            }
        },
        onClick = { progress.onNext.invoke(false) },
        onSecondary = onChangeAuth
    )
}

// Primary button, an "or" divider and a secondary button.
@Composable
fun OnboardingSignInButtons(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = stringResource(id = R.string.irl_continue),
    subtitle: String = stringResource(id = R.string.continue_with_email),
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {},
    onSecondary: () -> Unit = {},
) {
    // The caller's modifier is extended with fillMaxWidth, so the buttons and divider always span
    // the available width.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        IRLButtonWithIcons(
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.large),
            backgroundColor = IRLColors.ocean.main,
            contentColor = Color.White,
            disabledContentColor = Color.White,
            onClick = onClick,
            text = { Text(text, style = AppTheme.typography.buttonText) }
        )
        // Divider row: the two weighted Boxes split the width left over after the "or" label
        // equally. Their start and end padding insets the lines from the outer edges only, so the
        // lines reach the label with no gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.spacing)
                    .height(AppTheme.dimens.borderWidth)
                    .weight(1f)
                    .background(IRLColors.neutral.border)
            )
            // Kotlin's uppercase() uses invariant-locale rules, so the casing does not depend on
            // the device locale.
            Text(
                text = stringResource(id = R.string.or).uppercase(),
                color = IRLColors.neutral.text,
                style = AppTheme.typography.caption0
            )
            Box(
                modifier = Modifier
                    .padding(end = AppTheme.dimens.spacing)
                    .height(AppTheme.dimens.borderWidth)
                    .weight(1f)
                    .background(IRLColors.neutral.border)
            )
        }
        // The secondary button is not given the enabled flag, so only the primary button reflects
        // it.
        IRLButtonWithIcons(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacingMedium),
            backgroundColor = IRLColors.ocean.background,
            contentColor = IRLColors.ocean.main,
            leadingIcon = icon,
            onClick = onSecondary,
            text = { Text(subtitle, style = AppTheme.typography.buttonText) }
        )
    }
}

/**
 * Every text and colour value comes from headerInfo. The leading lambda is empty, which matches
 * the default.
 */
@Composable
fun OnboardingSignInCredentialHeader(
    modifier: Modifier = Modifier,
    headerInfo: HeaderInfo,
) {
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(id = headerInfo.titleId),
        subtitle = headerInfo.subtitleId?.let { stringResource(id = it) },
        titleColor = headerInfo.colorTitle,
        subtitleColor = headerInfo.colorSubtitle,
        leading = {
        }
    )
}

/**
 * authState may be null. In that case, as for any non-EMAIL type, the header asks for a phone
 * number and offers a link to use email instead.
 */
@Composable
fun OnboardingSignUpCredentialHeader(
    modifier: Modifier = Modifier,
    authState: AuthUIState?,
    onChangeAuth: () -> Unit,
) {
    // Example: with authType EMAIL the title is whats_your_email and the link is use_phone_number.
    // With PHONE or null they are whats_your_phone and use_email.
    val titleRes = if (authState?.authType == AuthType.EMAIL) {
        R.string.whats_your_email
    } else {
        R.string.whats_your_phone
    }

    val changeTitleRes = if (authState?.authType == AuthType.EMAIL) {
        R.string.use_phone_number
    } else {
        R.string.use_email
    }

    // Colours are fixed resources rather than coming from HeaderInfo. The trailing slot is a
    // padded, clickable Text that calls onChangeAuth to switch between email and phone.
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(id = titleRes),
        subtitle = AnnotatedString(stringResource(R.string.onboarding_header_credential_subtitle)),
        titleColor = R.color.irl_lapis_500,
        subtitleColor = R.color.irl_comet_600,
        trailing = {
            Text(
                modifier = Modifier
                    .clickable(onClick = onChangeAuth)
                    .padding(AppTheme.dimens.spacing),
                text = stringResource(id = changeTitleRes),
                style = AppTheme.typography.bodyRegular,
                color = IRLColors.ocean.main,
                textAlign = TextAlign.Center
            )
        }
    )
}

/**
 * Shows the verification header, with the address the code was sent to appended to the subtitle.
 */
@Composable
fun OnboardingVerificationCodeHeader(
    modifier: Modifier = Modifier,
    headerInfo: HeaderInfo,
    state: StateFlow<AuthUIState>,
) {
    // Recomposes whenever the auth state emits, so an edited email or phone number shows up in the
    // subtitle.
    val authState by state.collectAsState()

    // EMAIL shows the email as is. Otherwise phoneCode and phoneNumber are joined with one space,
    // so a code of "+44" and a number of "7700900123" show as "+44 7700900123".
    val titleRes = if (authState.authType == AuthType.EMAIL) {
        authState.email
    } else {
        "${authState.phoneCode} ${authState.phoneNumber}"
    }

    // Builds the subtitle as the resource text, then a space and the identifier inside a
    // Normal-weight span. The resource text keeps the weight of the caption0 style.
    val annotatedSubtitle = buildAnnotatedString {
        // Calling stringResource inside the builder works because buildAnnotatedString is inline,
        // so the lambda runs in this composable's scope.
        val text = stringResource(id = R.string.onboarding_header_code_subtitle)
        append(text)
        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
            append(" $titleRes")
        }
    }

    // The title and colours come from headerInfo; only the subtitle is built here from the auth
    // state.
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(id = headerInfo.titleId),
        subtitle = annotatedSubtitle,
        titleColor = headerInfo.colorTitle,
        subtitleColor = headerInfo.colorSubtitle
    )
}
