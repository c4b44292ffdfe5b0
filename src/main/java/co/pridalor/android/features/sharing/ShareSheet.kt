/*
 * Shows a bottom-sheet grid of share destinations for an invite, group, user or friend, picked by
 * which id key the factory methods put into the arguments. In onCreateView, readArguments starts
 * the view model for that item. initLayout then collects its options while the sheet is started
 * and fills the grid, or closes the sheet on an error or an empty list. A tapped destination goes
 * through sharingListener, which publishes a fragment result, records analytics, offers the click
 * to an outside OnShareClickListener and otherwise shares the item's URL itself before dismissing.
 * A comment box sends chat to the selected contacts, and closing the sheet shows the parent
 * sheet's dialog again.
 */
package co.pridalor.android.features.sharing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.selrolin.SelroLinSheet
import co.pridalor.android.features.sharing.adapter.ShareSheetAdapter
import app.android.util.BundleExtensionsKt
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.ui.extentions.showSheetIfAbsent
import app.databinding.ShareSheetBinding
import app.core.DisplayUtils
import app.share.di.ShareSheetCallbacks
import app.sharing.ShareIntent
import app.social.DataItem
import app.pelratec.FriendToaster
import app.ui.ActivityIntentsKt
import app.ui.ShareAnalyticsKt
import app.ui.isPackageInstalled
import app.ui.openAppStore
import app.ui.showFragmentError
import app.ui.showFragmentToast
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.Status
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.fragment.InjectableBottomSheet
import com.pridalor.ui.interfaces.OnShareClickListener
import com.pridalor.ui.sharing.ShareType
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Open, so subclasses can reach shareListener; the view model, the binding and shareListener are
 * the state the share callbacks, the options collector and the chat box all read.
 */
