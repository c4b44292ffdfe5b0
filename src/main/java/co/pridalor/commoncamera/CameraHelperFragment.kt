/*
 * Shows a media source chooser and drives photo capture, video capture, gallery picking and
 * optional cropping, returning file paths or URI strings to a caller-supplied callback. A caller
 * invokes pickMedia, which stores the callback and options and then either starts a single source
 * at once or shows the option sheet. Each source first asks for a permission through one of the
 * registered launchers. The shared permissionCallback slot holds the pending continuation, so only
 * the latest request's callback runs. Capture and crop results arrive through activity-result
 * launchers, gallery picks arrive through an Rx observer, and all of them end in resultCallback.
 * The camera and crop target URIs are kept in saved state so a result can still be matched after
 * the fragment is recreated.
 */
package co.pridalor.commoncamera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.ui.getColorFromAttr
import app.ui.showFragmentToast
import app.ui.common2.DialogFactory
import app.ui.common2.commitSheetFromFragment
import app.util.FileUtils
import appsupport.PermissionStore
import co.pridalor.android.R
import co.pridalor.commoncamera.models.PhotoOptions
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.extentions.registerMultiplePermissionsLauncher
import com.pridalor.ui.extentions.registerSinglePermissionLauncher
import com.pridalor.ui.extentions.requestMediaImagesPermission
import com.pridalor.ui.extentions.requestMediaPermissions
import com.pridalor.ui.extentions.requestMediaVideoPermission
import com.pridalor.ui.extentions.requestStoragePermission
import com.pridalor.ui.fragment.BasicBottomSheet
import com.pridalor.ui.fragment.InjectableFragment
import com.qingmei2.rximagepicker_extension.MimeType
import com.dalnebex.rximagepicker_extension.entity.Item
import com.yalantis.ucrop.UCrop
import imagepicker.ImagePickerBuilder
import imagepicker.MediaPicker
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.util.EnumSet
import pickerresult.PickedItem
import servicelocator.ServiceLocator

class CameraHelperFragment : InjectableFragment() {

    //======================================================================================
    // Types
    //======================================================================================
    /**
     * Bottom sheet that lists the available media sources. The gallery entry is always shown.
     */
    class OptionSheet : BasicBottomSheet() {

        /**
         * Rebuilt in onViewCreated from the arguments; getItems returns this same live list.
         */
        private val items = mutableListOf<BasicSheetItem>()

        companion object {

            fun newInstance(
                cameraOptions: PhotoOptions?,
                onItemClicked: (sheetItem: BasicSheetItem) -> Unit
            ): OptionSheet {
                // Options travel in the fragment arguments under "argOptions" so onCreateView and
                // onViewCreated can read them back; the click listener is set on the instance
                // itself, not through arguments.
                val fm = OptionSheet()
                val args = Bundle()
                args.putParcelable("argOptions", cameraOptions)
                fm.arguments = args
                fm.setItemClickListener(onItemClicked)
                return fm
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val options: PhotoOptions? = arguments?.getParcelable<PhotoOptions>("argOptions")
            // Falls back to the generic choose-media title when the options or their title
            // resource are absent.
            val toolbarTitleResId = options?.toolbarTitleResId ?: R.string.choose_media_source
            val title = inflater.context.getString(toolbarTitleResId)
            // Assigned before delegating to the base onCreateView.
            this.title = title
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val context = view.context
            val options: PhotoOptions? = arguments?.getParcelable<PhotoOptions>("argOptions")
            val canTakePhoto = options?.canTakePhoto ?: false
            val canRecordVideo = options?.canRecordVideo ?: false
            // Cleared first so a recreated view does not append the same entries twice.
            items.clear()

            // Each item's id is its string resource, which the click handler in showOptionDialog
            // matches on; rows come in the order photo, video, gallery. Example: canTakePhoto true
            // and canRecordVideo false gives two rows, photo and gallery.
            if (canTakePhoto) {
                val itemId = R.string.take_a_photo
                val resId = R.drawable.ic_take_photo
                val text: String = context.getString(itemId)
                items.add(BasicSheetItem(itemId, resId, text, null, null, false))
            }

            if (canRecordVideo) {
                val itemId = R.string.record_a_video
                val resId = R.drawable.ic_record_video
                val text: String = context.getString(itemId)
                items.add(BasicSheetItem(itemId, resId, text, null, null, false))
            }

            run {
                val itemId = R.string.gallery
                val resId = R.drawable.ic_gallery
                val text: String = context.getString(itemId)
                items.add(BasicSheetItem(itemId, resId, text, null, null, false))
            }
            // Called after the list is filled, so the list is complete before the base
            // implementation runs.
            super.onViewCreated(view, savedInstanceState)
        }

        override fun getItems(): List<BasicSheetItem> {
            return items
        }
    }

