/*
 * Builds the people list: an empty header for some scopes, then the response items with each
 * FriendItem's invited flag set from allFriendsInvited, then either the items plus placeholder
 * rows, or a contacts section built from the items and cached data.
 */
package co.pridalor.android.features.discover

import com.pridalor.core.model.items.FriendItem
import app.social.DataItem
import listhelpers.addPlaceholderRows
import listhelpers.buildContactsSection
import app.ui.items.HeaderItem

internal class PeopleViewModelBuildUsersAndContacts(
  val model: PeopleViewModel,
  val response: List<DataItem>,
  val overriddenCurrentUser: Boolean,
  val suggestingUser: Boolean,
  val allFriendsInvited: List<Long>
) {
  suspend fun build(): List<DataItem> {
    val items = mutableListOf<DataItem>()

    // The header is added for the Onboarding scope or for any scope whose type is 5.
    if (model.getScopeOf()?.type == 5 || model.getScopeOf() is PeopleViewModelScope.Onboarding) {
      items.add(HeaderItem(""))
    }

    // Only FriendItem entries are copied; for example, a friend with id 7 listed in
    // allFriendsInvited gets invited = true. Other items pass through unchanged.
    val mapped = response.map select@{
          if (it is FriendItem) {
            val showInvitedText =
              allFriendsInvited.contains(it.friend.id)

            return@select it.copy(invited = showInvitedText)
          } else {
            return@select it
          }
        }

    // The same condition gates the placeholder rows below, so placeholders only follow the
    // unsectioned list.
    if (overriddenCurrentUser || suggestingUser) {
      items.addAll(mapped)
    } else items.addAll(
      mapped.buildContactsSection(model.getCacheManager().getCachedData(), true)
    )

    if (overriddenCurrentUser || suggestingUser) items.addPlaceholderRows(
        co.pridalor.android.R.layout.placeholder_tile_item
      )

    return items
  }
}
