/*
 * Runs the profile edit form. It fills the fields from the user flow in the view model, checks the
 * username as it is typed, and lets the user choose a birthday in a dialog and a photo through the
 * camera controller. The save menu item packs the fields into an UpdatedUserInfo and submits it,
 * and the host activity is closed once the status flow reports an outcome. The birthday and
 * picturePath fields carry values that no text field holds. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package co.pridalor.android.features.profile.editprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.DisplayUtils
import app.core.ImageProcessor
import app.camera.CameraController
import app.databinding.EditProfileBinding
import app.editprofile.EditProfileFragmentArgs
import app.pelratec.FriendToaster
import app.friends2.UpdatedUserInfo
import app.media.ImageSize
import app.ui.getTextString
import app.ui.isTextEmpty
import app.ui.matchesValidationPattern
import app.ui.setTextIfValid
import app.ui.showFragmentError
import app.ui.showKeyboard
import co.pridalor.android.R
import co.pridalor.commoncamera.models.PhotoOptions
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.repository.Status
import com.pridalor.ui.fragment.InjectableFragment
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ui.common.setDebouncedClickListener
import datepicker.DatePickerDialogFragment

/**
 * The fragment is its own TextWatcher for the username field, and only onTextChanged does any
 * work.
 */
class EditProfileFragment : InjectableFragment(), TextWatcher {
    override fun getPageName() = "edit_profile"

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is set in onCreateView and cleared in onDestroyView, so the non-null binding getter
     * throws outside that window.
     */
    private var _binding: EditProfileBinding? = null
    /**
     * This holds the scaled photo path, which stays null until a photo is picked and scaled, and
     * it is passed to UpdatedUserInfo unchanged.
     */
    private var picturePath: String? = null
    /**
     * The controller is created on first use, which is the attachFragment call in onViewCreated.
     */
    private val cameraHelperWrapper: CameraController by lazy {
        CameraController()
    }

    private val binding: EditProfileBinding
        get() {
            return _binding!!
        }

    private val viewModel: EditProfileViewModel by viewModels { viewModelFactory }

    private val navArgs: EditProfileFragmentArgs by navArgs()

    /**
     * This makes the navigation-argument action run only on the first onResume, so returning from
     * a pushed screen such as email or phone does not start the action again.
     */
    private var argsHandled = false

    /**
     * The birthday is kept here rather than parsed back from birthdayEdit, so the user flow and
     * the date dialog write it and saving reads it.
     */
    private var birthday: Date? = null

