/*
 * Shows the links of one chat channel in a paged two-column grid and opens a tapped link in an
 * external viewer. newInstance stores the channel id in the arguments. onViewCreated reads that
 * id, asks the ViewModel to load links, then builds the adapter and collects the ViewModel's
 * paging flow into it. The ViewModel is scoped to the parent fragment, so it outlives this
 * fragment's view. The binding is valid only between onCreateView and onDestroyView.
 */
package co.pridalor.chat.ui.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.social.DataItem
import app.ui.common.SpacingItemDecoration
import app.ui.list.RetryLoadStateAdapter
import android.content.Intent
import android.net.Uri
import app.util.DpConverter
import co.pridalor.chat.ui.link.adapter.LinkAdapter
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.binding.RecyclerListBinding
import ui.common.HashtagSelectionListener

class ChatLinkFragment: InjectableFragment() {

	/*
	 ***************************************************************************
	 * Constants
	 ***************************************************************************
	 */

	companion object {
		/**
		 * Converted to pixels once, when the companion object is first initialized.
		 */
		private val ITEM_SPACING = DpConverter.dpToPx(16)
		private const val CHAT_CHANNEL_ID = "CHAT_CHANNEL_ID"

		/**
		 * Passing the id through the arguments bundle means the framework restores it when the
		 * fragment is recreated.
		 */
		fun newInstance(chatChannelId: String) = ChatLinkFragment().apply {
			arguments = Bundle().apply {
				putString(CHAT_CHANNEL_ID, chatChannelId)
			}
		}
	}

	/*
	 ***************************************************************************
	 * Properties
	 ***************************************************************************
	 */

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private var _binding: RecyclerListBinding? = null
	/**
	 * Throws if it is read before onCreateView or after onDestroyView.
	 */
	private val binding get() = _binding!!

	private val itemListener = object: HashtagSelectionListener {
		override fun onItemSelected(item: DataItem) {
			// Only link items open anything; other selected items are ignored.
			if (item is LinkItem) {
				// If the fragment is no longer attached, activity is null and the tap does
				// nothing.
				activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
			}
		}

		// A link is only ever selected, never deselected.
		override fun onItemDeselected(item: DataItem) {
		}
	}

	/*
	 ***************************************************************************
	 * ViewModel
	 ***************************************************************************
	 */

	private val viewModel: ChatLinkViewModel by lazy {
		// requireParentFragment throws unless this fragment is nested. The lazy value is first
		// read in onViewCreated, so viewModelFactory must be injected by then.
		ViewModelProvider(requireParentFragment(), viewModelFactory)[ChatLinkViewModel::class.java]
	}

	/***************************************************************************
	 * Creation
	 ***************************************************************************/

	override fun onCreateView(inflater: LayoutInflater,
							  container: ViewGroup?,
							  savedInstanceState: Bundle?): View {

		// No container is passed, so the root is not attached here; the fragment manager attaches
		// it.
		_binding = RecyclerListBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val id = arguments?.getString(CHAT_CHANNEL_ID)
		// With no id in the arguments nothing is requested, but the adapter is still set up and
		// the flow is still collected.
		if (id != null) viewModel.loadLinks(channelId = id)

		initAdapter()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the view references so the fragment holds no destroyed views while it sits on the
		// back stack.
		_binding = null
	}

	/***************************************************************************
	 * Functionality
	 ***************************************************************************/

	private fun initAdapter() {
		val adapter = LinkAdapter(requireContext(), itemListener)
		binding.recyclerView.apply {
			layoutManager = GridLayoutManager(this@ChatLinkFragment.context, 2, GridLayoutManager.VERTICAL, false).apply {
				spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
					// Footer positions lie past adapter.itemCount. With five items, the footer
					// sits at position 5; since 5 < 5 is false, it spans two columns.
					override fun getSpanSize(position: Int): Int {
						// Items of view type 1 take one column; everything else, including the load state footer, spans both
						return if (position < adapter.itemCount
							&& adapter.getItemViewType(position) == 1) 1 else 2
					}
				}
			}
			// The footer's retry button calls retry on the paging adapter, not on the wrapping
			// adapter.
			this.adapter = adapter.withLoadStateFooter(RetryLoadStateAdapter { adapter.retry() })
			addItemDecoration(SpacingItemDecoration(ITEM_SPACING))
		}

		// Collection is tied to the view lifecycle and stops in onDestroyView. collectLatest
		// cancels an earlier submitData when new paging data arrives.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.pagingDataFlow.collectLatest(adapter::submitData)
		}
	}
}
