/*
 * Shows a bottom sheet of permission toggles for a PermissionsSetting passed in the arguments
 * bundle, and hands the edited setting back to the caller when the sheet is dismissed. newInstance
 * writes the setting into the arguments. onCreate reads it back and has the view model load the
 * items. onViewCreated sets the title by type, wires the list and renders each item list the view
 * model emits. Toggles from the adapter reach permissionListener and go to the view model, and
 * switching request access off asks for confirmation first.
 */
package co.pridalor.android.permission.ui.permissionsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resultcallbacks.ResultCallback
import co.pridalor.android.permission.R
import app.binding.ChatOptionsBinding
import co.pridalor.android.permission.domain.entities.PermissionType
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import co.pridalor.android.permission.ui.adapter.PermissionAdapter
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.ui.fragment.InjectableBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import settings.readSetting
import settings.writeSetting

class PermissionsBottomDialog : InjectableBottomSheet() {

    /**
     * Must be assigned before viewModel is first read, which happens in onCreate whenever a
     * setting is present; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<PermissionsViewModel> { viewModelFactory }

    /**
     * Null when the arguments hold no setting; then the view model is never started and no title
     * is set.
     */
    private val permissionsSetting: PermissionsSetting? by lazy {
        requireArguments().readSetting()
    }

    private var binding: ChatOptionsBinding? = null
    /**
     * Throws if read before onCreateView has assigned binding.
     */
    private val nonNullBinding get() = binding!!

    private lateinit var adapter: PermissionAdapter
    private var confirmDialog: AlertDialog? = null

    private val permissionListener = object : ResultCallback {
        override fun onResult(index: Int, name: String, newState: Boolean) {
            // Turning off request access has to be confirmed first
            if (name == "PERMISSION_GROUP_REQUEST_ACCESS" && !newState) {
                // The dialog is kept in a field so onDetach can close it. Because it can't be
                // cancelled, the user must press a button, and Cancel redraws the row at index so
                // its switch goes back on.
                confirmDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ConfirmDialog)
                    .setTitle(R.string.request_access_dialog_title)
                    .setPositiveButton(R.string.request_access_dialog_confirm) { _, _ ->
                        viewModel.updatePermission(name, newState)
                    }
                    .setNegativeButton(R.string.request_access_dialog_cancel) { _, _ ->
                        adapter.notifyPermissionChanged(index)
                    }
                    .setCancelable(false)
                    .show()
            } else {
                // Every other toggle, and turning request access on, is applied without asking.
                viewModel.updatePermission(name, newState)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PermissionsBottomSheet)
        // The view model is scoped to this fragment, so it keeps its items and current setting
        // across view recreation.
        permissionsSetting?.let(viewModel::onStart)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing a null parent with attach set to false leaves it to the dialog to place the root
        // view.
        binding = DataBindingUtil.inflate<ChatOptionsBinding>(inflater, R.layout.chat_options, null, false).apply {
            lifecycleOwner = this@PermissionsBottomDialog
        }
        return nonNullBinding.root
    }

    override fun onDetach() {
        // Closes an open confirmation so it does not outlive the fragment's context.
        confirmDialog?.dismiss()
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle stays empty if the view model holds no setting yet, for example when no
        // setting was passed in.
        setFragmentResult(
            "InviteScopeBottomDialog",
            Bundle().apply {
                viewModel.setting?.let { writeSetting(it) }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.permissionsSetting?.let {
            when (it.type) {
                PermissionType.GROUP -> {
                    nonNullBinding.setPollKey(getString(R.string.group_permissions_title))
                }
                PermissionType.EVENT -> {
                    nonNullBinding.setPollKey(getString(R.string.event_permissions_title))
                }
                else -> {}
            }
        }

        nonNullBinding.messageList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        // The adapter must exist before any Cancel press, since the Cancel button calls
        // notifyPermissionChanged on it.
        adapter = PermissionAdapter(requireContext(), permissionListener)
        nonNullBinding.messageList.adapter = adapter
        // Each emission replaces the whole list in the adapter, including the list emitted after
        // every confirmed update.
        viewModel.permissions.collectWhenCreated(viewLifecycleOwner) {
            adapter.setData(it, null)
        }
    }

    companion object {
        /**
         * Callers should build the sheet here so that the setting travels in the arguments bundle.
         */
        fun newInstance(setting: PermissionsSetting): PermissionsBottomDialog {
            return PermissionsBottomDialog().apply {
                arguments = Bundle().apply {
                    writeSetting(setting)
                }
            }
        }
    }
}
