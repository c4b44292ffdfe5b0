/*
 * Shows a list of user notifications in a RecyclerView, with a load-more row as a third kind of
 * item. The differ holds the current list. getItemViewType returns a layout resource id, and
 * onCreateViewHolder inflates that id directly. Items that report a receiver or secondary get the
 * sub-notification layout. Other primary items get the main layout, and everything else becomes
 * the load-more row. Binding fills the message text, the action button and arrow, the avatar and a
 * click handler. Button taps and row taps are passed to the ActivitiesActionListener with the
 * Friend and the adapter position.
 */
package com.pridalor.notification.ui

import app.activities.ActivitiesActionListener
import ui.common.ItemListAdapter
import ui.common.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import avatar.loadAvatar
import com.google.android.material.button.MaterialButton
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.user.Friend
import com.pridalor.notification.R
import com.pridalor.ui.databinding.setHtmlText
import com.pridalor.ui.extentions.applyOutlinedStyle
import com.pridalor.ui.widget.AvatarView
import com.pridalor.ui.widget.BaseTextView
import app.ui.TextUtilsKt.isNonEmpty
import app.notification.UserNotificationData as NotificationData
import app.notification.UserNotificationItem
import loadmore.LoadMoreViewHolder
import app.social.DataItem
import app.util.LogUtils

/**
 * The context is used both to inflate rows and to resolve strings.
 */
