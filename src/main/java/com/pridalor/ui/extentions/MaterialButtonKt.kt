/*
 * Extension functions that set a button's look, label and click action from a person's
 * relationship to the current user, and a pill button's texts and state from group membership.
 * bindActionButton is the entry point. It hides the button for the current user, for deleted
 * people or when there is no template. Otherwise it picks a branch per ActionTemplate that chooses
 * outlined or renderingOption styling, sets a string resource and wires a click that passes a
 * PersonAction and the person to the handler. Some branches call bindActionButton again with
 * another template, and FRIENDS and INVITE can hand off to each other. The remaining helpers
 * recolor a button from themed color state lists or ButtonStyle resources and are combined by
 * applyFriendStatus, clearButton and applyFriendsStyle.
 */
@file:JvmName("MaterialButtonKt")

package com.pridalor.ui.extentions

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import app.ui.PersonActionHandler
import app.ui.getColorStateListCompat
import com.google.android.material.button.MaterialButton
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.viewholder.PersonTitleStyle
import com.pridalor.ui.widget.PillButton
import com.pridalor.ui.widget.PillButtonState
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import people.GeneralizedPerson
import co.pridalor.android.R
import ui.common.setDebouncedClickListener

/**
 * On the visible path, visibility and enabled state are reset before branching, so a reused button
 * that an earlier binding hid or disabled becomes usable again.
 */
