/*
 * Shows one zoomable image for a media preview page, loaded either from a picker Item or from a
 * URL stored in the fragment arguments. The companion factories each write one argument key, and
 * onViewCreated reads them back, checking the Item first. Taps on the image send a header-toggle
 * action to a view model that is shared across the activity.
 */
package co.pridalor.android.features.chat.media.adapter.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import co.pridalor.android.features.chat.media.PreviewMediaViewModel
import com.github.chrisbanes.photoview.PhotoView
import com.bumptech.glide.Glide
import com.pridalor.core.ui.extensions.loadImage
import com.pridalor.ui.fragment.InjectableFragment
import com.dalnebex.rximagepicker_extension.entity.Item

class PreviewMediaItemFragment : InjectableFragment() {

    /**
     * Scoped to the activity, so every preview page and the host share one PreviewMediaViewModel.
     * It is built lazily with the inherited baseViewModelFactory, so it is first created when the
     * image is tapped.
     */
    private val viewModel: PreviewMediaViewModel by lazy {
        ViewModelProvider(requireActivity(), baseViewModelFactory).get(PreviewMediaViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_preview_media_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = view.findViewById<PhotoView>(R.id.image_view)!!

        // The Item argument wins over the URL. If neither key is present, no image loads, but taps
        // are still handled.
        val item = arguments?.getParcelable<Item>(ARGS_ITEM)
        if (item != null) {
            // Loads the picker item's content URI through Glide, with the request tied to the
            // activity's lifecycle.
            Glide.with(requireActivity()).load(item.contentUri).into(imageView)
        } else {
            val url = arguments?.getString(ARGS_URL)
            if (url != null) {
                imageView.loadImage(url)
            }
        }

        imageView.setOnClickListener {
            viewModel.submitAction(PreviewMediaViewModel.PreviewAction.ToggleHeader)
        }
    }

    companion object {

        fun createForItem(item: Item): PreviewMediaItemFragment {
            val fragment = PreviewMediaItemFragment()

            val bundle = Bundle()
            bundle.putParcelable(ARGS_ITEM, item)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * A null url is stored as is, so getString returns null in onViewCreated and no image is
         * loaded.
         */
        fun createForUrl(url: String?): PreviewMediaItemFragment {
            val fragment = PreviewMediaItemFragment()

            val bundle = Bundle()
            bundle.putString(ARGS_URL, url)
            fragment.arguments = bundle

            return fragment
        }

        private const val ARGS_ITEM = "args_item"
        private const val ARGS_URL = "args_url"
    }
}
