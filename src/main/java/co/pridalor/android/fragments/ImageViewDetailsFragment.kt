/*
 * Displays one image full-screen in a zoomable PhotoView and, when the toolbar is enabled, offers
 * a menu to save or share it. onCreate takes the URL from the arguments, and createView inflates
 * the binding and the menu. bindView then loads the image with Glide, hides Save for GIFs and for
 * non-web addresses, and routes menu clicks. Saving calls ImageProcessor directly on Android Q and
 * later; below that it waits for write-storage permission, and a grant re-enters saveImage.
 * Sharing runs DownloadAndShareImageTask in a coroutine and hands the resulting intent to a
 * chooser.
 */
package co.pridalor.android.fragments

import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import co.pridalor.android.R
import co.pridalor.android.helpers.DownloadAndShareImageTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.pridalor.core.extensions.isGif
import com.pridalor.ui.extentions.setLightStatusBarFragment
import com.pridalor.ui.fragment.BaseFragment
import app.databinding.ImageViewDetailsBinding
import app.ui.common2.DialogFactory
import app.pelratec.FriendToaster
import app.core.ImageProcessor
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.showFragmentToast

class ImageViewDetailsFragment : BaseFragment() {

    /**
     * Non-null only from createView until onDestroyView, and the !! uses in createView and
     * bindView rely on that window.
     */
    private var binding: ImageViewDetailsBinding? = null
    private lateinit var mImageUrl: String
    /**
     * Falls back to true when there are no arguments or the key is absent, so the menu shows
     * unless a caller passes false.
     */
    private val isToolbarEnabled: Boolean by lazy {
        arguments?.getBoolean("ARG_ENABLE_TOOLBAR", true) ?: true
    }

    @Inject
    internal lateinit var downloadAndShare: DownloadAndShareImageTask

    override fun isBackHandlerEnabled() = true

    private fun loadImage(view: View) {
        // A minimum scale of 0.4 lets the user pinch the image down to 40% of its fitted size.
        val photoView = view.findViewById<PhotoView>(R.id.image)!!.apply {
            minimumScale = 0.4f
        }

        // GIFs are requested with asGif so they animate, and show chat_background until they load;
        // other images load with no placeholder.
        if (isGif(mImageUrl)) {
            Glide.with(requireContext())
                .asGif()
                .load(mImageUrl)
                .apply(RequestOptions().placeholder(R.drawable.chat_background))
                .into(photoView)
        } else {
            Glide.with(requireActivity())
                .load(mImageUrl)
                .into(photoView)
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.savePhoto -> {
                saveImage(mImageUrl)
            }
            R.id.share -> {
                shareImage(mImageUrl)
            }
        }

        // Every click is reported as handled, including ids that neither branch matches.
        return true
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. A grant retries the save. A denial with no rationale to show
     * (the user chose not to be asked again) is explained in a dialog, and any other denial shows
     * a toast.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                saveImage(mImageUrl)
            } else if (!shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE)) {
                DialogFactory.showTextDialog(
                    requireContext(),
                    getString(R.string.permission_need),
                    getString(R.string.storage_action_never_ask),
                )
            } else {
                FriendToaster.showStringResource(context, R.string.permission_denied)
            }
        }

    private fun saveImage(url: String) {

        // From Android Q on, no storage permission is checked before downloading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageProcessor.downloadImage(requireContext(), url)
            return
        } else {
            // Below Q the download needs WRITE_EXTERNAL_STORAGE; without it the launcher asks, and
            // its callback calls this method again.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                ImageProcessor.downloadImage(
                    requireContext(),
                    url
                )

            } else {
                // ask for permission
                permissionLauncher.launch(permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun shareImage(url: String) {
        // The coroutine is tied to the fragment's lifecycle, so leaving the screen cancels it. On
        // success the result value is the intent given to the chooser, and both outcomes call
        // hideLoading first.
        lifecycleScope.launch {
            downloadAndShare.execute(url).onSuccess {
                hideLoading()
                // show sharelist
                startActivity(
                    Intent.createChooser(
                        it,
                        resources.getText(R.string.send_to)
                    )
                )
            }.onFailure {
                hideLoading()
                showFragmentToast(getString(R.string.something_went_wrong))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view tree after the view is
        // gone.
        binding = null
        setLightStatusBarFragment()
    }

    companion object {

        fun newInstance(imageUrl: String, enableToolbar: Boolean): ImageViewDetailsFragment {
            return ImageViewDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_IMAGE_URL", imageUrl)
                    putBoolean("ARG_ENABLE_TOOLBAR", enableToolbar)
                }
            }
        }
    }

    override fun refresh() {

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageViewDetailsBinding.inflate(inflater, container, false)

        // With the toolbar disabled no menu is inflated, so bindView's findItem calls return null
        // and the safe calls skip them.
        if (isToolbarEnabled) {
            binding!!.toolbar.inflateMenu(R.menu.image_options)
        }

        return binding!!.root
    }

    override fun bindView(rootView: View) {
        loadImage(rootView)

        // disable options from menu based on type of image
        if (!isGif(mImageUrl)) {
            // Save stays visible only for a non-GIF URL that matches Patterns.WEB_URL; every GIF
            // loses it.
            if (!Patterns.WEB_URL.matcher(mImageUrl).matches()) {
                binding!!.toolbar.menu.findItem(R.id.savePhoto)?.isVisible = false
            }
        } else {
            binding!!.toolbar.menu.findItem(R.id.savePhoto)?.isVisible = false
        }

        binding!!.toolbar.setOnMenuItemClickListener(::onMenuItemClick)

    }

    override fun onDataLoaded(context: Any) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundleUrl = arguments?.getString("ARG_IMAGE_URL", null)

        // With no URL, mImageUrl stays uninitialized and the activity's fragment manager pops
        // this screen.
        if (bundleUrl != null) {
            mImageUrl = bundleUrl
        } else {
            // leave the screen if there is no image
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onDestroyView2() {
    }
}
