/*
 * Extensions on TextView, plus one on AvatarView, that turn model objects, HTML string resources,
 * dates and app bar states into displayed text, visibility and tappable spans. Several choose
 * their output with a when over the item's runtime type and fall back to empty text or null for
 * any other type. The span builders load an HTML resource and replace each coloured span with an
 * IndexClickableSpan. Index 0 goes to the handler's primary action and later indexes go to its
 * secondary action. setSubtitle and showSubtitleAfterDelay work as a pair: the first shows a hint
 * and schedules the second, which animates the change to the real subtitle.
 */
@file:JvmName("TextViewKt")

package com.pridalor.ui.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.text.HtmlCompat
import app.avatar2.ClickHandler
import app.chat.formatCount
import app.chat.formatRelative
import app.directmessage.item.DirectMessageItem
import app.social.DataItem
import app.ui.IndexClickableSpan
import app.ui.TextUtilsKt
import app.ui.getColorFromAttr
import app.ui.items.InviteItem
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.ui.R
import com.pridalor.ui.extentions.applyVisibility
import com.pridalor.ui.extentions.hideView
import com.pridalor.ui.extentions.setStartDrawable
import com.pridalor.ui.extentions.setTextWithAnimation
import com.pridalor.ui.extentions.showView
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.ui.widget.AvatarView
import com.pridalor.uimodel.ViewMode
import java.util.Date

fun TextView.setTextColorOrDefault(color: Int) {
    // A colour of 0 means "use the theme's primary text colour", so fully transparent black can't
    // be set through this function.
    if (color != 0){
        setTextColor(color)
    } else {
        setTextColor(
            context.getColorFromAttr(android.R.attr.textColorPrimary)
        )
    }
}

fun TextView.setInvitePlan(inviteItem: InviteItem) {
    text = inviteItem.plan.getDisplayTime(context, inviteItem.date2, "\n")
}

fun TextView.setHtmlText(html: String?) {
    // A null string clears the text. Other strings are parsed in legacy HTML mode.
    text = if (html != null) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        null
    }
}

fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView.setDisplayName(item: Any?) {
    text = when (item) {
        is User -> item.irlUser.displayUsername()
        is IRLUser -> item.displayUsername()
        is Contact -> item.getPhoneOrEmail()
        is Friend -> item.getUserNameOrDisplayName()
        else -> null
    }
    // A blank or null result hides the view, for example a Contact with no phone or e-mail, or an
    // item of any other type.
    applyVisibility(this, !text.isNullOrBlank())
}

