/*
 * A bottom sheet that lets the user pick a reason for reporting a user, an event or a group. The
 * ReportContext from the arguments picks the title and the entity type whose reasons the view
 * model loads. Taps in the list go to the view model's selection, and a non-null selection enables
 * the report button. Submit and cancel only ask the view model to close; its close event then
 * either shows a confirmation dialog that posts a fragment result and dismisses, or just
 * dismisses.
 */
package co.pridalor.android.features.report

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.report.EntityType
import com.pridalor.core.model.report.ReportContext
import com.pridalor.ui.fragment.InjectableBottomSheet
import app.databinding.ReportSheetBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.common2.DialogFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.parcelize.Parcelize
import ui.common.submitData
import app.ui.setLoadingLayout

class ReportSheet : InjectableBottomSheet() {

  private var _binding: ReportSheetBinding? = null
  private var adapter: ReportItemAdapter? = null

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModelLazy: ReportViewModel by viewModels { viewModelFactory }

  private val reportContextLazy: ReportContext by lazy {
    // The non-null assertion throws if the sheet was created without newInstance, since only
    // newInstance puts this argument.
    arguments?.getParcelable<ReportContext>(ARG_REPORT_CONTEXT)!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    _binding = ReportSheetBinding.inflate(inflater, container, false)

    // The when covers all three EntityType values, so EVENT, for example, yields
    // why_are_you_reporting_event as the title.
    val stringRes =
      when (this.reportContextLazy.entityType) {
        EntityType.USER -> R.string.why_are_you_reporting_user
        EntityType.EVENT -> R.string.why_are_you_reporting_event
        EntityType.GROUP -> R.string.why_are_you_reporting_group
      }
    binding.reportTitle.text = getString(stringRes)
    binding.reportButton.setOnClickListener(::onSubmitClick)
    binding.cancelButton.setOnClickListener(::onBackClick)
    // Setting the show listener here means expandSheet runs once the dialog appears, opening the
    // sheet fully expanded instead of at its peek height.
    dialog?.setOnShowListener(::expandSheet)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter is only attached to the list once items arrive, so until then the list shows the
    // loading layout set below.
    adapter = ReportItemAdapter { viewModelLazy.selectItem(it) }
    recyclerView.layoutManager =
      LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    recyclerView.setLoadingLayout(R.layout.placeholder_text_item, 7)
    val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.divider)
    // The divider decoration is only added when the drawable resolves, and otherwise the list has
    // no separators.
    if (drawable != null) {
      recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply { setDrawable(drawable) })
    }
    collectState()
    collectEvents()
  }

  private fun collectEvents() {
    viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
      viewModelLazy.eventsFlow.collect { event ->
        if (event is ReportViewModel.ReportEvent.CloseReportSheet) {
          val reportReason = event.reportReason
          // A null reason is the cancel path and dismisses with no result. A non-null reason sends
          // the result only from the dialog's callback.
          if (reportReason != null) {
            DialogFactory.showReportDialog(requireContext(), reportReason) {
              returnResult(reportReason.id)
            }
          } else {
            dismissAllowingStateLoss()
          }
        }
      }
    }
  }

  private fun collectState() {
    viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
      // collectLatest handles only the newest resource. A failed or empty resource leaves the list
      // and adapter as they were.
      viewModelLazy.getItems(reportContextLazy.entityType).collectLatest { resource ->
      val reportItems = resource.takeIf { it.isSuccess() }?.data
      if (!reportItems.isNullOrEmpty()) {
        binding.reportItemsList.adapter = adapter
        adapter?.submitData(reportItems)
      }
    }
    }
    viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
      viewModelLazy.selectedItemStateFlow.collectLatest {
        // This only ever enables the button, so a null selection leaves its state unchanged.
        if (it != null) {
          binding.reportButton.isEnabled = true
        }
      }
    }
  }

  private fun returnResult(reasonId: Long?) {
    // A listener registered for ReportSheet.TAG reads RESULT_REASON_ID and gets back both the
    // original context and the chosen reason id.
    setFragmentResult(TAG, bundleOf(RESULT_REASON_ID to ReportResult(reportContextLazy, reasonId)))
    dismissAllowingStateLoss()
  }

  private fun onSubmitClick(view: View) {
    viewModelLazy.closeSheetWithSelection()
  }

  private fun onBackClick(view: View) {
    viewModelLazy.closeSheet()
  }

  private fun expandSheet(di: DialogInterface) {
    (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  /**
   * This is valid only after onCreateView sets _binding, and reading it before then throws.
   */
  private val binding get() = _binding!!

  private val recyclerView get() = binding.reportItemsList

  companion object {
    val TAG: String = ReportSheet::class.java.simpleName
    private const val ARG_REPORT_CONTEXT = "ARG_REPORT_CONTEXT"
    const val RESULT_REASON_ID = "RESULT_REASON_ID"

    fun newInstance(context: ReportContext): ReportSheet {
      val fragment = ReportSheet()
      val bundle = Bundle()
      bundle.putParcelable(ARG_REPORT_CONTEXT, context)
      fragment.arguments = bundle
      return fragment
    }
  }

  @Parcelize data class ReportResult(val reportContext: ReportContext, val reasonId: Long?) :
    Parcelable
}