fun MaterialButton.bindActionButton(
    person: GeneralizedPerson,
    actionButton: ActionTemplate?,
    actionButtonListener: PersonActionHandler,
    renderingOption: PersonTitleStyle
) {
    // The corner radius is applied before the visibility check, so it is set even when the button
    // ends up hidden.
    cornerRadius = renderingOption.labelRes
    // All three conditions must hold for a visible button; for example, a deleted person with
    // template ADD falls to the outer else and is hidden.
    if (!person.isCurrentUser && actionButton != null && !person.isDeleted) {
        isVisible = true
        isEnabled = true

        when (actionButton) {
            ActionTemplate.INVITE_TO_GROUP -> {
                applyOutlinedStyle()
                setText(R.string.invite)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.INVITE, person)
                }
            }

            // ADD and ADD_BACK differ only in their label; both send PersonAction.ADD.
            ActionTemplate.ADD, ActionTemplate.ADD_BACK -> {
                applyOutlinedStyle()
                val buttonText = if (actionButton == ActionTemplate.ADD_BACK)
                    R.string.add_back
                else
                    R.string.add
                setText(buttonText)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.ADD, person)
                }

            }

            ActionTemplate.UNBLOCK -> {
                renderingOption.styleButton(this)
                setText(R.string.unblock)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.UNBLOCK, person)
                }
            }

            // ADDED and REMOVE both fire REMOVE, so tapping a button labelled added undoes the
            // add.
            ActionTemplate.ADDED, ActionTemplate.REMOVE -> {
                renderingOption.styleButton(this)
                val buttonText = if (actionButton == ActionTemplate.ADDED)
                    R.string.added
                else
                    R.string.remove
                setText(buttonText)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.REMOVE, person)
                }
            }

            // TODO: Add clicklistener for cancel sent request
            ActionTemplate.INVITED -> {
                // Style and label change only for contacts; in both cases the click goes to an
                // empty handler.
                if (person.isContact) {
                    renderingOption.styleButton(this)
                    setText(R.string.invited)
                }
                setOnClickListener { onNoOpClick(it) }
            }

            // Contacts get an invite or requested label, users who are friends or have a pending
            // incoming request are rebound as FRIENDS, and everyone else gets follow or following.
            ActionTemplate.INVITE, ActionTemplate.SUGGESTED_FOLLOW, ActionTemplate.FOLLOW  -> {
                if (person.isContact) {
                    applyOutlinedStyle()
                    if (person.isInvited)
                        setText(R.string.requested)
                    else {
                        setText(R.string.invite)
                    }
                } else if (person.friendStatus == FriendStatus.Friends || person.friendStatus == FriendStatus.RequestReceived) {
                    // The return skips the click listener below, because the FRIENDS binding has
                    // already set its own.
                    bindActionButton(person, ActionTemplate.FRIENDS, actionButtonListener, renderingOption)
                    return
                } else {
                    if (person.isFollowing) {
                        renderingOption.styleButton(this)
                        setText(R.string.following)
                    } else {
                        applyOutlinedStyle()
                        setText(R.string.follow)
                    }
                }
                // The click reads the person's flags again when tapped. Contacts send INVITE even
                // when already invited, users toggle between FOLLOW and UNFOLLOW, and a person who
                // is neither a contact nor a user triggers nothing.
                setOnClickListener {
                    if (person.isContact)
                        actionButtonListener.onAction(PersonAction.INVITE, person)
                    else if (person.isUser) {
                        if (person.isFollowing)
                            actionButtonListener.onAction(PersonAction.UNFOLLOW, person)
                        else
                            actionButtonListener.onAction(PersonAction.FOLLOW, person)
                    }
                }
            }

            // Joined members get the renderingOption style, and tapping sends REMOVE.
            ActionTemplate.JOINED -> {
                renderingOption.styleButton(this)
                setText(R.string.joined)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.REMOVE, person)
                }
            }

            ActionTemplate.ACCEPT -> {
                applyOutlinedStyle()
                setText(R.string.accept)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.ADD, person)
                }
            }

            // An accepted person shows the filled style, and a tap sends REMOVE, the opposite of
            // ACCEPT's ADD.
            ActionTemplate.ACCEPTED -> {
                renderingOption.styleButton(this)
                setText(R.string.accepted)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.REMOVE, person)
                }
            }

            ActionTemplate.FRIENDS -> {
                // People who are not users fall back to the INVITE template.
                if (person.isUser) {
                    // Friends offers unfriend, RequestReceived offers accept, RequestSent offers
                    // cancel, and any other status offers add friend.
                    when (person.friendStatus) {
                        FriendStatus.Friends -> {
                            renderingOption.styleButton(this)
                            setText(R.string.friends)
                            setOnClickListener {
                                actionButtonListener.onAction(PersonAction.UNFRIEND, person)
                            }
                        }

                        FriendStatus.RequestReceived -> {
                            applyOutlinedStyle()
                            setText(R.string.friend_request)
                            setOnClickListener {
                                actionButtonListener.onAction(PersonAction.ACCEPT_FRIEND, person)
                            }
                        }

                        FriendStatus.RequestSent -> {
                            renderingOption.styleButton(this)
                            setText(R.string.cancel)
                            setOnClickListener {
                                actionButtonListener.onAction(PersonAction.CANCEL_REQUEST, person)
                            }
                        }

                        else -> {
                            applyOutlinedStyle()
                            setText(R.string.add_friend)
                            setOnClickListener {
                                actionButtonListener.onAction(PersonAction.ADD_FRIEND, person)
                            }
                        }

                    }
                } else {
                    bindActionButton(person, ActionTemplate.INVITE, actionButtonListener, renderingOption)
                    return
                }
            }

            ActionTemplate.EMOJI_REACTOR -> {
                // Debounced listeners are used here. Because && binds tighter than ||, the second
                // branch is taken for any person whose status is Followed, or for a user whose
                // status is None. For example, a followable person with status None gets follow, a
                // non-followable user with None gets add friend, and status Following falls to the
                // else and hides.
                if (person.isFollowable && person.friendStatus != FriendStatus.Following) {
                    applyOutlinedStyle()
                    setText(R.string.follow)
                    isClickable = true
                    setDebouncedClickListener {
                        actionButtonListener.onAction(PersonAction.FOLLOW, person)
                    }
                } else if (person.isUser && person.friendStatus == FriendStatus.None
                    || person.friendStatus == FriendStatus.Followed
                ) {
                    applyOutlinedStyle()
                    setText(R.string.add_friend)
                    isClickable = true
                    setDebouncedClickListener {
                        actionButtonListener.onAction(PersonAction.ADD_FRIEND, person)
                    }
                } else {
                    // Besides hiding, the button is made unclickable and the debounced listener is
                    // cleared.
                    isVisible = false
                    isClickable = false
                    setDebouncedClickListener(null)
                }

            }

            ActionTemplate.FOLLOW_BACK -> {
                applyOutlinedStyle()
                setText(R.string.follow_back)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.FOLLOW, person)
                }
            }

            ActionTemplate.INVITE_COLLEGE -> {
                applyOutlinedStyle()
                setText(R.string.invite)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.INVITE, person)
                }
            }

            // The listener is removed rather than set to a no-op, so tapping an invited college
            // entry does nothing.
            ActionTemplate.INVITED_COLLEGE -> {
                renderingOption.styleButton(this)
                setText(R.string.invited)
                setOnClickListener(null)
            }

            ActionTemplate.JOIN -> {
                applyOutlinedStyle()
                setText(R.string.join)
                setOnClickListener {
                    actionButtonListener.onAction(PersonAction.ADD, person)
                }
            }

            else -> {
                // Templates not handled above hide the button and drop its listener.
                isVisible = false
                setOnClickListener(null)
                return
            }
        }
    } else {
        // This covers the current user, a deleted person or a null template.
        isVisible = false
        setOnClickListener(null)
        return
    }
}

