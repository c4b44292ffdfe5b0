/*
 * Shows a bottom sheet dialog with two stacked lists. The first list holds the items from
 * createInitialItems and is shown through AdvancedSheetAdapter. Tapping an item whose hasNext is
 * set slides in a second list, and the back image slides the first list back in. Subclasses supply
 * the items, the second-level adapter, the title, the info text and the divider setting by
 * overriding hooks. The binding only exists between onCreateView and onDestroyView, and every view
 * access goes through getBinding.
 */
package co.pridalor.android.view_objects.sheets.advanced

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.getSimpleClassName
import app.databinding.SheetAdvancedItemsBinding
import app.social.DataItem
import app.util.LogUtils
import co.pridalor.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.databinding.setInvisible
import com.pridalor.ui.extentions.setHeightWithAnimation
import ui.common.submitData
import com.pridalor.ui.fragment.InjectableBottomSheet
import com.pridalor.core.extensions.isValidString

/**
 * Advanced bottom sheet containing two levels of lists (single or double)
 * Title is read inside getTitle() method from the "argTitle" argument
 */
open class AdvancedBottomSheet : InjectableBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView so that the view hierarchy is not held once
     * the view is gone.
     */
    private var binding: SheetAdvancedItemsBinding? = null
    private val useDefaults = true
    /**
     * Lazy because requireContext() only works once the fragment is attached. The adapter is built
     * on first use in onViewCreated and routes every click to onClickItem.
     */
    private val sheetAdapter = lazy { AdvancedSheetAdapter(requireContext(), ::onClickItem) }
    /**
     * Private defaults returned by isShowDivider and getInfoText. Subclasses change them by
     * overriding those methods.
     */
    private val showDivider = true
    private val infoText: String? = null

    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is already set when onCreateDialog builds the dialog.
        setStyle(
            STYLE_NO_TITLE,
            R.style.IRL_BottomSheet_WithTextInput_Closed
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetAdvancedItemsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding lets the RecyclerView release its view
        // holders.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = getBinding()
        super.onViewCreated(view, savedInstanceState)
        // The title and the divider under it are hidden together when the title is blank. For
        // example, a missing "argTitle" gives "" and hides both.
        binding.toolbarTitle.isVisible = getTitle().isNotBlank()
        binding.divider.isVisible = binding.toolbarTitle.isVisible
        binding.toolbarTitle.text = getTitle()
        setupBackButton()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = getSheetAdapter()
            getSheetAdapter().submitData(createInitialItems())
            isShowDivider().takeIf { it }?.let {
                addItemDecoration(createDivider(view))
            }
        }
        // The info text is hidden unless isValidString holds for it. With the default null it
        // stays hidden.
        getInfoText().let {
            binding.infoAlertText.text = it
            binding.infoAlertText.isVisible = it.isValidString()
        }
        // Prepares the second list hidden, so showSecondList only has to attach an adapter.
        setupSecondList(view)
    }

    /**
     * Hides second list and shows the first one
     */
    protected open fun showFirstList() {
        // Reverses showSecondList. The sheet height goes back to wrap content, the first list
        // slides in from the left, and the second list slides out to the right and is hidden.
        getBinding().apply {
            setHeightWithAnimation(ViewGroup.LayoutParams.WRAP_CONTENT)
            val animSlideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
            val animSlideOut =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
            backImage.setVisible(false)
            toolbarTitle.text = getTitle()
            with(recyclerView) {
                startAnimation(animSlideIn)
                setVisible()
            }
            with(recyclerViewSecond) {
                startAnimation(animSlideOut)
                setInvisible(true)
            }
        }
    }

    /**
     * The back image starts hidden and only becomes visible in showSecondList.
     */
    protected open fun setupBackButton() {
        getBinding().apply {
            backImage.setOnClickListener {
                showFirstList()
            }
            backImage.setVisible(false)
        }
    }

    /**
     * Both flags are checked independently. An item with both set opens the second list and then
     * dismisses the sheet.
     */
    protected open fun onClickItem(item: AdvancedSheetItem) {
        if (item.hasNext) {
            showSecondList(item)
        }
        if (item.hasToClose) {
            dismissAllowingStateLoss()
        }
    }

    fun showSecondList(item: AdvancedSheetItem) {
        getBinding().apply {
            // The height animates to match parent before the adapter is checked. With a null
            // adapter only the height changes and an error is logged.
            setHeightWithAnimation(ViewGroup.LayoutParams.MATCH_PARENT)
            val adapter = createAdapter(item)
            adapter?.let {
                val animSlideIn =
                    AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                val animSlideOut =
                    AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
                val currentTitle = toolbarTitle.text
                // When nextTitle is null, the current title is kept.
                toolbarTitle.text = item.nextTitle ?: currentTitle
                backImage.setVisible()
                recyclerView.startAnimation(animSlideOut)
                recyclerView.setVisible(false)
                with(recyclerViewSecond) {
                    startAnimation(animSlideIn)
                    // Each call replaces whatever adapter the second list had before.
                    setAdapter(adapter)
                    setVisible()
                }
            } ?: LogUtils.error(getSimpleClassName(), "next list wasn't defined", null)
        }
    }

    /**
     * Hook for the first-level items. By default it returns an empty list.
     */
    protected open fun createInitialItems(): ArrayList<DataItem> {
        return arrayListOf()
    }

    /**
     * Hook for the second level of an item. Returning null means the item has no second list.
     */
    open fun createAdapter(item: AdvancedSheetItem): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return null
    }

    private fun getSheetAdapter(): AdvancedSheetAdapter = sheetAdapter.value

    private fun createDivider(view: View): RecyclerView.ItemDecoration {
        return DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // If the drawable can't be loaded, the decoration keeps its default divider.
            AppCompatResources.getDrawable(view.context, R.drawable.line_with_padding_16dp)
                ?.let {
                    setDrawable(it)
                }
        }
    }

    private fun setupSecondList(view: View) {
        val binding = getBinding()
        binding.recyclerViewSecond.setInvisible(true)
        with(binding.recyclerViewSecond) {
            layoutManager = LinearLayoutManager(view.context)
            if (isShowDivider()) {
                addItemDecoration(createDivider(view))
            }
        }
    }

    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView, when binding is
     * null.
     */
    protected fun getBinding() = checkNotNull(binding)

    companion object

    /**
     * Reads the "argTitle" argument. If the arguments or the key are missing, the result is "".
     */
    protected open fun getTitle(): String {
        return arguments?.getString("argTitle") ?: ""
    }

    protected open fun getInfoText(): String? {
        return infoText
    }

    protected open fun isShowDivider(): Boolean {
        return showDivider
    }
}