class NotificationsAdapter(
  private val context: Context,
  private val notificationListener: ActivitiesActionListener
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {
    /**
     * Lists are diffed off the main thread using dataHolder as the item callback; getDiffer hands
     * this differ to ItemListAdapter.
     */
    private val differ = AsyncListDiffer(this, dataHolder)
    override fun getDiffer() = differ
    /**
     * Both notification holder types run the same four bind steps; load-more rows and items that
     * are not UserNotificationItem are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            primaryViewType -> {
                val item = getItem(position) as? UserNotificationItem
                item?.let {
                    val notificationHolder = holder as NotificationViewHolder
                    notificationHolder.let { vh ->
                        bindNotificationMessage(vh, item.notification)
                        bindActionState(vh, item, position)
                        bindAvatar(vh.avatarView, item)
                        bindItemClick(vh, item)
                    }
                }
            }
            // Same steps as the primary branch; only the holder subclass and its layout differ.
            secondaryViewType -> {
                val item = getItem(position) as? UserNotificationItem
                item?.let {
                    val notificationHolder = holder as SubNotificationViewHolder
                    notificationHolder.let { vh ->
                        bindNotificationMessage(vh, item.notification)
                        bindActionState(vh, item, position)
                        bindAvatar(vh.avatarView, item)
                        bindItemClick(vh, item)
                    }
                }
            }
        }
    }

    /**
     * The action string picks button visibility, text and listener, plus the arrow. Example:
     * action "add_friend" with item status None and an unverified friend shows the add-friend
     * text, and a tap calls onFriendPrimaryAction.
     */
    private fun bindActionState(
      holder: NotificationViewHolder,
      item: UserNotificationItem,
      position: Int
    ) {
        val action = item.notification.action
        // A null action is treated like "view": no button and no arrow.
        if (action == null) {
            setButtonVisible(holder, visible = false)
            holder.arrowView.visibility = View.GONE
            return
        }
        when (action) {
            "view" -> {
                setButtonVisible(holder, visible = false)
                holder.arrowView.visibility = View.GONE
            }
            "respond" -> {
                val friend = item.userFriend
                // When the friend is not yet Friends, its status is overwritten with
                // RequestReceived on the Friend object itself, so later readers of that object see
                // the new status.
                if (friend != null && friend.friendStatus != FriendStatus.Friends) {
                    friend.friendStatus = FriendStatus.RequestReceived
                    setButtonVisible(holder, visible = true)
                    holder.actionButton.text = context.getString(R.string.notification_action_accept)
                    holder.actionButton.setOnClickListener { onRespondClick(this, friend, position, it) }
                    holder.actionButton.applyOutlinedStyle()
                } else {
                    setButtonVisible(holder, visible = false)
                }
            }
            "add_friend" -> {
                holder.arrowView.visibility = View.GONE
                val friend = item.userFriend
                if (friend != null) {
                    // The item's own friendStatus, not the Friend's, decides the button here.
                    when (item.friendStatus) {
                        null, FriendStatus.Blocked,
                        FriendStatus.Friends,
                        FriendStatus.Following
                        -> {
                            setButtonVisible(holder, visible = false)
                            // Returning skips the click listener and outlined style set below.
                            return
                        }
                        FriendStatus.None,
                        FriendStatus.Followed -> {
                            setButtonVisible(holder, visible = true)
                            holder.actionButton.text = if (friend.isVerified)
                                context.getString(R.string.notification_action_follow)
                            else context.getString(R.string.notification_action_add_friend)
                        }

                        FriendStatus.RequestSent -> holder.actionButton.text =
                          context.getString(R.string.notification_action_requested)

                        FriendStatus.RequestReceived -> {
                            setButtonVisible(holder, visible = true)
                            holder.actionButton.text = context.getString(R.string.notification_action_accept)
                        }
                    }
                    // Reached for None, Followed, RequestSent and RequestReceived.
                    holder.actionButton.setOnClickListener { onAddFriendClick(friend, this, position, it) }
                    holder.actionButton.applyOutlinedStyle()
                } else {
                    setButtonVisible(holder, visible = false)
                }
            }
            else -> {
                // Any other action hides the button and shows the arrow instead.
                setButtonVisible(holder, visible = false)
                holder.arrowView.visibility = View.VISIBLE
            }
        }
    }

    private fun onAddFriendClick(user: Friend, adapter: NotificationsAdapter, position: Int, view: View) {
        // Verified users, shown the follow text, take the secondary action; all others take the
        // primary one.
        if (user.isVerified) {
            adapter.notificationListener.onFriendSecondaryAction(user, position)
        } else {
            adapter.notificationListener.onFriendPrimaryAction(user, position)
        }
    }

    private fun onRespondClick(adapter: NotificationsAdapter, user: Friend, position: Int, view: View) {
        adapter.notificationListener.onFriendPrimaryAction(user, position)
    }
    private fun bindNotificationMessage(
        holder: NotificationViewHolder,
        notification: NotificationData
    ) {
        try {
            // A non-empty preformatted message wins; otherwise the text is resolved from the
            // notification with the context.
            val resolvedText = if (isNonEmpty(notification.formattedMessage)) {
                notification.formattedMessage
            } else {
                notification.resolveMessage(context)
            }

            // The message and timeAgo are joined through a format string, and the result is
            // rendered as HTML.
            val formattedMessage = context.getString(
                R.string.notification_message_format,
                resolvedText,
                notification.timeAgo
            )

            holder.messageView.setHtmlText(formattedMessage)
        } catch (e: Exception) {
            // A failure is logged and binding goes on with the action state, avatar and click.
            LogUtils.error("setNotificationMessage", e.message, e)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        val isItemToDisplay = item is UserNotificationItem
        return when {
            // This check comes first, so an item that is both primary and has a receiver or
            // secondary gets the sub-notification layout.
            item is UserNotificationItem && item.notification.hasReceiverOrSecondary() -> secondaryViewType
            isItemToDisplay && item.notification.isPrimary -> {
                primaryViewType
            }
            else -> defaultViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because view types are layout ids, the view type can be inflated as is.
        val view =
          LayoutInflater.from(context).inflate(viewType, parent, false)
        return when (viewType) {
            primaryViewType -> {
                NotificationViewHolder(view)
            }
            secondaryViewType -> {
                SubNotificationViewHolder(view)
            }
            else -> LoadMoreViewHolder.create(context, parent)
        }
    }

    private fun setButtonVisible(
        holder: NotificationViewHolder,
        visible: Boolean
    ) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
        holder.actionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindAvatar(view: AvatarView, item: UserNotificationItem) {
        view.loadAvatar(item)
    }

    private fun bindItemClick(holder: NotificationViewHolder, item: UserNotificationItem) {
        // Debounced so that quick repeated taps do not select the same notification many times.
        holder.itemView.setDebouncedClickListener {
            notificationListener.onNotificationSelected(item)
        }
    }

    /**
     * requireViewById throws if the layout lacks an id, so both notification layouts must contain
     * all four views.
     */
    open inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageView: BaseTextView = ViewCompat.requireViewById(itemView, R.id.baseTextViewNotification)
        val actionButton: MaterialButton = ViewCompat.requireViewById(itemView, R.id.buttonNotification)
        val arrowView: ImageView = ViewCompat.requireViewById(itemView, R.id.arrow)
        val avatarView: AvatarView = ViewCompat.requireViewById(itemView, R.id.avatarImg)
    }

    /**
     * Subclassing lets the sub-notification layout reuse every bind helper that takes a
     * NotificationViewHolder.
     */
    inner class SubNotificationViewHolder(itemView: View) : NotificationViewHolder(itemView)

    companion object {
        /**
         * Layout ids serve as view types, which keeps the three types distinct.
         */
        private val primaryViewType = R.layout.item_notification
        private val secondaryViewType = R.layout.item_sub_notification
        private val defaultViewType = R.layout.item_load_more
    }
}
