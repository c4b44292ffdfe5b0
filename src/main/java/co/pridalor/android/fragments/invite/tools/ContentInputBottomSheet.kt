/*
 * Shows a bottom sheet where the user enters or edits one piece of text whose kind is chosen by an
 * integer type. newInstance packs the type and any starting text into the arguments, and onCreate
 * reads them back before the view exists. onViewCreated then sets the title, hint and button label
 * for that type and prefills the field. On save, the text is posted to a view model shared with
 * the parent fragment and also sent as a fragment result keyed by TAG under "CONTENT", and then
 * the sheet closes.
 */
package co.pridalor.android.fragments.invite.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import co.pridalor.android.R
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.fragment.InjectableBottomSheet
import app.databinding.ContentInputBinding
import app.ui.showKeyboard
import app.recurrence.ReactionsViewModel

class ContentInputBottomSheet : InjectableBottomSheet() {
    private val draggable: Boolean = true
    private var binding: ContentInputBinding? = null
    /**
     * Stays -1 only if the sheet is built without arguments; such a value matches no branch, so
     * the labels keep their layout defaults.
     */
    private var dataType = -1
    private var dataContent: String = ""

    /**
     * Scoped to the parent fragment so the parent reads the same instance; this requires the sheet
     * to be shown as a child fragment, or requireParentFragment throws.
     */
    private val viewModel: ReactionsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        // Simple name of the sheet's class; also used as the fragment result key
        val TAG: String = ContentInputBottomSheet::class.java.simpleName

        fun newInstance(dataType: Int, dataContent: String?): ContentInputBottomSheet {
            return ContentInputBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("data_type", dataType)
                    putString("data_content", dataContent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet_WithTextInput_Closed)
        arguments?.let {
            dataType = it.getInt("data_type")
            // A null dataContent from newInstance comes back as "" through the default, so the
            // field is never null.
            dataContent = it.getString("data_content", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            super.onViewCreated(view, savedInstanceState)

            // Types 0 and 2 get identical description labels; only type 1 gets the link labels.
            when (dataType) {
                0 -> {
                    toolbarTitle.text = getString(R.string.description)
                    contentEdit.setHint(R.string.add_a_description)
                    saveButton.text = getString(R.string.add_description)
                }
                1 -> {
                    toolbarTitle.text = getString(R.string.link_title)
                    contentEdit.setHint(R.string.invite_link_hint)
                    saveButton.text = getString(R.string.add_link)
                }
                2 -> {
                    toolbarTitle.text = getString(R.string.description)
                    contentEdit.setHint(R.string.add_a_description)
                    saveButton.text = getString(R.string.add_description)
                }
            }

            if (dataContent.isValidCharSequence()) {
                contentEdit.setText(dataContent)
            }

            // The view model receives the text before the fragment result is set, and dismiss runs
            // last, after both.
            saveButton.setOnClickListener {
                contentEdit.hideKeyboard()
                contentEdit.clearFocus()
                viewModel.postReaction(dataType, contentEdit.text.toString())
                setFragmentResult(TAG, Bundle().apply {
                    putString("CONTENT", contentEdit.text.toString())
                })
                dismiss()
            }

            contentEdit.showKeyboard()
        }
    }

    /**
     * Always true, because draggable is a fixed val.
     */
    override fun shouldAdjustOnShow(): Boolean = draggable
}
