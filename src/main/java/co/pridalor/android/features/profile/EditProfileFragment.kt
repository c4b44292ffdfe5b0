/*
 * Lets the signed-in user edit their profile. Once the view exists the fields are filled from
 * CurrentUser. The save menu item reads them back, writes them into a Realm transaction and hands
 * the updated user, plus any picked photo path, to EditProfileViewModel, observing its loading,
 * success and error states. A headless CameraHelperFragment child, found or added by tag in
 * onViewCreated, supplies a new picture, and the nested bottom sheet supplies the birthdate. A
 * one-time navigation argument, handled in onResume, can focus a field, open the photo picker or
 * jump to the email or phone screens.
 */
package co.pridalor.android.features.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.pridalor.android.R
import co.pridalor.android.f.InputFieldUtils
import co.pridalor.android.f.ToastUtils
import co.pridalor.android.fragments.BaseFragment
import co.pridalor.commoncamera.CameraHelperFragment
import co.pridalor.android.i.ActivityUtils
import co.pridalor.android.i.DateUtils
import co.pridalor.android.i.RealmProvider
import co.pridalor.android.j.setOnSafeClick
import co.pridalor.android.models.l0.CurrentUser
import co.pridalor.android.view_objects.ProfilePicture
import co.pridalor.android.view_objects.h.ProfileError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pridalor.appbase.repository.ResourceStatus
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class EditProfileFragment: BaseFragment(), TextWatcher {
    /**
     * Set only by the camera helper callback; it stays null when no new photo was picked and is
     * passed unchanged to saveUser.
     */
    private var photoPath: String? = null
    /**
     * Seeded from the current user in bindUserData and replaced by the picker; this value, not the
     * text of the birthday field, is what gets saved.
     */
    private var birthday: Date? = null
    /**
     * Assigned in onViewCreated, so openPhotoPicker must not run before that or the lateinit
     * access throws.
     */
    private lateinit var cameraHelper: CameraHelperFragment
    private var profileError: ProfileError? = null
    /**
     * Makes the navigation action run once per fragment instance rather than on every resume, for
     * example after coming back from the email screen.
     */
    private var argsHandled = false

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained in onActivityCreated with the activity as owner, so any other fragment of that
     * activity asking for this class gets the same instance.
     */
    lateinit var viewModel: EditProfileViewModel

    private val args: EditProfileArgs by navArgs()

    /**
     * The watcher is attached before the username is filled in, so setText already fires
     * onTextChanged and the field shows its validity state at once. If CurrentUser.get() returns
     * null, nothing is filled and no click handlers are set.
     */
    private fun bindUserData() {
        view!!.findViewById<TextInputEditText>(R.id.editTextUsername).addTextChangedListener(this)

        CurrentUser.get()?.also {
            view!!.findViewById<TextInputEditText>(R.id.editTextFirstName).setText(it.firstName)
            view!!.findViewById<TextInputEditText>(R.id.editTextLastName).setText(it.lastName)
            view!!.findViewById<TextInputEditText>(R.id.editTextUsername).setText(it.username)
            InputFieldUtils.setText(view!!.findViewById<TextInputEditText>(R.id.mEmailEdt), it.email)
            InputFieldUtils.setText(view!!.findViewById<TextInputEditText>(R.id.mPhoneEdt), it.phone)

            // A bio stored as the literal text "null" is left out of the field.
            if (it.bio != "null") view!!.findViewById<TextInputEditText>(R.id.editTextBio).setText(it.bio)

            view!!.findViewById<Switch>(R.id.switchPublic).isChecked = it.isPublic

            val date = it.birthday
            // Kept in step with the stored user so the picker opens on that date and an untouched
            // birthday is saved back unchanged.
            birthday = date
            if (date != null) view!!.findViewById<TextInputEditText>(R.id.editTextBirthday).setText(DateUtils.getFormatter().format(date))

            // The birthday field is read when the icon is tapped, so reopening the picker starts
            // from the most recent selection.
            view!!.findViewById<TextInputLayout>(R.id.mBirthdayInput).setEndIconOnClickListener { BirthdatePickerDialog.newInstance(birthday).show(childFragmentManager, object : BirthdatePickerDialog.BirthdateSelectionListener {
                override fun onDateSelected(date: Date) {
                    birthday = date
                    view!!.findViewById<TextInputEditText>(R.id.editTextBirthday).setText(DateUtils.getFormatter().format(birthday))
                }

                override fun onDateCancelled() {}
            }) }

            view!!.findViewById<ProfilePicture>(R.id.imageViewProfilePicture).loadProfile(it)

            view!!.findViewById<MaterialButton>(R.id.textViewChangeProfilePicture).setOnSafeClick {
                openPhotoPicker()
            }
            view!!.findViewById<ProfilePicture>(R.id.imageViewProfilePicture).setOnSafeClick {
                openPhotoPicker()
            }
            // Email and phone are not edited here; tapping either field opens its own screen.
            view!!.findViewById<TextInputEditText>(R.id.mEmailEdt).setOnClickListener {
                findNavController().navigate(R.id.action_editProfileFragment_to_updateEmailFragment)
            }
            view!!.findViewById<TextInputEditText>(R.id.mPhoneEdt).setOnClickListener {
                findNavController().navigate(R.id.action_editProfileFragment_to_updatePhoneFragment)
            }
        }
    }

    private fun openPhotoPicker() {
        launchCameraHelper()
    }

    private fun launchCameraHelper() {
        val options = CameraHelperFragment.CameraOptions(true, true, true, false, true)

        // The returned URI is kept for the save call and shown as a preview straight away.
        cameraHelper.requestPhoto(options) { uri ->
            photoPath = uri
            view!!.findViewById<ProfilePicture>(R.id.imageViewProfilePicture).loadUrl(uri)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment has no activity, because the view model is scoped to it.
        viewModel = activity?.let { ViewModelProvider(it, viewModelFactory).get(EditProfileViewModel::class.java) } ?: throw Exception("Invalid Activity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // Values are read at tap time; the bio is taken as raw text, the other names go
                // through InputFieldUtils.getTextValue, and the Switch itself is passed so
                // saveProfile reads its state.
                saveProfile(InputFieldUtils.getTextValue(view!!.findViewById<TextInputEditText>(R.id.editTextFirstName)),
                        InputFieldUtils.getTextValue(view!!.findViewById<TextInputEditText>(R.id.editTextLastName)),
                        InputFieldUtils.getTextValue(view!!.findViewById<TextInputEditText>(R.id.editTextUsername)),
                        birthday,
                        view!!.findViewById<TextInputEditText>(R.id.editTextBio).text.toString(),
                        view!!.findViewById<Switch>(R.id.switchPublic),
                        profileError)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Handle the requested action only once
        if (!argsHandled) {
            argsHandled = true
            // A null action or an unlisted string does nothing. With "CHANGE_EMAIL" the screen
            // navigates away at once, and because argsHandled is already true, returning does not
            // navigate again.
            args.action?.let {
                when (it) {
                    "CHANGE_BIO" -> InputFieldUtils.focus(view!!.findViewById<TextInputEditText>(R.id.editTextBio))
                    "CHANGE_EMAIL" -> findNavController().navigate(R.id.action_editProfileFragment_to_updateEmailFragment)
                    "CHANGE_PICTURE" -> openPhotoPicker()
                    "CHANGE_PHONE" -> findNavController().navigate(R.id.action_editProfileFragment_to_updatePhoneFragment)
                    "CHANGE_USERNAME" -> InputFieldUtils.focus(view!!.findViewById<TextInputEditText>(R.id.editTextUsername))
                }
            }
        }
    }

    /**
     * Runs on every username change and picks one of three states: empty, invalid, or valid, which
     * restores the plain hint and clears the error.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editText = view!!.findViewById<TextInputEditText>(R.id.editTextUsername)
        val layout = view!!.findViewById<TextInputLayout>(R.id.mUserNameInput)

        if (!InputFieldUtils.isValidUsername(editText)) {
            if (InputFieldUtils.isEmpty(editText)) {
                layout.hint = getString(R.string.username_empty)
            } else {
                layout.hint = getString(R.string.username_invalid)
            }
            layout.error = getString(R.string.username_help)
            // The error icon is set only while a context is available.
            context?.let { layout.errorIconDrawable = ContextCompat.getDrawable(it, R.drawable.ic_error) }
        } else {
            layout.hint = getString(R.string.username)
            layout.error = null
            layout.errorIconDrawable = null
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup camera helper
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Reusing the tagged instance after a view recreation keeps a single helper instead of
        // adding another; the transaction begun above is committed only in the add branch.
        val cameraHelper = childFragmentManager.findFragmentByTag("CameraHelperFragment") as CameraHelperFragment?
        if (cameraHelper == null) {
            val cameraHelperFragment = CameraHelperFragment()
            this.cameraHelper = cameraHelperFragment
            fragmentTransaction.add(cameraHelperFragment, "CameraHelperFragment")
            fragmentTransaction.commit()
        } else {
            this.cameraHelper = cameraHelper
        }

        // Called after cameraHelper is assigned, so the picture click handlers never reach an
        // uninitialised helper.
        bindUserData()
    }

    private fun saveProfile(firstName: String, lastName: String, username: String, birthday: Date?, bio: String, isPublic: Switch, error: ProfileError?) {
        // hide keyboard
        ActivityUtils.hideKeyboard(activity)
        if (error != null) {
            showProfileError(error)
        }

        val editText = view!!.findViewById<TextInputEditText>(R.id.editTextUsername)
        // The Realm write and the network save happen only for a valid username; otherwise a toast
        // is shown and focus returns to the field.
        if (InputFieldUtils.isValidUsername(editText)) {
            val realm = RealmProvider.get()
            realm.beginTransaction()
            // The managed copy is edited inside the transaction and committed before saveUser
            // runs, so Realm holds the new values whatever the network result.
            val user = realm.copyToRealmOrUpdate(CurrentUser.get())

            user.firstName = firstName
            user.lastName = lastName
            user.username = username
            user.birthday = birthday
            user.bio = bio
            user.isPublic = isPublic.isChecked
            realm.commitTransaction()
            // Observed with the fragment as lifecycle owner; success finishes the whole activity,
            // and an error is passed to handleError with the progress indicator hidden.
            viewModel.saveUser(user, photoPath).observe(this, Observer {
                when (it.status) {
                    ResourceStatus.LOADING -> showProgress()
                    ResourceStatus.SUCCESS -> {
                        hideProgress()
                        activity?.finish()
                    }
                    ResourceStatus.ERROR -> {
                        hideProgress()
                        handleError(it.error)
                    }
                }
            })
        } else {
            ToastUtils.showToast(context, R.string.username_invalid)
            view!!.findViewById<TextInputEditText>(R.id.editTextUsername).requestFocus()
        }
    }

    private fun showProfileError(error: ProfileError): Nothing {
        error.show()
    }

    /**
     * Bottom sheet for picking a birthdate. Create instances with [newInstance].
     */
    class BirthdatePickerDialog : BottomSheetDialogFragment(), View.OnClickListener {
        /**
         * Creates the dialog through a factory so that the initial date travels in the arguments
         * Bundle.
         */
        companion object {
            /**
             * Creates a new [BirthdatePickerDialog] with an optional initially selected date
             */
            fun newInstance(selectedDate: Date?) = BirthdatePickerDialog().also {
                // The key is written only for a non-null date, so onCreate leaves selectedDate
                // null when no date was given.
                it.arguments = Bundle().also {bundle ->
                    if (null != selectedDate) bundle.putSerializable("ARG_SELECTED_DATE", selectedDate)
                }
            }
        }

        /**
         * Callbacks through which the dialog reports back; the fragment above uses onDateSelected
         * and ignores onDateCancelled.
         */
        interface BirthdateSelectionListener {
            fun onDateSelected(date: Date)
            fun onDateCancelled()
        }

        /**
         * Initially selected date, if any
         */
        private var selectedDate: Date? = null

        /**
         * Held only in memory and set by show; a recreated dialog has no listener, and the safe
         * calls below then drop the result.
         */
        private var listener: BirthdateSelectionListener? = null

        fun show(manager: FragmentManager, listener: BirthdateSelectionListener) {
            // The listener is assigned after super.show, before the user can tap the button.
            super.show(manager, "OnSelectDateListener")
            this.listener = listener
        }

        override fun onClick(button: View?) {
            // Picker months are zero-based, hence the plus one: 15 March 1990 becomes "1990-3-15".
            // A non-null parse goes to onDateSelected; otherwise onDateCancelled fires only if an
            // initial date existed. The sheet is dismissed in every case.
            when(button!!.id) {
                R.id.mSetDateBtn -> {
                    view!!.findViewById<DatePicker>(R.id.mBirthdatePicker).run {
                        DateUtils.parse("$year-${month + 1}-${dayOfMonth}")
                    }?.also { listener?.onDateSelected(it) } ?: selectedDate?.also { listener?.onDateCancelled() }

                    dismiss()
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Applies the app's bottom sheet theme before the dialog is created.
            setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet)
            arguments?.also {
                if (it.containsKey("ARG_SELECTED_DATE"))
                    // Reads back the Date stored by newInstance, only when the key exists.
                    selectedDate = it.getSerializable("ARG_SELECTED_DATE") as Date
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
                inflater.inflate(R.layout.birthdate_picker_layout, container, false)

        override fun onStart() {
            // Opens the sheet fully expanded so the picker and button show without dragging.
            super.onStart()
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Calendar.getInstance().run {
                // The latest selectable date is today minus 13 years, e.g. if today is 10 June of
                // year Y, the latest is 10 June of Y-13.
                add(Calendar.YEAR, -13)
                view!!.findViewById<DatePicker>(R.id.mBirthdatePicker).maxDate = timeInMillis
            }

            Calendar.getInstance().run {
                // The earliest selectable date is today minus 120 years, computed the same way.
                add(Calendar.YEAR, -120)
                view!!.findViewById<DatePicker>(R.id.mBirthdatePicker).minDate = timeInMillis
            }

            list@{
                mutableListOf<Date>().run {
                    selectedDate?.also {
                        add(it)
                        // The only visible effect of this block: when an initial date exists, the
                        // picker jumps to its year, zero-based month and day; otherwise the picker
                        // keeps its default date.
                        Calendar.getInstance().run {
                            time = selectedDate
                            view!!.findViewById<DatePicker>(R.id.mBirthdatePicker).updateDate(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
                        }
                    }
                }
            }.invoke()

            // The dialog handles its own button tap in onClick.
            view!!.findViewById<MaterialButton>(R.id.mSetDateBtn).setOnClickListener(this)
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
