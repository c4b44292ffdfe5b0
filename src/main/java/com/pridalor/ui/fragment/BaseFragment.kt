/*
 * Base fragment that routes lifecycle callbacks into hook methods and wraps the Fragment Result
 * API. Attaching calls onDataLoaded before the superclass runs, onCreate calls initialize,
 * onCreateView delegates to createView, onViewCreated passes the view to bindView, and every
 * resume calls refresh. A result counts as ok when RESULT_OK sits under the "result" key, and
 * handleResultFor listens on the parent or child fragment manager and can clear the stored result
 * once handled.
 */
package com.pridalor.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import ui.common.FragmentView

abstract class BaseFragment : InjectableFragment(), FragmentView {

    override fun onAttach(context: Context) {
        onDataLoaded(context)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    open fun initialize() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createView(inflater, container, savedInstanceState)

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    //DO NOT REMOVE
    override fun onAttach(activity: Activity) {
        onDataLoaded(activity)
        super.onAttach(activity)
    }

    protected fun clearResult(key: String) {
        clearFragmentResult(key)
    }

    /**
     * A missing key yields null, which never equals RESULT_OK, so an absent result reads as not
     * ok.
     */
    protected fun Bundle.isResultOk(): Boolean = this["result"] == Activity.RESULT_OK

    /**
     * The given bundle is changed in place; the default builds a fresh empty bundle on each call.
     */
    protected fun setResultOk(key: String, data: Bundle = bundleOf()) {
        data.putInt("result", Activity.RESULT_OK)
        setFragmentResult(key, data)
    }

    protected fun handleResultFor(
        key: String,
        clearAfterResult: Boolean = true,
        useChildManager: Boolean = false,
        block: (Bundle) -> Unit
    ) {
        if (useChildManager) {
            childFragmentManager.setFragmentResultListener(key, this) { resultKey, bundle ->
                if (key == resultKey) {
                    block(bundle)

                    if (clearAfterResult) {
                        childFragmentManager.clearFragmentResult(key)
                    }
                }
            }
        } else {
            setFragmentResultListener(key) { resultKey, bundle ->
                if (key == resultKey) {
                    block(bundle)

                    if (clearAfterResult) {
                        clearResult(key)
                    }
                }
            }
        }
    }
}
