/*
 * Shows a chat's emoji reactions in a bottom sheet with tabs over a view pager. The caller builds
 * the sheet with newInstance, whose bundle keys the lazy properties read back. Once the view
 * exists, the observers are registered and the view model fetch starts. A fetched list becomes a
 * pager adapter, while a null list shows a not-found message and dismisses the sheet.
 */
package co.pridalor.android.fragments.invite.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import app.databinding.SheetChatReactionsBinding
import di.Injectable
import app.pelratec.FriendToaster
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ChatReactionsSheet : BottomSheetDialogFragment(), Injectable {

    companion object {
        /**
         * These key names must match the ones read by the lazy properties below.
         */
        fun newInstance(
            chatId: String,
            channelId: String,
            channelType: Int,
            channelObjectId: Long
        ): ChatReactionsSheet {
            val fragment = ChatReactionsSheet()
            val bundle = Bundle()
            bundle.putString("chatId", chatId)
            bundle.putString("channelId", channelId)
            bundle.putInt("channelType", channelType)
            bundle.putLong("channelObjectId", channelObjectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: SheetChatReactionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ChatReactionViewModel by viewModels { viewModelFactory }
    /**
     * A missing key falls back to an empty string, and the Int and Long reads below fall back to
     * 0.
     */
    private val chatPrimaryKey: String by lazy { requireArguments().getString("chatId", "") }
    private val channelId: String by lazy { requireArguments().getString("channelId", "") }
    private val channelType: Int by lazy { requireArguments().getInt("channelType") }
    private val channelObjectId: Long by lazy { requireArguments().getLong("channelObjectId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetChatReactionsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(requireBinding) {
        super.onViewCreated(view, savedInstanceState)
        tabs.setupWithViewPager(viewPager)
        registerObservers()
        viewModel.startChat(chatPrimaryKey)
    }

    private fun registerObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed and
        // binding becomes null. Recreating the view fetches again because onViewCreated calls
        // startChat each time.
        viewModel.chats.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) {
                requireBinding.viewPager.adapter = EmojiReactorsPagerAdapter(
                    chatPrimaryKey,
                    items,
                    childFragmentManager,
                    channelId,
                    channelType,
                    channelObjectId
                )
            } else {
                // Nothing to show for this chat: tell the user and close the sheet
                FriendToaster.showStringResource(context, R.string.not_found)
                // The state-loss-tolerant dismiss is used because the result may arrive after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        })
    }
}
