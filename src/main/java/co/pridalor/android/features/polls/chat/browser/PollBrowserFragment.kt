/*
 * Shows the polls of one chat channel in a Compose screen and routes each user action on a poll to
 * another screen, sheet, dialog or activity. When the view is bound it asks the view model to load
 * prompts for the channel id from its arguments. Render hands the PollBrowser composable one
 * callback per action. Most callbacks read the view model's current state for channel ids and
 * group membership. newInstance must write the same argument keys that the lazy delegates read, or
 * the fragment gets no channel id and default chat parameters.
 */
package co.pridalor.android.features.polls.chat.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.chatoptions.ChatOptionsData
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.chat.ChatMessageOptionsSheet
import co.pridalor.android.features.chat.ChatParameters
import co.pridalor.android.features.chat.emoji.AddEmojiFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.memberdetail.GroupMemberDetailModal
import co.pridalor.android.features.polls.responses.ResponseListFragment
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.fragments.invite.tools.ChatReactionsSheet
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.helper.FragmentAnimation
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import androidx.appcompat.app.AlertDialog
import com.google.accompanist.systemuicontroller.SystemUiController
import app.theme.AppTheme
import app.ui.showTextToast

class PollBrowserFragment : ComposeBaseFragment() {

    override fun isBackHandlerEnabled(): Boolean = false

    /**
     * Built with the viewModelFactory from the base class and scoped to this fragment, so every
     * callback here reads the same state.
     */
    private val viewModel by viewModels<PollBrowserViewModel> { viewModelFactory }

    /**
     * Can be null when the argument is missing; bindView then passes an empty string.
     */
    private val channelId by lazyStringArgument("channel_id")
    /**
     * Falls back to an empty ChatParameters() when no parcelable is stored under this key.
     */
    private val chatParameters by lazyParcelableArgument("EXTRA_CHAT_PARAMETERS", ChatParameters())

    override fun bindView(view: View) {
        viewModel.submitAction(PollBrowserAction.LoadPromptsForChannel(channelId.orEmpty()))
    }

    @Composable
    override fun WithSystemUi(systemUi: SystemUiController) {
        // Runs on composition, so the status bar follows the theme's background colour.
        systemUi.setStatusBarColor(AppTheme.colors.background)
    }

    @Composable
    override fun Render() {
        // Each function reference is called by the composable, so every navigation decision stays
        // in this fragment.
        PollBrowser(
            viewModel = viewModel,
            openUserDetails = ::showMemberProfile,
            openPollResponseList = ::showResponseList,
            openPollOptionsSheet = ::showOptionsSheet,
            openEmojiSelection = ::openAddEmoji,
            showReactions = ::showReactions,
            navigateToBreakoutRoom = ::openGroupDetail,
            navigateToThread = ::openChat,
        )
    }

    private fun openGroupDetail(groupId: Long) {
        val fragment = GroupDetailFragment.newGroupInstance(groupId)
        goToFragment(fragment, addToBackStack = true)
    }

    // Opens the given thread within the current chat; the remaining parameters fall back to their defaults.
    private fun openChat(chatId: String) {
        val parameters = ChatParameters(chatParameters.entityId, chatParameters.entityType, chatId, false, "")
        // Pushed on the back stack so going back returns to the poll list.
        goToFragment(ChatFragment.newInstance(parameters), addToBackStack = true, animation = FragmentAnimation.FADE)
    }

    private fun showMemberProfile(profileId: Long) {
        // Reads a single snapshot of state at click time, not a live observation.
        val state = viewModel.state.value
        // Members of a group get a modal sheet keyed by channelObjectId; everyone else gets the
        // full profile activity.
        if (state.isInGroup) {
            showSheetFromFragment(
                GroupMemberDetailModal.newInstance(
                    userId = profileId,
                    groupId = state.channelObjectId,
                )
            )
        } else {
            startActivity(ProfileActivity.Companion.createIntentById(requireContext(), profileId))
        }
    }

