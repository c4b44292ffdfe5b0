package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.CelebrationBinding
import celebration.CelebrationState
import co.pridalor.android.R
import co.pridalor.android.features.celebration.CelebrationViewModel
import co.pridalor.android.models.CelebrationType
import com.pridalor.ui.activity.BaseActivity

/**
 * The celebration that the main screen shows for groups the user was added to and has not seen:
 * the ids it is made with, and any that newer notifications add through setGroups.
 */
class CelebrationFragment : Fragment(), CelebrationState {

    private val viewModel: CelebrationViewModel by viewModels {
        (requireActivity() as BaseActivity).viewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CelebrationBinding>(
            inflater, R.layout.fragment_celebration, container, false
        )
        binding.setViewModel(viewModel)
        binding.setState(this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val type = CelebrationType.valueOf(args.getString(ARG_TYPE) ?: CelebrationType.GROUPS.name)
        viewModel.setSelection(type, args.getLongArray(ARG_IDS)?.toList().orEmpty())
    }

    /** The action button closes the celebration: MainActivity's commitFragment put it on the back stack in place of the screen on top. */
    override fun onActionClick() {
        parentFragmentManager.popBackStack()
    }

    /** Adds the ids to the groups already shown. */
    fun setGroups(ids: List<Long>) {
        viewModel.addIds(ids)
    }

    companion object {
        private const val ARG_TYPE = "ARG_CELEBRATION_TYPE"
        private const val ARG_IDS = "ARG_CELEBRATION_IDS"

        fun newInstance(type: CelebrationType, ids: List<Long>): CelebrationFragment =
            CelebrationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type.name)
                    putLongArray(ARG_IDS, ids.toLongArray())
                }
            }
    }
}
