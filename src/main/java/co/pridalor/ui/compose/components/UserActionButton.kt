/*
 * Builds one action button for a friend from an ActionTemplate. getButtonState reads the friend's
 * flags and turns them into a PersonButtonConfig that holds the label, the style, an enabled flag,
 * an optional badge drawable and the PersonAction. UserActionButton then draws a solid or an
 * outline button from that config. A click sends the config's action to onClick, and nothing is
 * drawn when no config is produced.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pridalor.R
import com.pridalor.core.model.user.Friend
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import co.pridalor.ui.compose.theme.IRLColor
import app.theme.AppTheme

@Composable
fun UserActionButton(
    modifier: Modifier = Modifier,
    friend: Friend,
    color: IRLColor,
    template: ActionTemplate,
    onClick: (PersonAction) -> Unit
) {

    // getButtonState is composable because it resolves labels through stringResource. It returns
    // null for every template except SUGGESTED_FOLLOW.
    val buttonConfig = getButtonState(
        actionTemplate = template,
        person = friend
    )

    // When the config is null, no button is emitted at all.
    buttonConfig?.let {
        // The null branch covers a null style and draws nothing. getButtonState itself only ever
        // supplies SOLID or OUTLINE.
        when(buttonConfig.style) {
            PersonButtonStyle.SOLID -> {
                // Among solid buttons, only cancel request is built with enabled set to true, so
                // it gets the secondary background and onPrimary text. Invite, follow back,
                // accept, follow and add friend get the surface background with white text.
                val backgroundColor = if (buttonConfig.isEnabled) {
                    color.secondary
                } else {
                    color.surface
                }
                val textColor = if (buttonConfig.isEnabled) {
                    color.onPrimary
                } else {
                    Color.White
                }
                // The button is always created enabled, so it stays clickable;
                // buttonConfig.isEnabled only chooses between the secondary and surface colors here.
                IRLButtonWithText(
                    modifier = modifier,
                    enabled = true,
                    backgroundColor = backgroundColor,
                    contentColor = textColor,
                    text = buttonConfig.name,
                    textStyle = AppTheme.typography.button,
                    elevation = 0.dp,
                    leadingIcon = {
                        buttonConfig.badge?.let {
                            // The solid badge is tinted white with no size modifier, and only
                            // accept sets a badge in the solid style.
                            Image(
                                painter = painterResource(buttonConfig.badge),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    },
                    onClick = { onClick(buttonConfig.action) },
                )
            }

            PersonButtonStyle.OUTLINE -> {
                // The outline style ignores isEnabled and always uses the same palette colors.
                // Following and friends use this style, and both show the ic_check badge.
                IRLOutlineButtonWithIcons(
                    modifier = modifier,
                    enabled = true,
                    backgroundColor = color.tertiary,
                    borderColor = color.onPrimary,
                    borderWidth = AppTheme.dimens.border,
                    onClick = { onClick(buttonConfig.action) },
                    leadingIcon = {
                        buttonConfig.badge?.let {
                            // This local modifier shadows the parameter, so the caller's modifier
                            // applies to the button while the icon is fixed at iconSize.
                            val modifier = Modifier.size(iconSize)
                            Image(
                                painter = painterResource(buttonConfig.badge),
                                contentDescription = null,
                                modifier = modifier,
                                colorFilter = ColorFilter.tint(color.border)
                            )
                        }
                    },
                    text = {
                        Text(
                            text = buttonConfig.name,
                            color = color.onPrimary,
                            style = AppTheme.typography.button
                        )
                    },
                )
            }
            null -> {}
        }
    }
}

/**
 * Maps a template and a friend to a button config, or to null when the template has no button.
 */
@Composable
private fun getButtonState(
    actionTemplate: ActionTemplate,
    person: Friend
): PersonButtonConfig? {
    // These are the defaults, and each branch below overrides only what differs. For example, a
    // verified user with no relation keeps the disabled flag, SOLID and no badge, and gets the
    // follow label with FOLLOW.
    var enabled = false
    var buttonName: String? = null
    var actionBadge: Int? = null
    var style= PersonButtonStyle.SOLID
    var action = PersonAction.CLICK
    when(actionTemplate) {
        // The checks run in order and the first match wins. A non-user always gets an invite, and
        // isFollowed (a follow back) is checked before isFollowing, isFriend and the request flags.
        ActionTemplate.SUGGESTED_FOLLOW -> {
            // A non-user keeps the CLICK default only until this line sets INVITE. Its label
            // depends on whether the friend has more than one contact.
            if (!person.isUser) {
                action = PersonAction.INVITE
                if (person.hasMultipleContacts) {
                    buttonName = stringResource(id = R.string.invite_multiple)
                } else {
                    buttonName = stringResource(id = R.string.invite)
                }
            } else if (person.isFollowed) {
                buttonName = stringResource(id = R.string.follow_back)
                action = PersonAction.FOLLOW
            } else if (person.isFollowing) {
                buttonName = stringResource(id = R.string.following)
                style = PersonButtonStyle.OUTLINE
                action = PersonAction.UNFOLLOW
                actionBadge = R.drawable.ic_check
                enabled = true
            } else if (person.isFriend) {
                enabled = true
                style = PersonButtonStyle.OUTLINE
                buttonName = stringResource(id = R.string.friends)
                actionBadge = R.drawable.ic_check
                action = PersonAction.UNFRIEND
            } else if (person.isRequestReceived) {
                buttonName = stringResource(id = R.string.accept)
                action = PersonAction.ACCEPT_FRIEND
                actionBadge = R.drawable.ic_accept
            } else if (person.isRequestSent) {
                buttonName = stringResource(id = R.string.cancel_request)
                action = PersonAction.CANCEL_REQUEST
                enabled = true
            } else if (person.isVerified){
                buttonName = stringResource(id = R.string.follow)
                action = PersonAction.FOLLOW
            } else {
                buttonName = stringResource(id = R.string.add_friend)
                action = PersonAction.ADD_FRIEND
            }
        }
        else -> {}
    }

    // Every SUGGESTED_FOLLOW branch sets buttonName, so it stays null only for other templates,
    // and then null is returned.
    buttonName?.let {
        return PersonButtonConfig(
            buttonName,
            style,
            enabled,
            actionBadge,
            action
        )
    }
    return null
}

/**
 * The fixed badge size for the outline button.
 */
val iconSize = 20.dp
