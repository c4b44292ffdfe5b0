/*
 * Screen where the user enters a pin code. It builds its view model from the injected factory,
 * hands it the user id and contact fields from the nav args, and reacts to the view model's state
 * stream: loading shows progress, errors show a message, and success either finishes the activity
 * or returns to the edit profile screen. The code arrives through the shared CodeLiveData and is
 * stored on the view model. The primary action resends the code, and back and the secondary action
 * navigate up.
 */
package co.pridalor.android.features.profile.pin_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.avatar2.ClickHandler
import app.chat.model.CodeLiveData
import app.databinding.PinCodeBinding
import app.ui.showFragmentError
import co.pridalor.android.R
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.repository.Status
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import pincode.di.PinCodeFragmentArgs

class PinCodeFragment : InjectableFragment(), ClickHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PinCodeViewModel
    private lateinit var binding: PinCodeBinding

    private val navArgs by navArgs<PinCodeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached, and the binding root is returned as the
        // fragment's view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pin_code,
            null,
            false
        )
        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PinCodeViewModel::class.java)
        viewModel.setUserId(requireArgs().userId)
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment instance, so any entered pin is dropped here.
        viewModel.pinCode = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.phone = requireArgs().email
        viewModel.countryCode = requireArgs().phone
        viewModel.email = requireArgs().isoCode
        // Collection runs while the view lifecycle is at least CREATED, and collectLatest abandons
        // handling of a state as soon as a newer one arrives.
        this.viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.state.collectLatest {
                when (it.status) {
                    Status.LOADING -> showLoading()
                    Status.ERROR -> {
                        hideLoading()
                        showFragmentError(it.message)
                    }
                    Status.SUCCESS -> {
                        hideLoading()
                        // With isAddCollegeEmail the whole activity closes. Otherwise the back
                        // stack is popped to editProfileFragment, which stays on top.
                        if (requireArgs().isAddCollegeEmail) {
                            activity?.finish()
                        } else {
                            findNavController().popBackStack(R.id.editProfileFragment, false)
                        }
                    }
                }
            }
        }

        // Cleared before observing so that a code left over from an earlier screen is not applied.
        // Null emissions are ignored.
        CodeLiveData.getOrCreate().clear()
        CodeLiveData.getOrCreate().observe(viewLifecycleOwner, Observer { code ->
            code?.let { pinCode ->
                viewModel.pinCode = pinCode
            }
        })
    }

    override fun onPrimaryAction() {
        viewModel.resendCode()
    }

    override fun isBackHandlerEnabled(): Boolean = true

    override fun handleBackPressed() {
        findNavController().navigateUp()
    }

    override fun onSecondaryAction() {
        findNavController().navigateUp()
    }

    private fun requireArgs(): PinCodeFragmentArgs = navArgs

    companion object
}