open class ShareSheet : InjectableBottomSheet() {
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window the binding getter
     * throws because of the non-null assertion.
     */
    private var _binding: ShareSheetBinding? = null
    private val binding: ShareSheetBinding
        get() = _binding!!
    /**
     * Built on first use with the injected factory, so viewModelFactory must be injected before
     * readArguments or the binding first read it.
     */
    private val viewModel: ShareSheetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ShareSheetViewModel::class.java]
    }
    /**
     * Set by readArguments; only the success toast after a chat send reads it, and it stays null
     * when no known argument is present, so that toast is skipped.
     */
    private var contentType: ShareContentType? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var coreAnalytics: CoreAnalyticsManagerWrapper

    /**
     * Created on the first list that reaches showItems; later lists reuse it.
     */
    private var adapter: ShareSheetAdapter? = null

    /**
     * Handed to ShareSheetAdapter, so grid taps arrive here.
     */
    private val sharingListener = object : ShareSheetCallbacks {
        override fun onContactSelected(item: DataItem) {
            viewModel.selectOption(item)
        }

        // Runs its steps in a fixed order: fragment result, analytics, sharing, dismiss.
        // performShare returns true on every path, so the result is false only when the view model
        // holds no item.
        override fun isContactSelectable(shareIntent: ShareIntent): Boolean {
            // Published before any sharing, so a caller listening on this key learns the chosen
            // target even when there is no item or the share stops early.
            setFragmentResult(
                "share_modal_request_key",
                bundleOf("destination_share_param" to shareIntent.shareTarget)
            )

            // Analytics are recorded only when the view model has a source; the profile-share
            // event is also recorded only when the item is a Friend.
            viewModel.source?.let {
                ShareAnalyticsKt.trackShare(
                    coreAnalytics,
                    shareIntent,
                    it,
                    arguments?.getBoolean("ARG_FROM_DETAIL_SCREEN", false) == true
                )

                (viewModel.item as? Friend)?.let { friend ->
                    coreAnalytics.trackEvent(ProfileAnalyticsEvents.ShareProfile(friend.id))
                }
            }

            // The built-in share runs when there is no listener or the listener declined the click
            val isHandled = viewModel.item?.let {
                // Without a listener the built-in share runs here.
                if (shareListener?.handleShareClick(shareIntent, it) != true) {
                    performShare(
                        shareIntent,
                        it
                    )
                } else {
                    true
                }
            } ?: false

            // Runs after every outcome, including when there is no item.
            dismiss()

            return isHandled
        }
    }

    /**
     * First takes a title and URL from a Plan, GroupItem or Friend, then acts by share type. Any
     * other data type keeps the initial title and URL. Every path returns true, including a
     * missing context, which returns before anything is shared.
     */
    private fun performShare(shareIntent: ShareIntent, data: Any?): Boolean {
        val context = context ?: return true

        var itemName = ""
        var shareUrl = ""

        when (data) {
            is Plan -> {
                itemName = getString(R.string.share_invite_title)
                // With no share URL the sheet shows not_found and closes, and nothing is shared.
                shareUrl = data.shareUrl ?: run {
                    showFragmentToast(getString(R.string.not_found))
                    dismiss()
                    return true
                }
            }

            is GroupItem -> {
                itemName = data.name
                shareUrl = data.shareUrl ?: run {
                    showFragmentToast(getString(R.string.not_found))
                    dismiss()
                    return true
                }
            }

            is Friend -> {
                itemName = data.displayName
                shareUrl = data.shareUrl ?: run {
                    showFragmentToast(getString(R.string.not_found))
                    dismiss()
                    return true
                }
            }
        }

        // INTERNAL opens the invite screen by Plan id, or by the Event's irlEvent.eventId; for
        // other data it does nothing.
        when (shareIntent.type) {
            ShareType.INTERNAL -> {
                if (data is Plan) {
                    startActivity(InviteActivity.createIntent(context, data.id))
                }

                if (data is Event) {
                    startActivity(InviteActivity.createIntent(context, data.irlEvent.eventId))
                }
            }

            // If the clipboard service is missing, nothing is copied and no toast is shown.
            // Otherwise the "copied" toast appears first and the URL is then stored under the item
            // name as its label.
            ShareType.LINK -> {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.let {
                    FriendToaster.showStringResource(context, R.string.copied)

                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            itemName,
                            shareUrl
                        )
                    )
                }
            }

            // SENDTO with a mailto: URI limits the targets to mail apps. The resolveActivity check
            // skips the start when no app can handle it, because startActivity would otherwise
            // throw ActivityNotFoundException.
            ShareType.EMAIL -> {
                val packageManager = context.packageManager ?: return true
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    putExtra(Intent.EXTRA_SUBJECT, itemName)
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                    this.data = Uri.parse("mailto:")
                }

                if (emailIntent.resolveActivity(packageManager) != null) {
                    startActivity(emailIntent)
                }
            }

            // Sends to the device's default SMS app by package; with no default SMS app it returns
            // before building an intent.
            ShareType.SMS -> {
                val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context)
                    ?: return true

                val smsIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                    setPackage(defaultSmsPackage)
                }

                requireActivity().startActivity(smsIntent)
            }

            // appPackage must be non-null here, because the assertion throws otherwise. An
            // installed app gets a chooser for a send intent bound to that package; otherwise its
            // store page opens.
            ShareType.APP -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    setPackage(shareIntent.appPackage)
                    putExtra(Intent.EXTRA_TITLE, itemName)
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                }

                if (context.isPackageInstalled(shareIntent.appPackage!!)) {
                    startActivity(Intent.createChooser(sendIntent, itemName))
                } else {
                    context.openAppStore(shareIntent.appPackage)
                }
            }

            // Skipped when the fragment is no longer attached to an activity.
            ShareType.OTHER -> {
                activity?.let { ActivityIntentsKt.shareText(it, itemName, shareUrl) }
            }

            // Only a Plan or a GroupItem opens the next sheet; other data does nothing.
            ShareType.MORE -> {
                openSelroLinSheet(data)
            }

            else -> Unit
        }

        return true
    }

    /**
     * Default for user and friend sheets. readArguments replaces it with a screen-width count for
     * invites and groups before showItems builds the grid, since it runs in onCreateView and the
     * collector starts in onViewCreated.
     */
    private var columnCount: Int = 3

    /**
     * The first call hides the header, builds the grid with the current columnCount, shows the
     * list and attaches the adapter. Every call then replaces the adapter data, passing null as
     * the second argument.
     */
    private fun showItems(data: List<DataItem>) {
        if (adapter == null) {
            binding.header.root.isVisible = false
            binding.recyclerView.layoutManager =
                GridLayoutManager(context, columnCount, GridLayoutManager.VERTICAL, false)
            binding.recyclerView.isVisible = true

            adapter = ShareSheetAdapter(requireContext(), sharingListener)
            binding.recyclerView.adapter = adapter
        }

        adapter?.setData(data, null)
    }

    /**
     * Assigned by setTargetFragment when the target implements the interface, or by
     * showWithListener.
     */
    protected var shareListener: OnShareClickListener? = null

    /** A sheet that hid its dialog to open this one; its dialog is shown again when this one closes. */
    private var parentSheet: DialogFragment? = null

    fun setParentSheet(sheet: DialogFragment) {
        parentSheet = sheet
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the normal dismiss handling; nothing happens when no parent sheet was set or
        // it has no dialog.
        parentSheet?.dialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet_WithTextInput_AdjustResize)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout's bindings get the view model and this sheet, and the fragment as lifecycle
        // owner so bound values update.
        _binding = ShareSheetBinding.inflate(inflater, container, false).apply {
            setViewModel(this@ShareSheet.viewModel)
            setShareSheet(this@ShareSheet)
            lifecycleOwner = this@ShareSheet
        }

        // Called after the binding exists, so the view model starts loading before onViewCreated
        // begins collecting its options.
        readArguments()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLayout()

        listenInternalShare()
    }

    /**
     * The first matching key wins, in the order invite, group, user, friend. A missing id reads as
     * 0 and is skipped, so a bundle with invite_id 0 and GROUP_ID 5 takes the group branch. A
     * FRIEND parcel starts the same user flow with the friend's id.
     */
    private fun readArguments() {
        val arguments = arguments ?: return

        when {
            arguments.getLong("invite_id", 0) > 0 -> {
                columnCount = getColumnCount()

                val inviteId = arguments.getLong("invite_id")
                contentType = ShareContentType.EVENT

                viewModel.onStartWithInvite(inviteId, columnCount)
            }

            arguments.getLong("GROUP_ID", 0) > 0 -> {
                columnCount = getColumnCount()

                val groupId = arguments.getLong("GROUP_ID")
                contentType = ShareContentType.GROUP
                viewModel.onStartWithGroup(groupId, columnCount)
            }

            arguments.getLong("user_id", 0) > 0 -> {
                columnCount = 3

                val userId = arguments.getLong("user_id")
                contentType = ShareContentType.USER

                viewModel.onStartWithUser(userId, columnCount)
            }

            arguments.getParcelable<Parcelable?>("FRIEND") != null -> {
                columnCount = 3

                val friend = arguments.getParcelable<Friend>("FRIEND")!!
                contentType = ShareContentType.FRIEND

                viewModel.onStartWithUser(friend.id, columnCount)
            }
        }
    }

    override fun setTargetFragment(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragment(fragment, requestCode)

        // Only a target that implements the interface becomes the listener; any other target
        // leaves the current listener in place.
        if (fragment != null && fragment is OnShareClickListener) {
            shareListener = fragment
        }
    }

    /**
     * The listener is assigned after show, and a null listener clears one set through
     * setTargetFragment.
     */
    fun showWithListener(manager: FragmentManager, tag: String?, listener: OnShareClickListener?) {
        super.show(manager, tag)

        shareListener = listener
    }

    private fun initLayout() {
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return. collectLatest drops the
            // handling of an older result when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loading results are skipped; an error is shown and closes the sheet; null data is
                // ignored, and an empty list closes the sheet.
                viewModel.options.collectLatest { result ->
                    if (result.isError()) {
                        showFragmentError(result.message)
                        dismiss()
                        return@collectLatest
                    }
                    if (result.status != Status.SUCCESS) {
                        return@collectLatest
                    }

                    result.data?.let { data ->
                        if (data.isEmpty()) {
                            showFragmentToast(getString(R.string.not_found))

                            dismiss()
                            return@collectLatest
                        }

                        showItems(data)
                    }
                }
            }
        }
    }

    fun getColumnCount(): Int {
        // Uses integer division, so any remainder is dropped: if ITEM_WIDTH comes to 200 px, a
        // 1080 px wide screen gives 5 columns.
        return DisplayUtils.getScreenWidth() / ITEM_WIDTH
    }

    /**
     * Each click sends the text and observes that send with the view lifecycle. On success the
     * sheet closes and a toast names the content type, but only when readArguments set one.
     */
    private fun listenInternalShare() {
        binding.commentShare.onShareClickListener { text ->
            viewModel.sendChat(text).observe(viewLifecycleOwner) { if (it.isSuccess()) {
                dismiss()

                val type = contentType

                if (type != null) {
                    val message = getString(R.string.type_shared_successfully, type.label)

                    FriendToaster.showRawMessage(requireContext(), message)
                }
            } }
        }
    }

    /**
     * Builds a SelroLinSheet for a Plan or a GroupItem. It copies the chat ids of the selected
     * options into that sheet's arguments, skipping options without one, and shows it only through
     * a BaseActivity's fragment manager. This sheet is dismissed whenever a new sheet was built,
     * even if it could not be shown.
     */
    private fun openSelroLinSheet(data: Any?) {
        val receiveSharesSheet = when (data) {
            is Plan -> SelroLinSheet.newEventInstance(
                eventId = data.id
            )

            is GroupItem -> SelroLinSheet.newGroupInstance(
                groupId = data.id
            )

            else -> null
        }

        receiveSharesSheet?.let { sheet ->
            val channelIds = viewModel.selected
                .value
                .mapNotNullTo(ArrayList<String>()) { it.getChatId() }

            sheet.arguments?.let { BundleExtensionsKt.putChatChannelIds(it, channelIds) }

            (this@ShareSheet.activity as? BaseActivity)?.let { activity ->
                activity.supportFragmentManager.showSheetIfAbsent(sheet, null)
            }

            dismiss()
        }
    }

    companion object {
        /**
         * 75 dp converted to pixels once, when the companion object is initialized, and used as
         * the width of one grid cell.
         */
        private val ITEM_WIDTH = DisplayUtils.dipToPxSystem(75)

        /**
         * Every factory starts from this bundle holding the detail-screen flag, which
         * sharingListener passes to share analytics, and then adds exactly one id key.
         */
        private fun createSheet(isFromDetail: Boolean): ShareSheet {
            val fragment = ShareSheet()
            val args = Bundle()
            args.putBoolean("ARG_FROM_DETAIL_SCREEN", isFromDetail)
            fragment.arguments = args

            return fragment
        }

        fun forInvite(
            inviteId: Long,
            isFromDetail: Boolean = false
        ): ShareSheet {
            val fragment = createSheet(isFromDetail)
            fragment.arguments?.putLong("invite_id", inviteId)

            return fragment
        }

        fun forGroup(
            groupId: Long,
            isFromDetail: Boolean
        ): ShareSheet {
            val fragment = createSheet(isFromDetail)
            fragment.arguments?.putLong("GROUP_ID", groupId)

            return fragment
        }

        fun forUser(
            userId: Long,
            isFromDetail: Boolean
        ): ShareSheet {
            val fragment = createSheet(isFromDetail)
            fragment.arguments?.putLong("user_id", userId)

            return fragment
        }
    }
}