    /**
     * This is an inner class so its listener can write the fragment's birthday field while
     * updating the binding it was given.
     */
    private inner class BirthdayClickListener(private val binding: EditProfileBinding) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            // The dialog opens on the current birthday, which may be null.
            DatePickerDialogFragment.newInstance(birthday)
                .showDialog(childFragmentManager, DatePickedListener())
        }

        private inner class DatePickedListener : DatePickerDialogFragment.Listener {
            override fun onDatePicked(date: Date?) {
                birthday = date
                if (date != null) {
                    // Setting the text here keeps the shown text in step with birthday, and a null
                    // date clears the field.
                    binding.birthdayEdit.setText(DateBaseHelper.usDateFormat().format(date))
                } else {
                    binding.birthdayEdit.setText("")
                }
            }
        }
    }

    private fun initializeViews() {
        binding.editTextUsername.addTextChangedListener(this)
        val currentUser = viewModel.getCurrentUser()
        // Each emission rewrites every field, so a later user emission replaces any unsaved edits
        // on screen.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            currentUser.collect { user ->
                if (user != null) {
                    binding.apply {
                        editTextFirstName.setText(user.first)
                        editTextLastName.setText(user.last)
                        // The TextWatcher is registered above, so this setText also runs the
                        // username validation and sets the hint for the loaded name.
                        editTextUsername.setText(user.username)
                        mEmailEdt.setTextIfValid(user.email)
                        mPhoneEdt.setTextIfValid(user.phone)
                        // A bio equal to the literal text "null" is treated as absent and leaves
                        // the field untouched.
                        if (user.bio != "null") {
                            editTextBio.setText(user.bio)
                        }
                        switchPublic.isChecked = user.isPublic
                        birthday = user.birthday
                        birthday?.let {
                            birthdayEdit.setText(DateBaseHelper.usDateFormat().format(it))
                        }
                        // Only the end icon opens the date picker, and the listener is attached
                        // again on each emission.
                        birthdayLayout.setEndIconOnClickListener(
                            BirthdayClickListener(
                                binding
                            )
                        )
                        imageViewProfilePicture.bindImage(user, ImageSize.Medium.INSTANCE)
                    }
                }
            }
        }
        binding.textViewChangeProfilePicture.setDebouncedClickListener {
            startPictureChange()
        }
        binding.imageViewProfilePicture.setDebouncedClickListener {
            startPictureChange()
        }
        // Email and phone are changed on their own screens, and tapping either field navigates
        // there.
        binding.mEmailEdt.setOnClickListener {
            navigateToId(R.id.action_editProfileFragment_to_updateEmailFragment)
        }
        binding.mPhoneEdt.setOnClickListener {
            navigateToId(R.id.action_editProfileFragment_to_updatePhoneFragment)
        }
    }

    private fun saveChanges(
        first: String,
        last: String,
        username: String,
        birthday: Date?,
        bio: String,
        publicSwitch: Switch
    ) {
        DisplayUtils.hideKeyboard(activity)
        // The username is checked again at save time because typing only updates hints. An invalid
        // name shows a toast, takes focus and submits nothing.
        if (binding.editTextUsername.matchesValidationPattern()) {
            val input = UpdatedUserInfo(
                first,
                last,
                username,
                birthday,
                bio,
                publicSwitch.isChecked,
                picturePath
            )
            // LOADING shows the loader, and ERROR hides it and shows the response message without
            // leaving the screen.
            viewModel.createUser(input).observe(this) { suggestionResponse ->
                when (suggestionResponse.status) {
                    Status.SUCCESS -> {
                        // Success here only means the suggestions request finished. The screen
                        // then waits on the profile-status refresh, and success or error from that flow both
                        // hide the loader and close the activity.
                        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                            // With collectLatest, only the newest status emission is handled. Any
                            // SUCCESS or ERROR emission ends the screen, and other statuses are
                            // ignored.
                            viewModel.getUserStatusFlow().collectLatest { result ->
                                when (result.status) {
                                    Status.SUCCESS, Status.ERROR -> {
                                        hideLoading()
                                        // The safe call skips the finish if the fragment is no
                                        // longer attached to an activity.
                                        activity?.finish()
                                    }
                                    else -> {
                                        // nothing
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoading()
                        showFragmentError(suggestionResponse.message)
                    }
                    Status.LOADING -> {
                        showLoading()
                    }
                    else -> {
                        // nothing
                    }
                }
            }
        } else {
            FriendToaster.showStringResource(context, R.string.username_invalid)
            binding.editTextUsername.requestFocus()
        }
    }

    private fun showBottomSheetDialog() {
        val photoOptions = PhotoOptions(true, false, true, true, true, true, true, emptyList(), false, false, R.string.toolbarTitle, false)
        // Only the first result of the returned list is used, and an empty list changes nothing.
        cameraHelperWrapper.takePhoto(photoOptions) {
            it.firstOrNull()?.let { pictureResult ->
                val scaledPath =
                    ImageProcessor.scaleInviteImage(requireContext(), pictureResult.path) { error ->
                        showFragmentError(error)
                    }
                if (scaledPath != null) {
                    picturePath = scaledPath
                    binding.imageViewProfilePicture.bindImage(scaledPath, ImageSize.Medium.INSTANCE)
                }
            }
        }
    }

    private fun startPictureChange() {
        showBottomSheetDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released, and any later binding access
        // throws.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // The birthday comes from the field, not from birthdayEdit, and the bio is read
                // with text.toString() instead of getTextString().
                saveChanges(
                    binding.editTextFirstName.getTextString(),
                    binding.editTextLastName.getTextString(),
                    binding.editTextUsername.getTextString(),
                    birthday,
                    binding.editTextBio.text.toString(),
                    binding.switchPublic
                )
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (argsHandled.not()) {
            argsHandled = true
            // The action string selects one shortcut, and a value that matches no branch does
            // nothing.
            when (navArgs.action) {
                "CHANGE_PICTURE" -> {
                    startPictureChange()
                }
                "CHANGE_USERNAME" -> {
                    binding.editTextUsername.showKeyboard()
                }
                "CHANGE_BIO" -> {
                    binding.editTextBio.showKeyboard()
                }
                "CHANGE_EMAIL" -> {
                    // The email route goes through generated directions so isAddCollegeEmail is
                    // passed on, while the phone route needs only the action id.
                    navigate(EditProfileFragmentDirections.actionEditProfileFragmentToUpdateEmailFragment().apply {
                        setIsAddCollegeEmail(navArgs.isAddCollegeEmail)
                    })
                }
                "CHANGE_PHONE" -> {
                    navigateToId(R.id.action_editProfileFragment_to_updatePhoneFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is attached before any picture click or the CHANGE_PICTURE shortcut in
        // onResume can call takePhoto.
        cameraHelperWrapper.attachFragment(childFragmentManager)
        initializeViews()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.apply {
            // For an invalid name the hint tells an empty field from a malformed one. Both cases
            // show the help text as the error, and the icon is added only while a context is
            // attached.
            if (binding.editTextUsername.matchesValidationPattern().not()) {
                if (binding.editTextUsername.isTextEmpty()) {
                    usernameLayout.hint = getString(R.string.username_empty)
                } else {
                    usernameLayout.hint = getString(R.string.username_invalid)
                }
                usernameLayout.error = getString(R.string.username_help)
                context?.let {
                    usernameLayout.errorIconDrawable =
                        ContextCompat.getDrawable(it, R.drawable.ic_error)
                }
            } else {
                // A valid name restores the normal hint and clears the error and its icon.
                usernameLayout.hint = getString(R.string.username)
                usernameLayout.error = null
                usernameLayout.errorIconDrawable = null
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
