/*
 * Binds one metadata row of a list (date, location, description, link, tags, chat permission and
 * other MetaDataType values) into a RecyclerView item. bind stores the item, chooses the icon,
 * hint, single-line mode and link handling, then passes to bindMetaData, which writes the text for
 * the row's type. setOnSwitchChangeListener and setOnClickItem read the stored item, so bind must
 * run first; both clear earlier listeners before adding new ones, because holders are reused.
 * isExpanded records the outcome of the last description or read-only chat binding.
 */
package co.pridalor.android.view_objects.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.items.MetaDataType
import com.pridalor.ui.databinding.setHtmlText
import com.pridalor.ui.databinding.setInvisible
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.extentions.getVisibleText
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.setEllipsizedText
import com.pridalor.ui.extentions.setTextWithDescriptionRes
import com.pridalor.ui.extentions.setTextWithIcons
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.extentions.show
import ui.common.clearClickListener
import ui.common.setDebouncedClickListener
import app.core.DisplayUtils
import app.databinding.MetaDataItemBinding
import app.ui.items.ChatListEntry
import app.ui.items.MetaDataItem
import app.linkpreview.state.SingleLinkViewState
import androidx.core.content.ContextCompat.getColor
import app.ui.getColorFromAttr
import app.ui.EventHelpersKt.getScopeDescription
import app.ui.EventHelpersKt.getScopeTitle
import app.ui.TextUtilsKt.stripUrlScheme

