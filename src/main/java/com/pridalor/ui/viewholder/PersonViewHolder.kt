/*
 * Binds one person row in a RecyclerView list: title and subtitle text, the avatar status image, a
 * templated action button, an optional remove-or-more button, a badge and a count caption. bind
 * runs the update steps in a fixed order and runs again each time the holder is reused, so each
 * step resets the views and listeners it touches. Taps on the row and on both buttons go to the
 * shared PersonActionHandler with a PersonAction. Some action-button templates also play a loading
 * animation, and its listener locks the action button until the animation ends.
 */
package com.pridalor.ui.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageSize
import app.ui.PersonActionHandler
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.util.ContactUtils
import com.pridalor.ui.databinding.setHtmlText
import ui.common.setDebouncedClickListener
import com.pridalor.ui.extentions.bindActionButton
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.setBottomMargin
import com.pridalor.ui.extentions.setTextSafely
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.extentions.show
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import people.GeneralizedPerson
import co.pridalor.android.R
import app.avatar2.CardLayoutBinding

class PersonViewHolder(
    private val binding: CardLayoutBinding,
    private val actionButtonListener: PersonActionHandler,
    private val renderingOption: PersonTitleStyle,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind by updateShouldAnimate and read later, when the action button is tapped,
     * to decide whether startEntryAnimation plays anything.
     */
    private var shouldAnimate = false

    /**
     * One listener instance per holder, so it can be removed and added again without piling up.
     */
    private val hideAnimatorListener = HideAnimatorListener(binding)

    private fun startEntryAnimation() {
        val binding = binding
        // Only ADD, INVITE_TO_GROUP and ACCEPT set the flag, so a FOLLOW template with a FOLLOW
        // action reaches this line and returns without playing.
        if (!shouldAnimate) return
        // Removing before adding keeps this listener registered at most once, however many times
        // the button is tapped.
        binding.loadingAnimation.removeAnimatorListener(hideAnimatorListener)
        binding.loadingAnimation.addAnimatorListener(hideAnimatorListener)
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.playAnimation()
    }

    private fun updateActionButton(
        person: GeneralizedPerson,
        template: ActionTemplate?,
    ) {
        val templateButton = binding.actionButton
        // The wrapped handler decides from the template and the action whether to try the
        // animation, then always forwards to the row's listener, so the animation never replaces
        // the callback.
        templateButton.bindActionButton(
            person, template,
            PersonActionHandler { action, person ->
                when (template) {
                    // ADD, ACCEPT and ADD_BACK try to animate on any action, the other listed
                    // templates only on FOLLOW, and any other template goes straight to
                    // forwarding.
                    ActionTemplate.ADD -> startEntryAnimation()
                    ActionTemplate.INVITE -> {
                        if (action == PersonAction.FOLLOW) {
                            startEntryAnimation()
                        }
                    }
                    ActionTemplate.INVITE_TO_GROUP -> {
                        if (action == PersonAction.FOLLOW) {
                            startEntryAnimation()
                        }
                    }
                    ActionTemplate.FOLLOW -> {
                        if (action == PersonAction.FOLLOW) {
                            startEntryAnimation()
                        }
                    }
                    ActionTemplate.EMOJI_REACTOR -> {
                        if (action == PersonAction.FOLLOW) {
                            startEntryAnimation()
                        }
                    }
                    ActionTemplate.ACCEPT -> startEntryAnimation()
                    ActionTemplate.FOLLOW_BACK -> {
                        if (action == PersonAction.FOLLOW) {
                            startEntryAnimation()
                        }
                    }
                    ActionTemplate.SUGGESTED_FOLLOW ->
                        if (action == PersonAction.FOLLOW) {
                            startEntryAnimation()
                        }
                    ActionTemplate.ADD_BACK -> startEntryAnimation()
                    else -> Unit
                }
                actionButtonListener.onAction(action, person)
            },
            renderingOption
        )
    }

    /**
     * Row taps report CLICK with the person bound at that moment, and the next bind replaces this
     * listener.
     */
    private fun setItemClickListener(person: GeneralizedPerson) {
        itemView.setOnClickListener { actionButtonListener.onAction(PersonAction.CLICK, person) }
    }

    private fun updateOptionsButton(
        person: GeneralizedPerson,
        option: Option?
    ) {
        val button = binding.secondaryButton
        // The current user never gets this button. A non-null option shows it with the larger
        // bottom margin; otherwise it is hidden, the smaller margin is used and its plain click
        // listener is cleared.
        if (!person.isCurrentUser && option != null) {
            button.visibility = View.VISIBLE
            itemView.setBottomMargin(button.resources.getDimensionPixelSize(R.dimen.item_bottom_margin_with_options))
        } else {
            button.visibility = View.GONE
            itemView.setBottomMargin(button.resources.getDimensionPixelSize(R.dimen.item_bottom_margin))
            button.setOnClickListener(null)
        }
        // NONE and null fall to the last branch, which hides the button and clears the debounced
        // listener.
        when (option) {
            Option.REMOVE -> {
                button.setIconResource(R.drawable.ic_remove)
                // The icon's art is a placeholder disc: the button says what it does.
                button.setText(R.string.remove)
                button.setIconTintResource(R.color.remove_icon_tint)
                button.setDebouncedClickListener {
                    actionButtonListener.onAction(PersonAction.REMOVE, person)
                }
            }
            Option.MORE -> {
                button.setIconResource(R.drawable.ic_more)
                button.setText(R.string.more)
                button.setDebouncedClickListener {
                    actionButtonListener.onAction(PersonAction.MORE_OPTIONS, person)
                }
            }
            else -> {
                button.visibility = View.GONE
                button.setDebouncedClickListener(null)
            }
        }
    }

    private fun updateTexts(
        person: GeneralizedPerson,
        template: ActionTemplate?
    ) {
        val binding = binding
        // Title styling from renderingOption runs first, and the branches below then set the text.
        renderingOption.styleTitle(person, binding.titleText)
        // Branch order matters: SUGGESTED_FOLLOW is tested before isContact, so a suggested
        // contact shows its name, while EMOJI_REACTOR comes after it, so a contact among the
        // reactors gets the add label.
        when {
            template == ActionTemplate.INVITE || template == ActionTemplate.INVITED ->
                if (person.hasStatus) {
                    val status = if (person.isRequested) {
                        binding.root.context.getString(R.string.requested_label)
                    } else {
                        person.subtitle
                    }
                    binding.titleText.setTextSafely(person.name)
                    binding.subtitleText.setTextSafely(person.nickname ?: status)
                } else {
                    if (person.isContact) {
                        binding.titleText.setTextSafely(ContactUtils.makeAddLabel(binding.root.context, person.username))
                        binding.subtitleText.setTextSafely("")
                    } else {
                        binding.titleText.setTextSafely(person.name)
                        // Example: a confirmed attendee who is the current user gets
                        // confirmed_attendee filled with self_label; an unconfirmed, invited other
                        // person gets invited_attendee with the username; a status that is not an
                        // attending status falls back to the self label or the username.
                        binding.subtitleText.setTextSafely(
                            when (val status = person.status) {
                                is PeopleAttendingStatus ->
                                    if (status.isConfirmed) {
                                        binding.root.context.getString(
                                            R.string.confirmed_attendee,
                                            if (person.isCurrentUser) binding.root.context.getString(R.string.self_label) else person.username
                                        )
                                    } else {
                                        when {
                                            person.isCurrentUser -> binding.root.context.getString(R.string.self_label)
                                            person.isInvited -> binding.root.context.getString(R.string.invited_attendee, person.username)
                                            else -> person.username
                                        }
                                    }
                                else -> if (person.isCurrentUser) binding.root.context.getString(R.string.self_label) else person.username
                            }
                        )
                    }
                }
            template == ActionTemplate.SUGGESTED_FOLLOW -> {
                binding.titleText.setTextSafely(person.name)
                binding.subtitleText.setTextSafely(person.nickname ?: person.username)
            }
            // Contacts get an add label as the title and no subtitle
            person.isContact ->
                {
                    val addLabel = ContactUtils.makeAddLabel(binding.root.context, person.username)
                    binding.titleText.setTextSafely(addLabel)
                    binding.subtitleText.setTextSafely("")
                }
            template == ActionTemplate.EMOJI_REACTOR -> {
                val usernameText = if (person.isCurrentUser) {
                    binding.root.context.getString(R.string.emoji_reactor_self)
                } else {
                    person.username
                }
                binding.titleText.setTextSafely(person.name)
                binding.subtitleText.setTextSafely(usernameText)
            }
            else -> {
                // Templates not matched above use the same attendee subtitle rules as the invite
                // branch.
                binding.titleText.setTextSafely(person.name)
                binding.subtitleText.setTextSafely(
                    if (person.status is PeopleAttendingStatus) {
                        val status = person.status
                        if (status.isConfirmed) {
                            binding.root.context.getString(
                                R.string.confirmed_attendee,
                                if (person.isCurrentUser) binding.root.context.getString(R.string.self_label) else person.username
                            )
                        } else {
                            when {
                                person.isCurrentUser -> binding.root.context.getString(R.string.self_label)
                                person.isInvited -> binding.root.context.getString(R.string.invited_attendee, person.username)
                                else -> person.username
                            }
                        }
                    } else {
                        if (person.isCurrentUser) binding.root.context.getString(R.string.self_label) else person.username
                    }
                )
            }
        }

        // Visibility is decided from the text actually set, so a branch that wrote an empty
        // string, such as the contact one, leaves the subtitle hidden, and isHidden hides it
        // whatever the text.
        val subtitleCharLength = binding.subtitleText.text?.length;

        if (subtitleCharLength == null || subtitleCharLength == 0 || person.isHidden) {
            binding.subtitleText.hide()
        } else {
            binding.subtitleText.show()
        }
        val count = person.count
        // A null count hides the caption. Zero or less also hides it and leaves its old text in
        // place. A positive count picks the plural form and fills it in, so 3 renders
        // count_label's form for 3 with 3 inserted.
        if (count == null) {
            binding.captionText.hide()
        } else {
            val liveCount = count
            binding.captionText.setShown(liveCount > 0)
            if (liveCount > 0) binding.captionText.setHtmlText(
                binding.root.context
                    .resources
                    .getQuantityString(R.plurals.count_label, liveCount, liveCount)
            )
        }
    }

    private fun bindPerson(
        person: GeneralizedPerson,
        template: ActionTemplate?,
        option: Option?,
    ) {
        // This must run on every bind because the holder is recycled, and the action button's
        // wrapped handler reads the flag at tap time.
        updateShouldAnimate(template)
        setItemClickListener(person)
        updateStatusIndicator(person)
        updateTexts(person, template)
        updateActionButton(person, template)
        updateOptionsButton(person, option)
        updateTopStatusIcon(person)
    }

    /**
     * Both null and -1 mean no icon: the drawable is cleared and the view is removed from the
     * layout.
     */
    fun setStatusIcon(iconRes: Int?) = binding.trailingIcon.run {
        if (iconRes == null || iconRes == -1) {
            setImageDrawable(null)
            visibility = View.GONE
        } else {
            setImageResource(iconRes)
            visibility = View.VISIBLE
        }
    }

    /**
     * The badge shows only when the rendering style is highlighted and the person has a status.
     */
    fun updateTopStatusIcon(person: GeneralizedPerson) = binding.badgeIcon.run {
        setShown(
            renderingOption.isHighlighted
                && person.hasStatus
        )
    }

    /**
     * Only these three templates allow the entry animation, and any other template, null included,
     * clears the flag.
     */
    private fun updateShouldAnimate(template: ActionTemplate?) = run {
        shouldAnimate = template == ActionTemplate.ADD
                || template == ActionTemplate.INVITE_TO_GROUP
                || template == ActionTemplate.ACCEPT
    }

    private fun updateStatusIndicator(person: GeneralizedPerson) {
        // The avatar view is given the person's status together with the small image size.
        binding.userImage.bindImage(person.status, ImageSize.Small.INSTANCE)
    }

    fun bind(
        generalizedPerson: GeneralizedPerson,
        template: ActionTemplate?,
        option: Option?,
    ) = bindPerson(generalizedPerson, template, option)

    fun setBackgroundRes(res: Int) = itemView.setBackgroundResource(res)

    /**
     * Disabling here only hides the divider and does not change whether the row can be clicked.
     */
    fun setDisabled(disabled: Boolean) = binding.divider.run {
        setShown(!disabled)
    }

    /**
     * Locks the action button while the loading animation runs; on end or cancel it hides and
     * stops the animation view and unlocks the button.
     */
    private class HideAnimatorListener(
        private val binding: CardLayoutBinding,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            // Cancel is routed to the end handler, so a cancelled run also makes the button
            // clickable again.
            onAnimationEnd(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.loadingAnimation.visibility = View.GONE
            binding.loadingAnimation.cancelAnimation()
            binding.actionButton.isClickable = true
        }

        override fun onAnimationStart(animation: Animator) {
            binding.actionButton.isClickable = false
        }
    }

    companion object {

        /**
         * Inflates without attaching to the parent, since RecyclerView adds the item view itself;
         * the title style defaults to the plain person style.
         */
        fun create(
            parent: ViewGroup,
            actionButtonListener: PersonActionHandler,
            renderingOption: PersonTitleStyle = PersonTitleStyle.PlainPersonStyle.PLAIN,
        ): PersonViewHolder = PersonViewHolder(
            binding = CardLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            ),
            actionButtonListener = actionButtonListener,
            renderingOption = renderingOption
        )

        /**
         * updateOptionsButton treats NONE like null, so the button stays hidden.
         */
        enum class Option {
            REMOVE, MORE, NONE
        }
    }
}
