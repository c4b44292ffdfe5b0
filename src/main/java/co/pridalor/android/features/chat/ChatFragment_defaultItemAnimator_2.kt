/*
 * Factory that builds a new ChatItemAnimator for the chat list, with fade-after-load and remove
 * animations turned off.
 */
package co.pridalor.android.features.chat

import animator.ChatItemAnimator
import co.pridalor.android.features.polls.chat.viewholder.PollViewHolder
import co.pridalor.android.features.prompts.chat.viewholder.PromptViewHolder
import co.pridalor.android.view_objects.viewholder.DateHeaderViewHolder
import co.pridalor.android.view_objects.viewholder.TotalRepliesHeaderViewHolder

/**
 * Each invoke returns a separate animator instance. The four view holder classes for date headers,
 * polls, reply-count headers and prompts go in as ignoredVHClasses, and ChatItemAnimator decides
 * what that means.
 */
internal object ChatFragment_defaultItemAnimator_2 : Function0<ChatItemAnimator> {
    // Move and change animations keep their default values.
    override fun invoke(): ChatItemAnimator = ChatItemAnimator(
        enableFadeAnimationAfterLoad = false,
        enableRemoveAnimation = false,
        ignoredVHClasses = listOf(
            DateHeaderViewHolder::class,
            PollViewHolder::class,
            TotalRepliesHeaderViewHolder::class,
            PromptViewHolder::class,
        ),
    )
}