fun MaterialButton.applyOutlinedStyle() {
    // Text and background colors are resolved through a wrapper over OutlinedActionButton, so
    // theme attributes referenced by those color state lists take that style's values. Ripple,
    // stroke color and width come straight from resources.
    val outlineContext = ContextThemeWrapper(context, R.style.OutlinedActionButton)
    setTextColor(outlineContext.getColorStateListCompat(R.color.button_outlined_text))
    supportBackgroundTintList =
        outlineContext.getColorStateListCompat(R.color.button_light)
    setRippleColorResource(R.color.button_outlined_ripple)
    setStrokeColorResource(R.color.button_outlined_stroke)
    setStrokeWidthResource(R.dimen.outlined_button_stroke_width)
}

fun MaterialButton.clearButton() {
    // The label is cancel with the default ButtonStyle colors; applyFriendStatus uses this for a
    // sent friend request.
    text = context.getString(R.string.cancel)
    applyButtonStyle()
}

/**
 * A null friend leaves the button untouched, and so does any status other than the four handled.
 */
fun MaterialButton.applyFriendStatus(friend: Friend?) {
    friend?.let {
        when (it.friendStatus) {
            FriendStatus.None -> applyInviteOutline()
            FriendStatus.RequestReceived -> applyAcceptOutline()
            FriendStatus.RequestSent -> clearButton()
            FriendStatus.Friends -> applyFriendsStyle()
            else -> {}
        }
    }
}

fun MaterialButton.applyFriendsStyle() {
    // The same default style that applyButtonStyle uses is kept in a local so its end icon can
    // also be placed on the right.
    val friendsButtonStyle = ButtonStyle.defaultStyle()
    text = context.getString(R.string.friends)
    applyButtonStyle(friendsButtonStyle)
    setCompoundDrawableRes(right = friendsButtonStyle.endIconRes())
}

fun MaterialButton.applyPrimaryColors() {
    // Unlike the other helpers, colors are resolved against the button's own context, and stroke
    // color and width are left as they were.
    setTextColor(context.getColorStateListCompat(R.color.button_light))
    supportBackgroundTintList =
        context.getColorStateListCompat(R.color.button_primary)
    setRippleColorResource(R.color.button_primary_ripple)
}

/**
 * Colors come from the style's resources resolved under PillButtonStyle_Base. Stroke width uses
 * button_stroke_width, not the outlined width.
 */
fun MaterialButton.applyButtonStyle(style: ButtonStyle = ButtonStyle.defaultStyle()) {
    val buttonContext = ContextThemeWrapper(context, R.style.PillButtonStyle_Base)
    setTextColor(buttonContext.getColorStateListCompat(style.textColorRes()))
    supportBackgroundTintList = buttonContext.getColorStateListCompat(style.backgroundColorRes())
    setRippleColorResource(style.rippleColorRes())
    setStrokeColorResource(style.strokeColorRes())
    setStrokeWidthResource(R.dimen.button_stroke_width)
}

fun MaterialButton.applyInviteOutline() {
    // The label is set first, then the outlined colors; applyAcceptOutline below follows the same
    // pattern with the accept_friend text.
    text = context.getString(R.string.add_friend)
    applyOutlinedStyle()
}

fun MaterialButton.applyAcceptOutline() {
    text = context.getString(R.string.accept_friend)
    applyOutlinedStyle()
}

fun PillButton.bindPillButton(
    membershipState: MembershipState,
    defaultTextRes: Int = R.string.join,
    completedTextRes: Int = R.string.joined
) {

    // Map membership state to pill button state
    val pillButtonState = when (membershipState) {
        // Both a member and a pending membership map to COMPLETED; only the completed text tells
        // them apart.
        MembershipState.NOT_A_MEMBER -> PillButtonState.DEFAULT
        MembershipState.IS_A_MEMBER -> PillButtonState.COMPLETED
        MembershipState.MEMBERSHIP_PENDING -> PillButtonState.COMPLETED
    }

    // Determine which text to use based on membership state
    val completedText = if (membershipState == MembershipState.MEMBERSHIP_PENDING)
        // With the defaults, MEMBERSHIP_PENDING gives state COMPLETED with text cancel, while
        // IS_A_MEMBER gives COMPLETED with joined.
        R.string.cancel else completedTextRes

    // Update pill button with visual state and appropriate text
    defaultText = context.getString(defaultTextRes)
    // The this qualifier is required because the local completedText shadows the property.
    this.completedText = context.getString(completedText)
    state = pillButtonState
}

/**
 * The INVITED branch uses this empty handler so the button keeps a click listener that does
 * nothing.
 */
private fun onNoOpClick(view: View?) {
}