    companion object {

        /**
         * Reads the stored cameraUri instead of result.data because the capture intent was given
         * EXTRA_OUTPUT; a cancelled result or a missing cameraUri delivers nothing.
         */
        private fun onCameraResult(fragment: CameraHelperFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val uri: Uri = fragment.cameraUri ?: return
                fragment.deliverResult(uri, Source.Camera)
            }
        }

        /**
         * Video results bypass deliverResult, so they are never cropped; the returned URI is
         * passed on as a string. A success with no data URI shows a toast and the callback is not
         * invoked.
         */
        private fun onVideoResult(fragment: CameraHelperFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val videoUri: Uri? = result.data?.data

                if (videoUri != null) {
                    fragment.resultCallback?.invoke(listOf(MediaResult(videoUri.toString(), null)))

                } else {
                    fragment.showFragmentToast(null)
                }
            }
        }

        private fun onCropResult(fragment: CameraHelperFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // croppedUri was set by deliverResult when the crop was started; its path, not the
                // URI string, is returned.
                val croppedImagePath = fragment.croppedUri?.path ?: return
                fragment.resultCallback?.invoke(listOf(MediaResult(croppedImagePath, null)))
            }
        }

        /**
         * isGranted ends true if at least one entry was granted, so a mix of grant and denial
         * still reports success, and an empty map reports false. A denied key equal to
         * permissionHelper.permissionRationale turns off image selection, and one equal to
         * permissionHelper.packageName turns off video selection, on the shared photoOptions.
         * Example: images denied and videos granted gives canSelectImage false and a callback with
         * true.
         */
        private fun onMultiplePermissionsResult(fragment: CameraHelperFragment, permissions: Map<String, Boolean>) {
            var isGranted = false

            permissions.entries.forEach {
                val key = it.key
                val value = it.value

                if (!value) {
                    if (key == fragment.permissionHelper.permissionRationale) {
                        fragment.photoOptions?.canSelectImage = false

                    } else if (key == fragment.permissionHelper.packageName) {
                        fragment.photoOptions?.canSelectVideo = false
                    }
                    // Either user rejected first time or they checked "never ask again".
                    fragment.permissionHelper.hasPermission(key)

                } else {
                    isGranted = true
                }
            }

            fragment.permissionCallback?.invoke(isGranted)
        }

        /**
         * Reports the result first, then on denial records CAMERA as requested, which
         * requestCameraPermission checks on the next call.
         */
        private fun onCameraPermissionResult(fragment: CameraHelperFragment, isGranted: Boolean) {
            fragment.permissionCallback?.invoke(isGranted)

            if (!isGranted) {
                fragment.permissionHelper.setPermissionRequested(Manifest.permission.CAMERA)
            }
        }

        /**
         * Result handler for mediaPermissionLauncher; on denial it records
         * permissionHelper.permissionRationale as requested.
         */
        private fun onCameraPermissionResultAlt(fragment: CameraHelperFragment, isGranted: Boolean) {
            fragment.permissionCallback?.invoke(isGranted)

            if (!isGranted) {
                fragment.permissionHelper.setPermissionRequested(fragment.permissionHelper.permissionRationale)
            }
        }

        /**
         * Result handler for the storage request made below API 33, recording the same key on
         * denial as the media handler.
         */
        private fun onStoragePermissionResult(fragment: CameraHelperFragment, isGranted: Boolean) {
            fragment.permissionCallback?.invoke(isGranted)

            if (!isGranted) {
                fragment.permissionHelper.setPermissionRequested(fragment.permissionHelper.permissionRationale)
            }
        }

        /**
         * Result handler for the video-only request; on denial it records
         * permissionHelper.packageName as requested.
         */
        private fun onAudioPermissionResult(fragment: CameraHelperFragment, isGranted: Boolean) {
            fragment.permissionCallback?.invoke(isGranted)

            if (!isGranted) {
                fragment.permissionHelper.setPermissionRequested(fragment.permissionHelper.packageName)
            }
        }
    }

    init {
        // Runs on every construction, including recreation, so AppCompat can load vector drawables
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    //======================================================================================
    // Variables
    //======================================================================================
    private var disposable: Disposable? = null
    /**
     * Shared, mutable options: startCameraCapture, startGalleryPick and the permission handlers
     * change flags on this object, which is the caller's own instance given to pickMedia.
     */
    private var photoOptions: PhotoOptions? = null
    /**
     * file URI of the crop output, read by onCropResult and kept across recreation.
     */
    private var croppedUri: Uri? = null
    /**
     * file URI of the photo target; the camera app itself receives a FileProvider content URI for
     * the same file.
     */
    private var cameraUri: Uri? = null
    /**
     * Set by pickMedia or deliverResult; every successful source ends by invoking it.
     */
    private var resultCallback: ((mediaResults: List<MediaResult>) -> Unit)? = null
    /**
     * Single slot for the pending permission continuation; each request overwrites it.
     */
    private var permissionCallback: ((granted: Boolean) -> Unit)? = null
    private lateinit var rxImagePicker: MediaPicker
    /**
     * Not assigned in this class, so it must be set before any permission request or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: PermissionStore

    //======================================================================================
    // register activity launchers
    //======================================================================================

    private fun launchPicker() {
        // Example: isSingleSelection true gives maxCount 1, which turns off multi-select and the
        // in-picker camera; otherwise up to 10 items can be picked.
        val maxCount: Int = if(photoOptions?.isSingleSelection == true) 1 else 10
        var mimeTypes =  EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF)
        // Only a single media type is shown unless both images and videos can be selected
        var imageOnly = true

        if (photoOptions?.canSelectVideo == true && photoOptions?.canSelectImage == true) {
            mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.MP4, MimeType.QUICKTIME)
            imageOnly = false

        } else if (photoOptions?.canSelectVideo == true) {
            // When video alone is allowed the list switches to MP4 and QuickTime, while imageOnly
            // stays true.
            mimeTypes = EnumSet.of(MimeType.MP4, MimeType.QUICKTIME)
        }

        val activity = requireActivity()

        // Items in photoOptions.selectedItems are handed to build; with no options an empty list
        // is used.
        val picker = ImagePickerBuilder(mimeTypes, false)
            .setMultiSelect(maxCount > 1)
            .setMaxCount(maxCount)
            .setShowCamera(maxCount > 1)
            .setColumnCount(3)
            .setImageOnly(imageOnly)
            .setLabelResId(R.style.ImagePickerTheme)
            .build(photoOptions?.selectedItems ?: listOf())

        // The observer stores this subscription's Disposable, and onDestroy disposes it.
        rxImagePicker
            .pick(activity, picker)
            .subscribe(createPickerObserver())
    }

    /**
     * Launchers are registered as property initializers so registration happens before the
     * fragment is created, as the Activity Result API requires; each result is routed to a
     * companion handler along with this fragment.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCameraResult(this, it)
    }

    private val videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onVideoResult(this, it)
    }

    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCropResult(this, it)
    }

    private val multiplePermissionsLauncher = registerMultiplePermissionsLauncher {
        onMultiplePermissionsResult(this, it)
    }

    private fun requestCameraPermission(callback: (granted: Boolean) -> Unit) {
        permissionCallback = callback

        // When permissionHelper reports CAMERA as not yet requested and hasPermission returns
        // true, only an explanatory dialog is shown; no launcher runs and callback is not invoked
        // on that path. Otherwise the system request goes out and onCameraPermissionResult reports
        // back.
        if (!permissionHelper.isPermissionRequested(Manifest.permission.CAMERA) &&
            permissionHelper.hasPermission(Manifest.permission.CAMERA)
        ) {
            DialogFactory.showAlertDialog(
                requireContext(),
                getString(R.string.permission_need),
                getString(R.string.camera_action_never_ask)
            )

        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun requestMediaPermission(callback: (granted: Boolean) -> Unit) {
        permissionCallback = callback

        // Below API 33 the single storage read permission covers both images and videos.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val readExternalStorePermission = Manifest.permission.READ_EXTERNAL_STORAGE
            val grantReadFiles = permissionHelper.hasPermission(readExternalStorePermission)
            requestStoragePermission(grantReadFiles, storagePermissionLauncher)

        } else {
            // On API 33 and above, null options request the image permission, matching the
            // picker's image defaults.
            if (photoOptions == null) {
                requestImagePermission(callback)
                return
            }

            when {
                // If neither canSelectImage nor canSelectVideo is set, no branch matches and
                // callback is never invoked.
                photoOptions!!.canSelectImage && photoOptions!!.canSelectVideo -> {
                    // Both media permissions go through the multiple-permissions launcher; the
                    // flag passed on is true when a rationale should be shown or this is the first
                    // request.
                    val handleRequest = permissionHelper.shouldShowRationale() || permissionHelper.isFirstRequest()
                    requestMediaPermissions(handleRequest,
                        multiplePermissionsLauncher, permissionHelper
                    )
                }

                photoOptions!!.canSelectImage -> {
                    requestImagePermission(callback)
                }

                photoOptions!!.canSelectVideo -> {
                    // Video-only requests use audioPermissionLauncher, whose result goes to
                    // onAudioPermissionResult.
                    val handleRequest = permissionHelper.isFirstRequest()
                    requestMediaVideoPermission(handleRequest, audioPermissionLauncher, permissionHelper)
                }
            }
        }
    }

    /**
     * Public so callers can ask for image access directly; it also replaces permissionCallback and
     * reports through onCameraPermissionResultAlt.
     */
    fun requestImagePermission(callback: (Boolean) -> Unit) {
        permissionCallback = callback
        val handleRequest = permissionHelper.shouldShowRationale()
        requestMediaImagesPermission(handleRequest, mediaPermissionLauncher, permissionHelper)
    }

    private val storagePermissionLauncher = registerSinglePermissionLauncher {
        onStoragePermissionResult(this, it)
    }

    private val audioPermissionLauncher = registerSinglePermissionLauncher {
        onAudioPermissionResult(this, it)
    }

    private val mediaPermissionLauncher = registerSinglePermissionLauncher {
        onCameraPermissionResultAlt(this, it)
    }

    private val cameraPermissionLauncher = registerSinglePermissionLauncher {
        onCameraPermissionResult(this, it)
    }

    /**
     * The host must be attached, since every path reaches requireContext or requireActivity.
     * Passing null options shows a sheet with only the gallery row.
     */
    fun pickMedia(
        options: PhotoOptions?,
        onReceiveResult: (mediaResults: List<MediaResult>) -> Unit
    ) {
        this.resultCallback = onReceiveResult
        this.photoOptions = options
        showOptionDialog(options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the capture and crop targets so a camera or crop result that arrives after
        // recreation can still be resolved.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Uri>("ARG_PRE_URI")?.let { uri ->
                cameraUri = uri
            }
            savedInstanceState.getParcelable<Uri>("ARG_CROP_URI")?.let { uri ->
                croppedUri = uri
            }
        }

        // rxImagePicker is resolved here, so launchPicker works only after onCreate.
        rxImagePicker = ServiceLocator.get(MediaPicker::class.java)
    }

    override fun onDestroy() {
        // Disposes the latest picker subscription so its observer stops calling into a destroyed
        // fragment.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only non-null URIs are written; onCreate reads the same keys back.
        cameraUri?.let { uri ->
            outState.putParcelable("ARG_PRE_URI", uri)
        }
        croppedUri?.let { uri ->
            outState.putParcelable("ARG_CROP_URI", uri)
        }

        super.onSaveInstanceState(outState)
    }

    private fun showOptionDialog(options: PhotoOptions?) {
        if (options != null) {
            // A single source is started at once, checked in this order: photo, video, library.
            // Example: canTakePhoto and canRecordVideo true with canSelectLibrary false opens the
            // photo camera, not the video recorder. Any other mix, or null options, shows the
            // sheet.
            when {
                options.canTakePhoto && !options.canSelectLibrary -> {
                    startCameraCapture()
                    return
                }

                options.canRecordVideo && !options.canSelectLibrary -> {
                    startVideoCapture()
                    return
                }

                !options.canTakePhoto && !options.canRecordVideo && options.canSelectLibrary -> {
                    startGalleryPick()
                    return
                }
            }
        }

        val sheet = OptionSheet.newInstance(options) { item ->
            when {
                item.id == R.string.take_a_photo -> startCameraCapture()
                item.id == R.string.record_a_video -> startVideoCapture()
                item.id == R.string.gallery -> startGalleryPick()
            }
        }

        // The sheet goes to parentFragmentManager, and its click handler closes over this
        // fragment.
        commitSheetFromFragment(sheet, parentFragmentManager)
    }

    private fun startCameraCapture() {
        // Changes the caller's options object, so the flag stays cleared for later use of the same
        // instance.
        photoOptions?.canSelectLibrary = false
        val useSelfieCamera = photoOptions?.selfieCamera ?: false

        requestCameraPermission { granted ->
            if (!granted) return@requestCameraPermission

            var takePhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // A camera-facing extra is added only when selfieCamera is set.
            if (useSelfieCamera) {
                takePhoto = takePhoto.putExtra(
                    "android.intent.extras.CAMERA_FACING",
                    1
                )
            }

            // Create the File where the photo should go
            val photoFile: File? = if (takePhoto.resolveActivity(requireContext().packageManager) != null) {
                // Create the File where the photo should go
                var file: File? = null

                // photoFile stays null when no app handles the capture intent or when file
                // creation throws IOException (which shows a toast); then nothing is launched and
                // resultCallback receives nothing.
                try {
                    file = FileUtils.INSTANCE.createImageFile(requireContext(), Bitmap.CompressFormat.JPEG, "IMG")

                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    showFragmentToast(null)
                }

                file
            } else {
                null
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                val fileUri = Uri.fromFile(photoFile)
                cameraUri = fileUri
                // The authority is the package name plus ".fileprovider", which must match a
                // FileProvider declared for the app or getUriForFile throws
                // IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider",
                    photoFile
                )
                val resInfoList = context?.packageManager?.queryIntentActivities(
                    takePhoto,
                    PackageManager.MATCH_DEFAULT_ONLY
                )

                resInfoList?.forEach { resolveInfo ->
                    val packageName = resolveInfo.activityInfo?.packageName

                    if (packageName != null) {
                        val grantUri = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                        requireContext().grantUriPermission(
                            packageName,
                            fileUri,
                            grantUri
                        )
                    }
                }

                // The camera writes to this content URI, which is why onCameraResult ignores the
                // returned Intent.
                takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraLauncher.launch(takePhoto)
            }
        }
    }

    private fun startGalleryPick() {
        // Changes the caller's options object; the picker launches only once the permission is
        // granted.
        photoOptions?.canTakePhoto = false

        requestMediaPermission { granted ->
            if (granted) {
                launchPicker()
            }
        }
    }

    private fun startVideoCapture() {
        // Uses the camera permission only; if no app resolves ACTION_VIDEO_CAPTURE, nothing
        // happens and no result is delivered.
        requestCameraPermission { granted ->
            if (granted) {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

                if (takeVideoIntent.resolveActivity(requireContext().packageManager) != null) {
                    videoLauncher.launch(takeVideoIntent)
                }
            }
        }
    }

    private fun startCrop(context: Context, srcUri: Uri, destinationUri: Uri) {
        val options = UCrop.Options()
        // Crop screen colours come from the current theme's background and primary text
        // attributes.
        val colorBg = context.getColorFromAttr(android.R.attr.colorBackground)
        val colorTxt = context.getColorFromAttr(android.R.attr.textColorPrimary)
        options.setStatusBarColor(colorBg)
        options.setToolbarColor(colorBg)
        options.setToolbarWidgetColor(colorTxt)
        options.setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.crop_active_controls))
        // Limits the size of the bitmap loaded for editing to 1024.
        options.setMaxBitmapSize(1024)
        options.setHideBottomControls(photoOptions?.shouldDisableCropBottomActions ?: false)

        // Example: with cropSquare true the crop frame is fixed to 1:1 and the output is capped at
        // 720 by 720 pixels.
        if (photoOptions?.cropSquare == true) {
            options.withAspectRatio(720f, 720f)
            options.withMaxResultSize(720, 720)
        }

        val intent = UCrop.of(srcUri, destinationUri)
            .withOptions(options)
            .getIntent(requireContext())

        cropLauncher.launch(intent)
    }


    private fun deliverResult(
        uri: Uri, from: Source,
        callback: ((mediaResults: List<MediaResult>) -> Unit)? = null
    ) {
        if (callback != null) {
            resultCallback = callback
        }

        val context = context ?: return

        if (photoOptions?.cropImage == true) {
            val destinationFile = FileUtils.INSTANCE.createImageFile(context, Bitmap.CompressFormat.JPEG, "Cropped")
            val destinationUri = Uri.fromFile(destinationFile)
            startCrop(context, uri, destinationUri)
            // Set after launching; the launch is asynchronous, so onCropResult still sees it, and
            // it is saved if the fragment is recreated.
            croppedUri = destinationUri
        } else if (from === Source.Camera) {
            uri.path?.let { path ->
                resultCallback?.invoke(listOf(MediaResult(path, null)))
            }

        } else if (from === Source.Gallery) {
            uri.toString().let { path ->
                resultCallback?.invoke(listOf(MediaResult(path, null)))
            }
        }
    }

    /**
     * Each launch builds a new observer with its own results list; items gather in onNext and are
     * delivered together in onComplete.
     */
    private fun createPickerObserver(): Observer<PickedItem> =
        object : Observer<PickedItem> {
            private val results = mutableListOf<PickedItem>()

            override fun onSubscribe(d: Disposable) {
                // Stored so onDestroy can dispose this subscription.
                disposable = d
            }

            override fun onNext(result: PickedItem) {
                results.add(result)
            }

            override fun onError(e: Throwable) {
                // Errors only show a toast; resultCallback is not called.
                showFragmentToast(null)
            }

            override fun onComplete() {
                val ctx: Context? = context

                if (ctx != null) {
                    // A single pick is resolved to a file path and MIME type. Videos and GIFs are
                    // returned as paths without cropping, while other images go through
                    // deliverResult as Gallery, which may crop or return the URI string. If either
                    // lookup yields null, nothing is delivered. Example: one picked image/jpeg
                    // with cropImage false returns its URI string, not its path.
                    if (photoOptions?.isSingleSelection == true && results.size == 1) {
                        val uri = results.first().uri
                        val path = FileUtils.INSTANCE.getPathFromUri2(ctx, uri)
                        val mimeType = if (path != null) FileUtils.INSTANCE.getMimeType(ctx, uri) else null

                        if (path != null && mimeType != null) {
                            if (mimeType.startsWith("video", ignoreCase = true) ||
                                mimeType.contains("gif", ignoreCase = true)
                            ) {
                                resultCallback?.invoke(listOf(MediaResult(path, null)))

                            } else {
                                deliverResult(uri, Source.Gallery)
                            }
                        }

                    } else {
                        // Multiple picks, or a single-selection pick with a count other than one,
                        // return each item's toString with the Item from its EXTRA_ITEM extra, or
                        // null when that extra is not an Item; no picks give an empty list.
                        resultCallback?.invoke(
                            results.map { item ->
                                MediaResult(
                                    item.toString(),
                                    item.getParcelable("EXTRA_ITEM") as? Item
                                )
                            }
                        )
                    }
                }

                // Cleared even when the fragment was detached and nothing was sent.
                results.clear()
            }
        }
}
