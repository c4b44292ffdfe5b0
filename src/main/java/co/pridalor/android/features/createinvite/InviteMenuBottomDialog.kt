package co.pridalor.android.features.createinvite

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.fragment.BasicBottomSheet
import javax.inject.Inject

/**
 * Bottom drawer dialog for the invite menu.
 *
 * The sheet items are built by [EventViewModel] for the
 * [EventViewModel.EventMenuScope] passed in the arguments; clicks go to the
 * [BasicBottomSheet] callback.
 */
class InviteMenuBottomDialog : BasicBottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Activity-scoped EventViewModel that builds the menu items.
    private val viewModel: EventViewModel by activityViewModels { viewModelFactory }

    /**
     * Must use the same key that newInstance writes the scope under.
     */
    val scopeArgument: EventViewModel.EventMenuScope by lazyParcelableArgument(
        "Scope",
        EventViewModel.EventMenuScope.EventDetailMenu
    )

    /**
     * Built on the first getItems call and reused after, so the list reflects the scope and
     * view-model state at that moment. viewModelFactory must be injected before then.
     */
    private val sheetItemsLazy by lazy {
        viewModel.getMenuItems(scopeArgument)
    }

    override fun getItems(): List<BasicSheetItem> = sheetItemsLazy

    companion object {
        fun newInstance(
            scope: EventViewModel.EventMenuScope = EventViewModel.EventMenuScope.EventDetailMenu,
            onItemClicked: (BasicSheetItem) -> Unit
        ) = InviteMenuBottomDialog().apply {
            arguments = Bundle().apply {
                putParcelable("Scope", scope)
            }
            // The click callback is set on the instance, not stored in the arguments Bundle.
            setItemClickListener(onItemClicked)
        }
    }

}
