/*
 * Binds a profile notices row made of two sections: a private-profile disclaimer that only other
 * users can see, and a complete-profile section with a tile list and a completed-count line that
 * only the current user sees while items remain. Binding can be partial. RecyclerView payloads
 * that carry lists of change flags rebind just the flagged sections, while an empty or flag-free
 * payload set rebinds everything. Instances are built through create, which inflates the layout
 * without attaching it to the parent.
 */
package co.pridalor.android.features.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileNoticesItemBinding
import app.emoji.CompleteProfileAdapter
import co.pridalor.android.R
import com.pridalor.core.model.items.ProfileNoticesItem
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show

class ProfileNoticesViewHolder(
  private val context: Context,
  private val binding: ProfileNoticesItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
  private fun bindAll(profileNoticesItem: ProfileNoticesItem) {
    bindPrivacy(profileNoticesItem)
    bindCompleteProfile(profileNoticesItem)
  }

  private fun bindCompleteProfile(profileNoticesItem: ProfileNoticesItem) {
    if (profileNoticesItem.isCurrentUser &&
      profileNoticesItem.isShowCompleteProfile
    ) {
      val unCompleteProfileItems = profileNoticesItem
        .unCompleteProfileItems
      // With a null item list the adapter is null, so the recycler is left without an adapter; the
      // cast throws if the context is not a BaseActivity.
      val completeProfileAdapter = unCompleteProfileItems?.let {
        CompleteProfileAdapter(
          context as BaseActivity,
          it
        )
      }
      binding.tilesRecyclerView.layoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      binding.tilesRecyclerView.adapter = completeProfileAdapter
      val profileItemsCompleted = profileNoticesItem.profileItemsCompleted
      val profileItemsExpected = profileNoticesItem.profileItemsExpected
      // Example: 3 of 5 completed shows the section with the count text; 5 of 5, or more, hides
      // it.
      if (profileItemsCompleted < profileItemsExpected) {
        binding.completeProfileLayout.visibility = VISIBLE
        binding.profileCompletedNumber.text = HtmlCompat.fromHtml(
          context.getString(
            R.string.items_completed,
            profileItemsCompleted.toString(),
            profileItemsExpected.toString()
          ),
          HtmlCompat.FROM_HTML_MODE_LEGACY
        )
      } else {
        binding.completeProfileLayout.visibility = GONE
      }
    } else {
      binding.completeProfileLayout.visibility = GONE
    }
  }

  /**
   * The current user never sees the disclaimer; other users see it only when the item's flag is
   * set, with the display name inserted into the text.
   */
  private fun bindPrivacy(profileNoticesItem: ProfileNoticesItem) {
    if (profileNoticesItem.isCurrentUser) {
      binding.privateProfileText.hide()
    } else if (profileNoticesItem.isShowPrivateProfile) {
      val displayName = profileNoticesItem.displayName
      binding.privateProfileText.text = HtmlCompat.fromHtml(
        context.getString(R.string.profile_privacy_disclaimer_friend, displayName),
        HtmlCompat.FROM_HTML_MODE_LEGACY
      )
      binding.privateProfileText.show()
    } else {
      binding.privateProfileText.hide()
    }
  }

  fun bind(
    profileNoticesItem: ProfileNoticesItem,
    listener: ProfileFriendListener,
    payloads: List<Any?>,
  ) {
    // Collects distinct change flags from every payload that is a list; payloads of any other
    // shape are ignored.
    val profileNoticesChanges = ArrayList<ProfileNoticesItem.ProfileNoticesChange>()
    for (payload in payloads) {
      if (payload is List<*>) {
        for (item in payload) {
          if (item is ProfileNoticesItem.ProfileNoticesChange) {
            val profileNoticesChange = item
            if (!profileNoticesChanges.contains(profileNoticesChange)) {
              profileNoticesChanges.add(profileNoticesChange)
            }
          }
        }
      }
    }
    // No flags means a full bind, as happens when the payload list is empty.
    if (profileNoticesChanges.isEmpty()) {
      bindAll(profileNoticesItem)
    } else {
      // Each flag rebinds only its own section, so a COMPLETE_PROFILE change leaves the disclaimer
      // as it was.
      for (profileNoticesChange in profileNoticesChanges) {
        when (profileNoticesChange) {
          ProfileNoticesItem.ProfileNoticesChange.COMPLETE_PROFILE -> {
            bindCompleteProfile(profileNoticesItem)
          }

          ProfileNoticesItem.ProfileNoticesChange.PRIVATE_PROFILE -> {
            bindPrivacy(profileNoticesItem)
          }

          else -> {}
        }
      }
    }
  }

  companion object {
    fun create(context: Context, parent: ViewGroup): ProfileNoticesViewHolder {
      // attachToRoot is false because RecyclerView attaches item views itself.
      val binding = ProfileNoticesItemBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
      )
      return ProfileNoticesViewHolder(context, binding)
    }
  }
}
