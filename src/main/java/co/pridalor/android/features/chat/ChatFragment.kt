package co.pridalor.android.features.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatFragmentBinding2
import app.ui.showFragmentError
import appsupport.PermissionStore
import chat.ChatView
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import pv.ChatConfig
import tooltip.TooltipController

/**
 * The chat page of a group, an event or a direct message (or of a thread of one): the messages,
 * newest at the bottom, and the input that sends text into the chat. [ChatParameters] in the
 * arguments name the chat; the page's host ([ChatView]) hears the rows' friend actions.
 */
class ChatFragment : InjectableFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var chatConfig: ChatConfig

    @Inject
    lateinit var prileLorWrapper: TooltipController

    @Inject
    lateinit var permissionHelper: PermissionStore

    val viewModel: ChatViewModel by viewModels { viewModelFactory }

    private var binding: ChatFragmentBinding2? = null
    private var chatAdapter: ChatAdapter? = null
    private var listener: ChatView? = null

    /** The host that hears the friend actions of the chat's rows; set before the view is made. */
    fun setListener(listener: ChatView) {
        this.listener = listener
    }

    /** The page's views; only between onCreateView and onDestroyView. */
    fun getBinding(): ChatFragmentBinding2 = binding!!

    fun getChatAdapter(): ChatAdapter? = chatAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatFragmentBinding2.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        val adapter = ChatAdapter(requireContext(), listener, listener, chatConfig).also { chatAdapter = it }
        // The newest message is the first row, drawn at the bottom.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the top of the list (the oldest row shown) older messages are asked for.
                if (dy != 0 && !recyclerView.canScrollVertically(-1)) viewModel.loadMore()
            }
        })
        val input = binding.chatActionLayout.messageInput
        binding.chatActionLayout.sendButton.setOnClickListener {
            viewModel.sendText(input.text.toString())
            input.setText("")
        }
        input.doAfterTextChanged { viewModel.setTyping(!it.isNullOrEmpty()) }

        viewModel.open(requireArguments().getParcelable(ARG_CHAT_PARAMETERS) ?: ChatParameters())
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.chatItems.collect { items ->
                        adapter.setData(items) {}
                        binding.relativeLayoutNoChats.isVisible = items.isEmpty()
                    }
                }
                launch {
                    viewModel.permissionState.collect { binding.chatActionLayout.root.isVisible = it.canChat }
                }
                launch {
                    viewModel.events.collect { event ->
                        if (event is ChatEvent.ShowError) showFragmentError(event.throwable)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatAdapter = null
        binding = null
    }

    companion object {
        private const val ARG_CHAT_PARAMETERS = "EXTRA_CHAT_PARAMETERS"

        fun newInstance(parameters: ChatParameters): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CHAT_PARAMETERS, parameters) }
        }
    }
}
