/*
 * Hosts a discovery screen inside a bottom sheet and relays what the user does there to a shared
 * view model. When the view is created, a child fragment is built by the injected factory from the
 * text passed to newInstance and placed in the container. The close button sends a back action to
 * the view model. A result posted by a child fragment under "template_selected" is unpacked into a
 * template and an input, which become a template-click action.
 */
package co.pridalor.android.features.welnovel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import co.pridalor.android.R
import co.pridalor.android.databinding.FragmentIrlWelnovelDiscoverBinding
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment
import com.pridalor.core.extensions.ancestorViewModelStore
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.ui.extentions.addFragmentIfAbsent
import com.pridalor.ui.extentions.viewBinding
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject
import welnovel.discovery.WelnovelDiscoveryFactory
import ui.common.setDebouncedClickListener

class IRLWelnovelDiscoverFragment : InjectableFragment() {

    @Inject
    lateinit var welnovelDiscoverFragmentCreator: WelnovelDiscoveryFactory
    /**
     * Resolved against the store from ancestorViewModelStore(1) rather than this fragment's own,
     * so the instance is shared with other users of that store.
     */
    private val viewModel by createViewModelLazy(
        WelnoVelBottomSheetViewModel::class,
        { ancestorViewModelStore(1) },
        factoryProducer = { baseViewModelFactory }
    )
    private val inputText by lazyStringArgument(INPUT_TEXT_KEY)
    private val binding by viewBinding(FragmentIrlWelnovelDiscoverBinding::bind)

    companion object {
        private const val INPUT_TEXT_KEY = "input_text"

        // The text is stored under INPUT_TEXT_KEY, which inputText reads back lazily on first use.
        fun newInstance(text: String) = IRLWelnovelDiscoverFragment().apply {
            arguments = Bundle().apply {
                putString(INPUT_TEXT_KEY, text)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_irl_welnovel_discover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        registerTemplateListener()
    }

    private fun initViews() {
        // A missing argument falls back to an empty string.
        val fragment = welnovelDiscoverFragmentCreator.createWelnovelDiscoveryFragment(inputText ?: "", null, null)

        // The child gets the dialog window only when both type checks pass; otherwise setWindow is
        // never called.
        if (fragment is WelnoVelDiscoverFragment && parentFragment is WelnoVelBottomSheetFragment) {
            fragment.setWindow((parentFragment as WelnoVelBottomSheetFragment).requireDialog().window)
        }

        addFragmentIfAbsent(binding.fragmentContainer.id, fragment)
        binding.welnovelToolbarLayout.close.setDebouncedClickListener {
            viewModel.submitAction(WelnoVelBottomSheetViewModel.ViewAction.OnBackClick(false))
        }
    }

    private fun registerTemplateListener() {
        // Registered on childFragmentManager, so only results set by this fragment's children
        // reach it, and with this fragment as lifecycle owner.
        childFragmentManager.setFragmentResultListener(
            "template_selected",
            this
        ) { _, bundle ->

            val selectedTemplate: WelnoVelTemplate?
            val selectedWelnovelInput: WelnovelInput?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getParcelable overload; older versions use the
                // untyped one below.
                selectedTemplate = bundle.getParcelable("template_key", WelnoVelTemplate::class.java)
                selectedWelnovelInput = bundle.getParcelable("input_key", WelnovelInput::class.java)
            } else {
                selectedTemplate = bundle.getParcelable("template_key")
                selectedWelnovelInput = bundle.getParcelable("input_key")
            }

            // A result lacking either value is dropped with no action sent.
            if (selectedTemplate != null && selectedWelnovelInput != null) {
                viewModel.submitAction(
                    WelnoVelBottomSheetViewModel.ViewAction.OnTemplateClick(
                        selectedTemplate,
                        selectedWelnovelInput
                    )
                )
            }
        }
    }
}
