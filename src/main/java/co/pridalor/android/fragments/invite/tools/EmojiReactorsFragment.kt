/*
 * Shows the people who reacted to a chat item with one emoji, as a list inside a reactions sheet.
 * newInstance stores the creation arguments, the lazy properties read them back, and onViewCreated
 * passes them to the view model's start call. The view model's reactors flow is collected while
 * the view is started and handed to the adapter. Row taps reach the listener, which either hands
 * the current user's own row to the view model, opens another person's profile, or runs a follow
 * or friend action through observeWithLoading.
 */
package co.pridalor.android.fragments.invite.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.EmojiReactorsBinding
import app.ui.PersonActionHandler
import app.ui.showFragmentError

import co.pridalor.android.features.profile.ProfileActivity

import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.uimodel.PersonAction

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

class EmojiReactorsFragment : InjectableFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: EmojiReactorViewModel by viewModels { viewModelFactory }
    private var binding: EmojiReactorsBinding? = null
    /**
     * Throws when read outside the view's lifetime, because onDestroyView sets binding back to
     * null.
     */
    private val getBinding get() = binding!!

    /**
     * Both keys must be present, or the first read here throws.
     */
    private val chatPrimaryKey: String by lazy { requireArguments().getString(ARG_CHAT_KEY)!! }
    private val emoji: String by lazy { requireArguments().getString(ARG_EMOJI)!! }

    private val channelId: String by lazy { requireArguments().getString(ARG_CHANNEL_ID, "") }
    /**
     * Bundle getters return 0 for a missing key, so these two never throw.
     */
    private val channelType: Int by lazy { requireArguments().getInt(ARG_CHANNEL_TYPE) }
    private val channelObjectId: Long by lazy { requireArguments().getLong(ARG_OBJECT_ID) }

    /**
     * Built on first use in onViewCreated, so viewModel and its factory are only read once the
     * view exists.
     */
    private val adapter: ReactorsAdapter by lazy { ReactorsAdapter(viewModel.getCurrentUserId(), listener) }

    private val listener = PersonActionHandler { template, person ->
        if (!person.isUser || person.isDeleted) return@PersonActionHandler
        val userId = person.id ?: return@PersonActionHandler
        when (template) {
            PersonAction.CLICK -> {
                // A tap on your own row goes to the view model, and any other tap opens that
                // person's profile.
                if (person.isCurrentUser) {
                    viewModel.reactedWithEmoji()
                } else {
                    // If the parent is not a ChatReactionsSheet, or it has no context, the tap
                    // does nothing.
                    val fragment = parentFragment as? ChatReactionsSheet
                    fragment?.context?.let { context ->
                        context.startActivity(ProfileActivity.Companion.createIntentById(context, userId))
                    }
                }
            }
            PersonAction.FOLLOW -> {
                observeWithLoading(viewModel.observeFriend2(userId), false)
            }
            PersonAction.ADD_FRIEND -> {
                val actionType = person.requestKey
                // The friend action needs the person's requestKey; when it is null an error is
                // shown instead.
                actionType?.also { action ->
                    observeWithLoading(viewModel.observeFriendActionDefault(userId, action), false)
                } ?: showFragmentError()
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmojiReactorsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection restarts each time the view reaches STARTED. collectLatest cancels an
        // unfinished submit when a newer list arrives.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.reactors.collectLatest(adapter::submitItems)
        }
        // Runs on every view creation, after the collector is registered.
        viewModel.start(chatPrimaryKey, emoji, channelId, channelType, channelObjectId)
        getBinding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        getBinding.recyclerView.adapter = adapter
    }

    companion object {
        private const val ARG_CHAT_KEY: String = "chatId"
        private const val ARG_EMOJI: String = "emoji"
        private const val ARG_CHANNEL_ID: String = "channelId"
        private const val ARG_CHANNEL_TYPE: String = "channelType"
        private const val ARG_OBJECT_ID: String = "channelObjectId"

        /**
         * Each value is stored under the key its matching lazy property reads.
         */
        fun newInstance(
            chatId: String,
            emoji: String,
            channelId: String,
            channelType: Int,
            objectId: Long
        ) =
            EmojiReactorsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHAT_KEY, chatId)
                    putString(ARG_EMOJI, emoji)
                    putString(ARG_CHANNEL_ID, channelId)
                    putInt(ARG_CHANNEL_TYPE, channelType)
                    putLong(ARG_OBJECT_ID, objectId)
                }
            }
    }
}