    private fun confirmDeletePoll(promptData: ChatOptionsData) {
        // The delete action is sent only from the positive button; the null cancel listener just
        // dismisses the dialog.
        AlertDialog.Builder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
            .setTitle(R.string.delete_poll_title)
            .setMessage(R.string.delete_poll_confirm_prompt)
            .setPositiveButton(R.string.delete_poll) { _, _ ->
                viewModel.submitAction(PollBrowserAction.DeletePrompt(promptData))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun openAddEmoji(promptData: ChatOptionsData) {
        val state = viewModel.state.value
        goToFragment(
            AddEmojiFragment.newInstance(state.channelId, promptData.chat.primaryKey.orEmpty()),
            addToBackStack = true,
            animation = FragmentAnimation.MODAL
        )
    }

    // Options are only offered for polls that have not been deleted.
    private fun showOptionsSheet(promptData: ChatOptionsData) {
        // A poll without a pollKey also gets no sheet, and a missing context skips it so nothing
        // is shown on a detached fragment.
        if (context != null && !promptData.chat.isDeleted && promptData.pollKey != null) {
            val sheet = ChatMessageOptionsSheet.create(
                channelId = promptData.channelId,
                chatPk = promptData.chat.primaryKey.orEmpty(),
                messageInfo = promptData.messageInfo,
                isMessageCreator = promptData.chat.owner,
                isPoll = true,
                hasThreadMessages = promptData.chat.hasThreadMessages,
                onItemClicked = { item: BasicSheetItem ->
                    when (item.id) {
                        // Sheet items are matched by their string resource id; any id not listed
                        // here does nothing.
                        R.string.add_emoji_reaction -> goToFragment(
                            AddEmojiFragment.newInstance(promptData.channelId, promptData.chat.primaryKey.orEmpty()),
                            addToBackStack = true,
                            animation = FragmentAnimation.MODAL
                        )

                        R.string.copy -> {
                            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The clip carries the poll's dataToShare as plain text under the
                            // label "IRL".
                            val clip = ClipData.newPlainText("IRL", promptData.dataToShare)
                            clipboard.setPrimaryClip(clip)
                            requireContext().showTextToast("Copied", Toast.LENGTH_SHORT)
                        }

                        R.string.delete -> confirmDeletePoll(promptData)

                        // Opening and starting a thread both go through openChat with chat.key
                        // rather than primaryKey; a null key becomes an empty chat id.
                        R.string.thread_open,
                        R.string.thread_start ->
                            openChat(promptData.chat.key.orEmpty())
                    }
                },
            )
            // Shown through the parent fragment manager, as the reactions sheet is.
            showSheetFromFragment(sheet, parentFragmentManager)
        }
    }

    private fun showReactions(promptData: ChatOptionsData) {
        val state = viewModel.state.value
        // Pairs the poll's primary key with the channel id, type and object id from current state.
        val sheet = ChatReactionsSheet.newInstance(
            promptData.chat.primaryKey.orEmpty(),
            state.channelId,
            state.channelType,
            state.channelObjectId,
        )
        showSheetFromFragment(sheet, parentFragmentManager)
    }

    private fun showResponseList(itemId: String, optionId: String) {
        val state = viewModel.state.value
        // Pushed as a fragment on the back stack with the modal animation, not shown as a sheet.
        val sheet = ResponseListFragment.newInstance(state.channelId, itemId, optionId)
        goToFragment(
            sheet,
            addToBackStack = true,
            animation = FragmentAnimation.MODAL
        )
    }

    companion object {

        /**
         * Stores both values under the keys that channelId and chatParameters read lazily.
         */
        fun newInstance(channelId: String, parameters: ChatParameters): PollBrowserFragment =
            PollBrowserFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("channel_id", channelId)
                        putParcelable("EXTRA_CHAT_PARAMETERS", parameters)
                    }
                }
    }
}