fun TextView.setClickableSpans(
    title1: String?,
    title2: String?,
    listener: ClickHandler
) {
    // When both titles are null, the text and movement method are left as they are.
    if (title1 != null || title2 != null) {
        val spannable = when {
            // title2 takes priority. The titles only choose which string resource is used; their
            // contents never reach the text.
            title2 != null -> {
                SpannableString(HtmlCompat.fromHtml(context.getString(R.string.invite_members), HtmlCompat.FROM_HTML_MODE_LEGACY))
            }

            title1 != null -> {
                SpannableString(HtmlCompat.fromHtml(context.getString(R.string.pending_members), HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
            else -> null
        }

        spannable?.let { spannableStr ->
            val colorSpans = spannableStr.getSpans(0, spannableStr.length, ForegroundColorSpan::class.java)
            // Each coloured span is replaced by a clickable span over the same range. The first
            // one calls the primary action and every later one calls the secondary.
            colorSpans.forEachIndexed { index, span ->
                val start = spannableStr.getSpanStart(span)
                val end = spannableStr.getSpanEnd(span)
                spannableStr.removeSpan(span)
                val clickableSpan = IndexClickableSpan(index) {
                    if (index == 0) {
                        listener.onPrimaryAction()
                    } else {
                        listener.onSecondaryAction()
                    }
                }
                spannableStr.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The text is set inside the loop, so a resource with no coloured spans leaves the
                // view's previous text in place.
                this.text = spannableStr
                this.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}

/**
 * The pin-code screen's title: where the code went. PinCodeFragment hands its view model the e-mail as [phone], the
 * number as [countryCode] and the number's country as [email], as the view model's verify and resend calls read them.
 */
fun TextView.setPinCodeTitle(countryCode: String?, email: String?, phone: String?) {
    // Uses phone when it is non-empty, otherwise countryCode, otherwise an empty string. For
    // example, phone "" and countryCode "A" give "A".
    val target = phone?.takeIf { it.isNotEmpty() } ?: countryCode.orEmpty()
    text = context.getString(R.string.pin_code_title, target)
}

/**
 * The pin-code screen's subtitle: its first coloured part sends the code again (the handler's primary action), the
 * second goes back (its secondary), as setClickableSpans does for its texts; the number ([countryCode], [phone]) is in the title.
 */
fun TextView.setPinCodeSubtitle(countryCode: String?, phone: String?, listener: ClickHandler?) {
    val spannable = SpannableString(HtmlCompat.fromHtml(context.getString(R.string.pin_code_subtitle), HtmlCompat.FROM_HTML_MODE_LEGACY))
    // Unlike setClickableSpans, the text is set after the loop, so it is shown even if the
    // resource has no coloured spans. With a null listener, taps do nothing.
    spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java).forEachIndexed { index, span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(IndexClickableSpan(index) {
            if (index == 0) listener?.onPrimaryAction() else listener?.onSecondaryAction()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setMutualText(mobile: String?, defaultCountryCode: String?, mutualNames: String?) {
    // When mutualNames is null, both mobile and defaultCountryCode must be non-null, or the !!
    // operators throw NullPointerException.
    text = if (mutualNames != null) {
        HtmlCompat.fromHtml(
            context.getString(R.string.user_auth_contacts_mutual, mutualNames),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    } else {
        HtmlCompat.fromHtml(
            context.getString(
                R.string.user_auth_phone_mutual,
                TextUtilsKt.formatPhoneNumber(mobile!!, defaultCountryCode!!, true)
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}

fun TextView.setItemTitle(dataItem: DataItem) {
    // Any data item type not listed here gets empty text.
    text = when (dataItem) {
        is GroupItem -> context.getString(R.string.member_list_title, dataItem.memberCount.formatCount(0))
        is InviteItem -> dataItem.plan.getDisplayDate(context)
        is DirectMessageItem -> dataItem.statusText
        else -> ""
    }
}

fun TextView.setElapsedTime(ms: Long) {
    // Integer division drops the remaining milliseconds. For example, 65999 ms becomes 65 s, which
    // is shown as 01:05.
    this.text = DateUtils.formatElapsedTime(ms / 1000)
}

fun TextView.setLocation(inviteLocation: InviteLocation?) {
    // A null location leaves the current text unchanged.
    if (inviteLocation != null) {
        text = when {
            // When the location counts as empty, its name is still passed into the placeholder
            // string and shown as formatted HTML.
            inviteLocation.isEmpty() -> HtmlCompat.fromHtml(context.getString(R.string.location_empty, inviteLocation.locationName), HtmlCompat.FROM_HTML_MODE_LEGACY)
            else -> inviteLocation.locationName
        }
    }
}

fun TextView.setSubtitle(viewmode: ViewMode, hintSubtitle: String, subtitle: String, animateChange: Drawable?) {
    when (viewmode) {
        ViewMode.CHAT -> {
            // The view only changes while it is not shown, so the text and icon set on its first
            // appearance stay until the view is hidden again. An empty subtitle also leaves the
            // view hidden.
            if (!isShown) {
                if (subtitle.isNotEmpty()) {
                    showView(this)
                    if (hintSubtitle.isEmpty()) {
                        this.setStartDrawable(animateChange)
                        text = subtitle
                    } else {
                        this.setStartDrawable(null)
                        text = hintSubtitle
                        // The hint shows for 2000 ms, and then the subtitle and its icon take its
                        // place.
                        postDelayed({ showSubtitleAfterDelay(this, animateChange, subtitle) }, 2000)
                    }
                }
            }
        }
        else -> hideView(this)
    }
}

private fun showSubtitleAfterDelay(it: TextView, animateChange: Drawable?, subtitle: String) {
    // The new icon and text are applied only when the zoom-out animation ends, and then the view
    // zooms back in.
    it.setTextWithAnimation(R.animator.zoom_out, onAnimationEnd = {
        it.setStartDrawable(animateChange)
        it.text = subtitle
        it.setTextWithAnimation(R.animator.zoom_in)
    })
}

fun TextView.setTextAppearanceRes(@StyleRes textAppearance: Int) {
    setTextAppearance(textAppearance)
}

fun TextView.setTitleForState(title: String, appBarSate: AppBarState) {
    when (appBarSate) {
        // In every other state the title is left as it was.
        AppBarState.IDLE,
        AppBarState.EXPANDED -> {
            this.text = title
        }
        else -> {}
    }
}

fun AvatarView.setAvatarVisibility(appBarSate: AppBarState) {
    when (appBarSate) {
        // The avatar is the inverse of the title: hidden while the app bar is idle or expanded,
        // shown in any other state.
        AppBarState.IDLE,
        AppBarState.EXPANDED -> this.visibility = View.GONE
        else -> this.visibility = View.VISIBLE
    }
}

fun TextView.setRepeatText(event: IRLRecurringEvent?, itemDate: Date?) {
    if (event != null) {
        // A missing date or a missing event both fall back to the weekly repeat text.
        text = itemDate?.let {
            event.getRepeatDayString(context, itemDate)
        } ?: context.getString(R.string.repeat_weekly)
    } else {
        text = context.getString(R.string.repeat_weekly)
    }
}

fun TextView.setSubtitleText(item: Any?) {
    text = when (item) {
        is User -> {
            // The view is shown before the text is chosen. A blank bio falls back to the display
            // name.
            showView(this)
            if (TextUtilsKt.isNonEmpty(item.irlUser.bio)) {
                item.irlUser.bio
            } else {
                item.irlUser.displayName
            }
        }
        is IRLUser -> {
            showView(this)
            if (TextUtilsKt.isNonEmpty(item.bio)) {
                item.bio
            } else {
                item.displayName
            }
        }
        is Contact -> {
            showView(this)
            item.getFirstNameLastNamePhoneOrEmail()
        }
        is Friend -> {
            showView(this)
            item.displayName
        }
        else -> {
            // Any other type, or null, hides the view and clears the text.
            hideView(this)
            null
        }
    }
}

fun TextView.setDateText(date: Date?) {
    text = if (date != null) {
        // When formatRelative returns null, the fallback is the same "requested" text used for a
        // null date.
        date.formatRelative(context = context)
            ?: context.getString(R.string.requested)
    } else {
        context.getString(R.string.requested)
    }
}

fun TextView.setItemName(dataItem: DataItem) {
    // Any data item type not listed here gets empty text.
    this.text = when (dataItem) {
        is GroupItem -> dataItem.name
        is InviteItem -> dataItem.plan.title
        is DirectMessageItem -> dataItem.name
        else -> ""
    }
}
