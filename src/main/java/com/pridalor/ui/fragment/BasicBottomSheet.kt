/*
 * Abstract bottom sheet that shows the items from getItems in a RecyclerView inside a
 * FrameListBinding layout, with an optional title and header view. The binding exists only between
 * onCreateView and onDestroyView. By default a tapped item is posted as a fragment result under
 * sheetTag with the key "Success", and the sheet then dismisses itself.
 */
package com.pridalor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.ui.adapter.BasicSheetAdapter
import com.pridalor.ui.adapter.BasicSheetItem
import app.avatar2.FrameListBinding
import co.pridalor.android.R

abstract class BasicBottomSheet : BottomSheetDialogFragment() {

    private var binding: FrameListBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val getBinding get() = binding!!

    protected var title: String = ""
    open val sheetTag = "BasicBottomSheet"
    open fun getHeaderView(): View? = null

    protected abstract fun getItems(): List<BasicSheetItem>

    protected var onItemClicked: (BasicSheetItem) -> Unit = {
        sendResult(
            tag = sheetTag,
            item = it
        )
    }

    /**
     * Takes effect only if called before sheetAdapter is first read, because the lazy adapter
     * captures onItemClicked once; a listener set after onViewCreated is never used.
     */
    fun setItemClickListener(listener: (BasicSheetItem) -> Unit) {
        onItemClicked = listener
    }

    /**
     * Built once per fragment instance, so getItems runs a single time and the same adapter is
     * reattached when the view is recreated.
     */
    protected val sheetAdapter by lazy {
        BasicSheetAdapter(sheet = this, items = getItems(), onItemClicked = onItemClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.IRL_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrameListBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.emptyText.apply {
            // A blank title, including the default empty string, hides the text view.
            isVisible = title.isNotBlank()
            text = title
        }

        val header = getHeaderView()
        if (header != null) showContent(header)

        getBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = sheetAdapter
        }
    }

    private fun sendResult(tag: String, item: BasicSheetItem) {
        setFragmentResult(tag, bundleOf("Success" to item))
        // Allowing state loss avoids an exception when the tap arrives after the fragment state
        // has been saved.
        dismissAllowingStateLoss()
    }

    private fun showContent(view: View) {
        getBinding.emptyContainer.removeAllViews()
        getBinding.emptyContainer.addView(view)
    }

    companion object

}
