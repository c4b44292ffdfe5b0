/*
 * Generic form of the bottom sheet in which the subclass supplies the binding type T and the views
 * it shows. getT inflates the binding, and getRootView, getRecyclerView, getContainer and
 * getTitleView are then read from it. The sheet applies the title, the optional header and a
 * lazily built item adapter. By default a tapped item is posted as a fragment result under
 * sheetTag with the key "Success", and the sheet dismisses.
 */
package com.pridalor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.ui.adapter.BasicSheetAdapter
import com.pridalor.ui.adapter.BasicSheetItem
import co.pridalor.android.R

abstract class BasicBottomSheetV2<T> : BottomSheetDialogFragment() {

    private var binding: T? = null
    /**
     * Throws if getT returned null, or if read before the view is created or after it is
     * destroyed.
     */
    val getBinding: T get() = binding!!

    protected var title: String = ""
    open val sheetTag = "BasicBottomSheetV2"
    abstract fun getRootView(): View
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getContainer(): FrameLayout
    abstract fun getTitleView(): TextView
    open fun getHeaderView(): View? = null

    /**
     * Called from onCreateView; its result is stored before getRootView runs, so getRootView can
     * read getBinding.
     */
    abstract fun getT(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T?

    protected abstract fun getItems(): List<BasicSheetItem>

    /**
     * Subclasses may replace this before sheetAdapter is first read; the lazy adapter keeps
     * whatever handler is set at that moment.
     */
    protected var onItemClicked: (BasicSheetItem) -> Unit = {
        sendResult(
            tag = sheetTag,
            item = it
        )
    }

    protected val sheetAdapter by lazy {
        BasicSheetAdapter(
            sheet = this,
            items = this.getItems(),
            onItemClicked = onItemClicked
        )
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
        binding = getT(inflater, container, savedInstanceState)
        return this.getRootView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView().apply {
            isVisible = title.isNotBlank()
            text = title
        }

        val header = getHeaderView()
        // showContent removes every existing child of the container before adding the header view.
        if (header != null) showContent(header)

        getRecyclerView().apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = sheetAdapter
        }
    }

    private fun sendResult(tag: String, item: BasicSheetItem) {
        setFragmentResult(tag, bundleOf("Success" to item))
        dismissAllowingStateLoss()
    }

    private fun showContent(view: View) {
        getContainer().removeAllViews()
        getContainer().addView(view)
    }

    companion object

}
