/*
 * Shows a top-pinned, non-dismissable banner dialog whose caption, subtitle and cover image depend
 * on the circuit-breaking exception it was created with. The exception is placed in the arguments
 * by the factory, then read lazily when onCreateView first renders. onCreate fixes the frameless
 * style and cancelability, onCreateView inflates the binding and then renders, and onStart moves
 * the window to the top. All three buttons open external pages whatever the exception is.
 */
package com.pridalor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pridalor.core.repository.CircuitBreakingException
import com.pridalor.core.repository.exception.CircuitBreakingType
import ui.common.setDebouncedClickListener
import app.avatar2.DetailsPanelBinding
import dialogs.MaintenanceBannerDialogFragment
import resources.R
import com.pridalor.core.ui.extensions.loadResource as loadImageResource
import ui.openUrl

class CircuitBreakingModeBannerDialogFragment : DialogFragment(), MaintenanceBannerDialogFragment {

    private val self = this
    /**
     * Read on first access, which is in onCreateView; requireArguments throws if the fragment was
     * built without the factory.
     */
    private val exception by lazy { requireArguments().getParcelable<CircuitBreakingException>(ARG_EXCEPTION) }
    private var binding: DetailsPanelBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.CircuitBreakingDialog)
        // Back presses and outside touches will not dismiss the banner, so only code can close it.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding = DetailsPanelBinding.inflate(inflater, container, false)
        // Must run after the binding is assigned, because every getBinding call asserts it is
        // non-null.
        render(exception)

        return getBinding().root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, and the attributes are assigned back
        // so the top gravity takes effect.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply { gravity = Gravity.TOP }
    }

    private fun render(exception: CircuitBreakingException?) {
        getBinding().firstButton.setDebouncedClickListener {
            openUrl(requireActivity(), "https://www.instagram.com/exampleapp/")
        }

        getBinding().secondButton.setDebouncedClickListener {
            openUrl(requireActivity(), "https://www.tiktok.com/@exampleapp")
        }

        getBinding().thirdButton.setDebouncedClickListener {
            openUrl(requireActivity(), "https://twitter.com/exampleapp")
        }

        // There is no else branch, so a null or any other exception keeps the layout's default
        // text and image, though the buttons are still wired.
        when (exception) {
            is CircuitBreakingException.MaintenanceModeException -> {
                renderType(exception.type)
            }
            is CircuitBreakingException.TooManyRequestException -> {
                getBinding().captionText.setText(requireContext().getString(R.string.ok_for_now))
                getBinding().subtitleText.setText(requireContext().getString(R.string.thanks_for_the_love))
                getBinding().coverImage.loadImageResource(R.drawable.too_many_requests_preview)
            }
        }
    }

    /**
     * Only Overloaded gets its own content; every other type falls back to the generic maintenance
     * text and image.
     */
    private fun renderType(type: CircuitBreakingType) {
        when (type) {
            is CircuitBreakingType.Overloaded -> {
                getBinding().captionText.setText(requireContext().getString(R.string.there_is_too_much_love_for_now))
                getBinding().subtitleText.setText(requireContext().getString(R.string.maintenance_mode_overloaded_subtitle))
                getBinding().coverImage.loadImageResource(R.drawable.overloaded_preview)
            }
            else -> {
                getBinding().captionText.setText(requireContext().getString(R.string.peach_hour))
                getBinding().subtitleText.setText(requireContext().getString(R.string.we_work_up_top))
                getBinding().coverImage.loadImageResource(R.drawable.maintenance_preview)
            }
        }
    }

    /**
     * Returns this fragment through the interface as its concrete type.
     */
    override fun getDialogFragment(): CircuitBreakingModeBannerDialogFragment = self

    /**
     * Throws if it is called before onCreateView assigns the binding.
     */
    private fun getBinding() = binding!!

    companion object Factory {

        private const val ARG_EXCEPTION = "argException"

        /**
         * The exception is stored with putParcelable under ARG_EXCEPTION, the same key the lazy
         * property reads back.
         */
        fun create(exception: CircuitBreakingException): CircuitBreakingModeBannerDialogFragment {
            return CircuitBreakingModeBannerDialogFragment().also { dialog ->
                dialog.arguments = Bundle().apply { putParcelable(ARG_EXCEPTION, exception) }
            }
        }
    }
}