class MetaDataViewHolder(
    private val context: Context,
    private val binding: MetaDataItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToParent false, since RecyclerView attaches the root view itself.
         */
        fun create(
            context: Context, parent: ViewGroup
        ): MetaDataViewHolder = MetaDataViewHolder(
            context = context, binding = MetaDataItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    private val avatarSize = context.resources.getDimensionPixelSize(R.dimen.avatar_medium)
    private val marginMedium = context.resources.getDimensionPixelSize(R.dimen.margin_medium)
    /**
     * Width left for text after the avatar and four medium margins, e.g. a 1080px screen, 96px
     * avatar and 16px margin give 1080 - (96 + 64) = 920px. It is passed to setEllipsizedText.
     */
    private val maxTextWidth = DisplayUtils.getScreenWidth() - (avatarSize + marginMedium * 4)
    /**
     * Set only in bind. The listener methods read it, so calling them before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: MetaDataItem
    /**
     * Changed only by the DESCRIPTION branch, which takes the setEllipsizedText result, and by the
     * read-only CHAT_ENABLE branch, which sets true. Other types leave the previous value.
     */
    var isExpanded = false
        private set

    /**
     * previousItem is passed on to bindMetaData, where, for read-only descriptions, true selects
     * the "view less" form and false the two-line "keep reading" form.
     */
    fun bind(item: MetaDataItem, isDividerVisible: Boolean = false, previousItem: Boolean = false) {
        val binding = binding
        this.item = item
        val isFooter = item.renderScope is ChatListEntry.Footer
        // Footer rows use the smaller metadata icon set; other rows use the full set with its
        // tinting.
        val icon = if (isFooter) getMetadataIcon(item) else getIconDrawable(item)
        binding.icon.setImageDrawable(icon)
        // Footer rows collapse the icon when there is none, while other rows keep its space, so
        // the text stays aligned with rows that have icons.
        if (isFooter) binding.icon.setVisibleOrGone(icon != null)
        else binding.icon.setInvisible(icon == null)
        // Set here for every row; bindMetaData later shows it again for time zone, event scope and
        // read-only chat rows, so this call must come before that one.
        binding.nextAction.setVisibleOrGone(MetaDataType.LINK == item.type && !item.canModify)
        binding.switchButton.setVisible(item.switchButtonScope != null)
        binding.switchButton.isEnabled = item.canModify
        binding.divider.setVisibleOrGone(isDividerVisible)
        binding.description.isSingleLine = isSingleLine(item)
        binding.description.hint = getHintText(item)
        binding.description.ellipsize = TextUtils.TruncateAt.END

        // Editable rows leave autoLinkMask and movementMethod as they were. Read-only rows set
        // both, so a reused view does not keep description linking on other types.
        if (!item.canModify) {
            if (MetaDataType.DESCRIPTION == item.type) {
                binding.description.autoLinkMask =
                    Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES // linkify for desc
                // Needed so the links made by autoLinkMask respond to taps.
                binding.description.movementMethod = LinkMovementMethod()
            } else {
                binding.description.autoLinkMask = 0
                binding.description.movementMethod = null
            }
        }

        bindMetaData(item, previousItem)
    }

    private fun getIconDrawable(item: MetaDataItem): Drawable? {
        val drawable = when (item.type) {
            MetaDataType.DATE_TIME, MetaDataType.TIME_ZONE -> R.drawable.ic_date_time
            MetaDataType.TIME -> R.drawable.ic_time
            MetaDataType.LOCATION -> R.drawable.ic_event_location
            // Events get a scope-specific icon. Group access always gets the private group icon;
            // any other payload leaves the row without an icon.
            MetaDataType.SCOPE -> {
                when (val payload = item.payload) {
                    is Event.Scope -> Event.Scope.getIconRes(payload)
                    is IRLGroup.GroupAccess -> R.drawable.ic_private_group
                    else -> null
                }
            }

            MetaDataType.LIVE_STREAM -> if (item.payload == true) R.drawable.ic_event_location else null
            MetaDataType.LINK -> R.drawable.ic_link
            MetaDataType.DESCRIPTION -> R.drawable.ic_description
            MetaDataType.GROUP_CREATOR -> R.drawable.ic_group
            MetaDataType.INVITED_PEOPLE -> R.drawable.ic_add_people
            MetaDataType.CHAT_ENABLE -> {
                // Editable rows always show the enabled icon; read-only rows show it only when
                // chat is on.
                if (item.canModify || item.payload == true) R.drawable.ic_chat_permission else R.drawable.ic_event_chat_off
            }

            MetaDataType.INVITE_PERMISSIONS, MetaDataType.GROUP_PERMISSIONS -> R.drawable.ic_group_settings
            MetaDataType.TAGS -> R.drawable.ic_tags
            else -> null
        }?.let { ContextCompat.getDrawable(context, it) }
        // Tinted after loading, green-toned when the payload is true and grey-toned otherwise,
        // whatever icon was picked.
        if (item.type == MetaDataType.CHAT_ENABLE) {
            if (item.payload == true) {
                drawable?.setTint(getColor(context, R.color.semantic_success_400))
            } else {
                drawable?.setTint(getColor(context, R.color.irl_pigeon_400))
            }
        }
        return drawable
    }

    private fun getHintText(item: MetaDataItem): String? = when (item.type) {
        MetaDataType.DESCRIPTION -> context.getString(R.string.add_description)
        MetaDataType.LOCATION -> context.getString(R.string.add_location)
        MetaDataType.LINK -> {
            // A true payload marks a live-stream link, which gets its own hint.
            if (item.payload == true) context.getString(R.string.invite_live_stream_url_hint) else {
                context.getString(R.string.add_website_url)
            }
        }

        MetaDataType.INVITED_PEOPLE -> context.getString(R.string.add_people)
        MetaDataType.TAGS -> context.getString(R.string.add_tags)
        else -> null
    }

    private fun getMetadataIcon(item: MetaDataItem): Drawable? = when (item.type) {
        MetaDataType.LOCATION -> R.drawable.ic_metadata_location
        MetaDataType.TIME_ZONE -> R.drawable.ic_metadata_timezone
        MetaDataType.DESCRIPTION -> R.drawable.ic_metadata_info
        MetaDataType.LINK -> R.drawable.ic_metadata_link
        MetaDataType.DATE_TIME -> R.drawable.ic_date_time
        else -> null
    }?.let { ContextCompat.getDrawable(context, it) }

    /**
     * Starts by restoring the primary text color and the description/moreOptions visibility,
     * because a reused view may still carry the LINK or TAGS color or the MORE_OPTIONS layout.
     */
    private fun bindMetaData(item: MetaDataItem, previousItem: Boolean) = with(binding) {
        description.setTextColor(context.getColorFromAttr(android.R.attr.textColorPrimary))
        description.show()
        moreOptions.hide()
        when (item.type) {
            MetaDataType.LOCATION -> {
                // The "view map" suffix, held to one line, is added only when there is a location
                // payload and the row is read-only; otherwise the plain text is shown.
                if (item.payload != null && !item.canModify) {
                    description.setEllipsizedText(
                        maxTextWidth,
                        item.data,
                        context.getString(R.string.view_map),
                        1,
                        true
                    )
                } else {
                    description.text = item.data
                }
            }

            MetaDataType.TIME_ZONE -> {
                description.text = item.data
                nextAction.show()
            }

            MetaDataType.DESCRIPTION -> {
                // Editable descriptions show the full text and are not expanded. Read-only ones
                // take the expanded state from setEllipsizedText.
                isExpanded = if (item.canModify) {
                    description.text = item.data
                    false
                } else if (previousItem) {
                    description.setEllipsizedText(
                        maxTextWidth,
                        item.data,
                        context.getString(R.string.view_less),
                        null,
                        true
                    )
                } else {
                    description.setEllipsizedText(
                        maxTextWidth,
                        item.data,
                        context.getString(R.string.keep_reading),
                        2,
                        false
                    )
                }
            }

            MetaDataType.SCOPE -> {
                when (val payload = item.payload) {
                    is Event.Scope -> {
                        val title = getScopeTitle(payload, context)
                        val subtitle = getScopeDescription(payload, context)
                        val titleColor =
                            if (item.canModify) R.color.irl_comet_600 else R.color.irl_comet_500
                        description.setTextWithIcons(title, subtitle, titleColor)
                        nextAction.show()
                    }

                    is IRLGroup.GroupAccess -> {
                        description.text = context.getString(payload.titleRes)
                    }

                    else -> {}
                }
            }

            MetaDataType.CHAT_ENABLE -> {
                // Editable rows show the switch checked from the payload. Read-only rows hide the
                // switch but still set its checked state, because setOnSwitchChangeListener passes
                // switchButton.isChecked to the callback.
                if (item.canModify) {
                    if (item.payload == true) {
                        description.setTextWithDescriptionRes(
                            textRes = R.string.chat_enable_title,
                            descriptionRes = R.string.chat_enable_description
                        )
                    } else {
                        description.setTextWithDescriptionRes(
                            textRes = R.string.chat_disable_title,
                            descriptionRes = R.string.chat_enable_description
                        )
                    }
                    switchButton.isChecked = item.payload == true
                } else {
                    switchButton.setVisible(false)
                    // Kept even though the switch is hidden, so a row click reports the current
                    // chat state.
                    switchButton.isChecked = item.payload == true
                    isExpanded = true
                    nextAction.show()
                    if (item.payload == true) {
                        description.setTextWithDescriptionRes(
                            textRes = R.string.chat_enable_title,
                            descriptionRes = R.string.event_chat_on_description,
                            endColorRes = R.color.irl_comet_600
                        )
                    } else {
                        description.setTextWithDescriptionRes(
                            textRes = R.string.chat_disable_title,
                            descriptionRes = R.string.chat_enable_description,
                            endColorRes = R.color.irl_ocean_500
                        )
                    }
                }
            }

            MetaDataType.INVITE_PERMISSIONS, MetaDataType.GROUP_PERMISSIONS -> {
                description.text = item.data
            }

            MetaDataType.LIVE_STREAM -> {
                description.text = context.getString(R.string.live_stream)
                switchButton.isChecked = item.payload == true
            }

            MetaDataType.LINK -> {
                // Prefers the resolved link from the preview state and falls back to the raw data.
                // The scheme is stripped only for display.
                val link = (item.payload as? SingleLinkViewState)?.resolvedLink ?: item.data
                description.setTextColor(ContextCompat.getColor(context, R.color.irl_ocean_400))
                description.text = link?.let { stripUrlScheme(it) }
            }

            MetaDataType.MORE_OPTIONS -> {
                description.hide()
                moreOptions.show()
                moreOptions.text = context.getString(R.string.more_options_action)
            }

            MetaDataType.TAGS -> {
                // The raw text is set first so that ellipsizeTags can measure how many tags fit on
                // the one line; the second assignment replaces it with the shortened form.
                description.maxLines = 1
                description.setTextColor(ContextCompat.getColor(context, R.color.irl_comet_700))
                description.text = item.data
                description.text = ellipsizeTags(binding, item)
            }

            else -> {
                // Covers GROUP_CREATOR, TIME and any other type not handled above. Data is
                // rendered as HTML, and invited people are cut in the middle rather than at the
                // end.
                if (item.type == MetaDataType.INVITED_PEOPLE) {
                    description.ellipsize = TextUtils.TruncateAt.MIDDLE
                }
                description.setHtmlText(item.data)
            }
        }
    }

    /**
     * Editable rows react only to taps on the switch. Read-only rows route a tap anywhere on the
     * row to the same callback, with the switch's current checked state.
     */
    fun setOnSwitchChangeListener(
        changePermissions: ((MetaDataItem, Boolean) -> Unit)
    ): Unit = with(binding) {
        resetItemState()
        if (item.canModify) {
            switchButton.setOnClickListener { view ->
                changePermissions.invoke(item, switchButton.isChecked)
            }
        } else setOnClickItem(
            onClick = { changePermissions.invoke(item, switchButton.isChecked) }
        )
    }

    /**
     * Clicks are debounced and wired to the row, the description and the moreOptions text, so a
     * tap on any of them reports the bound item. A long-click listener is added only when one is
     * given, and it also makes the row clickable.
     */
    fun setOnClickItem(
        onLongClick: ((MetaDataItem) -> Boolean)? = null,
        onClick: ((MetaDataItem) -> Unit)?
    ) = with(binding) {
        resetItemState()
        if (onClick != null) {
            itemView.setDebouncedClickListener { onClick.invoke(item) }
            description.setDebouncedClickListener { onClick.invoke(item) }
            moreOptions.setDebouncedClickListener { onClick.invoke(item) }
        }

        onLongClick?.let { longClick ->
            itemView.isClickable = true
            itemView.setOnLongClickListener {
                return@setOnLongClickListener longClick.invoke(item)
            }
        }
    }

    /**
     * Removes all listeners and clickability left from an earlier binding of this reused holder
     * before new ones are added.
     */
    private fun resetItemState() = with(binding) {
        itemView.setOnLongClickListener(null)
        itemView.clearClickListener()
        description.clearClickListener()
        moreOptions.clearClickListener()
        itemView.isClickable = false
        description.isClickable = false
    }

    /**
     * Counts the tags in the data and the tags visible on the one laid-out line, then appends a
     * "remaining" suffix for the hidden ones. Example: data "a,b,c,d,e" with "a,b,c" visible gives
     * expandText 2.
     */
    private fun ellipsizeTags(binding: MetaDataItemBinding, item: MetaDataItem): String? {
        val tagsCount = item.data?.split(",")?.size ?: 0
        val normalText = binding.description.getVisibleText()
        val expandText = tagsCount - normalText.split(",").size
        val remainingTags =
            if (expandText > 0) context.getString(R.string.remaining_tags, expandText) else ""
        try {
            // Empty visible text, as before layout, falls back to the full data.
            return if (normalText.isEmpty()) {
                item.data
            } else if (remainingTags.isNotEmpty() && normalText.length > remainingTags.length - 3) {
                // Cutting room for the suffix can hide more tags. The count is taken again on the
                // cut text, and if it grew, the suffix is rebuilt with the new count and applied
                // to the original visible text.
                val spannableText = normalText.truncateWithEllipsis(remainingTags)
                val remainingTagsCount = tagsCount - spannableText.split(",").size
                if (expandText < remainingTagsCount) {
                    val remainingTags =
                        context.getString(R.string.remaining_tags, remainingTagsCount)
                    normalText.truncateWithEllipsis(remainingTags)
                } else {
                    spannableText
                }
            } else {
                normalText
            }
        } catch (ignore: Exception) {
            //no-op
        }
        // Reached when any step above throws, for example a substring with a negative end; the
        // visible text is then shown unchanged.
        return normalText
    }

    /**
     * Drops the suffix length plus 3 characters from the end, then appends "..." and the suffix,
     * so the total length stays the same. For example, "alpha,beta,gamma" (16) with a 2-character
     * suffix keeps 11 characters: "alpha,beta," + "..." + suffix. It throws when the string is
     * shorter than the suffix plus 3.
     */
    private fun String.truncateWithEllipsis(truncate: String): String {
        val removLength = length - truncate.length - 3
        return substring(0, removLength) + "..." + truncate
    }

    /**
     * Location, time zone, link, invited people and group creator rows are held to one line. All
     * other types may wrap.
     */
    private fun isSingleLine(item: MetaDataItem): Boolean = when (item.type) {
        MetaDataType.LOCATION,
        MetaDataType.TIME_ZONE,
        MetaDataType.LINK,
        MetaDataType.INVITED_PEOPLE,
        MetaDataType.GROUP_CREATOR -> true

        else -> false
    }
}
