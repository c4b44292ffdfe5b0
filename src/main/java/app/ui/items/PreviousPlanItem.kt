package app.ui.items

import app.social.DataItem

/**
 * A past plan's row in the profile list (PreviousPlanViewHolder): the plan's invite item, and
 * whether it is the section's last row.
 */
data class PreviousPlanItem(val inviteItem: InviteItem, val isLastItem: Boolean) : DataItem()
