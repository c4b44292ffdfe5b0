/*
 * Lets the user search for photos by text, shows the results in a three-column grid, and returns
 * the picked photo's URL to the caller. initActivity sets the layout, wires the views in
 * setupListeners and then gets the view model. The keyboard's search action starts a search, and a
 * successful result fills both the activity's photos list and the adapter. selectedIndex is shared
 * by the activity and its inner adapter. A value of -1 means nothing is picked, and the Use button
 * is enabled only once a cell has been tapped. The Use button puts the URL in an "image_url" extra
 * with RESULT_OK and finishes the activity.
 */
package co.pridalor.android.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.helpers.ActivityUtils
import co.pridalor.android.utils.ColorUtils
import co.pridalor.android.utils.ViewUtils
import co.pridalor.android.viewmodels.PhotoSearchViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pridalor.appbase.model.Photo
import com.pridalor.appbase.repository.ResourceStatus
import dagger.android.AndroidInjector
import kotlinx.android.synthetic.main.activity_search_image.*

class SearchImageActivity : BaseActivity(), TextWatcher {

    //Views
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: PhotoAdapter
    // This is the side length in pixels of every square grid cell. It is computed in
    // setupListeners before the adapter creates any cells.
    private var imageSize = 0
    private var gridMargin = 0

    //Data
    private var selectedIndex = -1
    // Holds the same list last passed to the adapter. The Use button reads the chosen URL from it
    // by selectedIndex.
    private var photos: List<Photo>? = null

    lateinit var viewModel: PhotoSearchViewModel

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchImageActivity::class.java)
        }
    }

    /**
     * Selects the photo at the given index.
     */
    private fun selectPhoto(index: Int) {
        //Check if selectedIndex is new or refreshing current selection
        if (selectedIndex < 0) {
            selectedIndex = index
            adapter.notifyItemChanged(index)
            mUseBtn.isEnabled = true
        } else {
            val oldIndex = selectedIndex
            selectedIndex = index
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Searches for photos.
     */
    private fun searchPhotos(query: String) {
        //Set search state
        resetSearchState()

        //Search for photos
        viewModel.searchPhotos(query).observe(this,
            Observer { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        showLoading()
                    }
                    ResourceStatus.ERROR -> {
                        hideLoading()
                        handleError(resource.message)
                    }
                    ResourceStatus.SUCCESS -> {
                        hideLoading()

                        //Display photos
                        val photos = resource.data
                        // A success that carries no data is shown as a generic error instead of
                        // clearing the grid.
                        if (photos != null) {
                            this.photos = photos
                            adapter.setPhotos(this.photos!!)

                            //If no photos found, show toast
                            if (this.photos!!.isEmpty()) {
                                ColorUtils.showToast(this@SearchImageActivity, R.string.no_results)
                            }
                        } else {
                            showErrorMessage(getString(R.string.something_went_wrong))
                        }
                    }
                }
            })
    }

    private fun setupRecyclerView() {
        layoutManager = GridLayoutManager(this, 3)
        mImageRv.layoutManager = layoutManager
        // When a cell is recycled, its Glide request is cleared so that a late load cannot draw an
        // old image into a reused cell.
        mImageRv.setRecyclerListener {
            val holder = it as PhotoViewHolder
            Glide.with(this).clear(holder.imageView)
        }

        adapter = PhotoAdapter()
        mImageRv.adapter = adapter
    }

    /**
     * Resets the search state.
     */
    private fun resetSearchState() {
        //Reset selection
        if (selectedIndex >= 0) {
            val oldIndex = selectedIndex
            selectedIndex = -1
            adapter.notifyItemChanged(oldIndex)
        }

        //Disable Use button
        mUseBtn.isEnabled = false
    }

    /**
     * Initializes all the listeners and other methods related to views.
     */
    fun setupListeners() {

        mUseBtn.isEnabled = false
        gridMargin = resources.getDimensionPixelOffset(R.dimen.margin_tiny)
        val numberOfColumns = 3
        // For example, with a width of 1080 px and a margin of 8 px, the size is (1080 - 8 × 4) /
        // 3 = 349 px per cell, using integer division.
        imageSize = (ViewUtils.getViewWidth(mImageRv) -
                (gridMargin * (1 + numberOfColumns))) / numberOfColumns

        // This must run after imageSize is computed, because onCreateViewHolder reads it.
        setupRecyclerView()

        mClearSearch.setOnClickListener {
            mSearchEdt.text.clear()
            mSearchEdt.requestFocus()
            ActivityUtils.showKeyboard(mSearchEdt, this@SearchImageActivity)
        }

        mSearchEdt.addTextChangedListener(this)

        mSearchEdt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // viewModel is assigned after setupListeners returns, which is still before any
                // editor action can fire.
                searchPhotos(mSearchEdt.text.toString())
                ActivityUtils.hideKeyboard(this)
            }
            // Returning false leaves the default handling of the editor action in place.
            false
        }

        mUseBtn.setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putExtra("image_url", photos!![selectedIndex].url)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null || s.isEmpty()) {
            // INVISIBLE hides the clear button but keeps the space it takes in the layout.
            mClearSearch.visibility = View.INVISIBLE
        } else {
            mClearSearch.visibility = View.VISIBLE
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun afterTextChanged(s: Editable?) {
        //no-op
    }

    override fun onResumeHook() {

    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_search_image)
        setupListeners()

        // searchPhotos depends on this field, so it has to be set before the first search.
        viewModel = ViewModelProvider(this, viewModelFactory)[PhotoSearchViewModel::class.java]
    }

    private inner class PhotoAdapter : RecyclerView.Adapter<PhotoViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(this@SearchImageActivity)
        private var photos: List<Photo> = emptyList()
        private var cornerTransform = RoundedCorners(resources.getDimensionPixelOffset(R.dimen.image_corner))

        /**
         * Each image is centre-cropped to the square cell first, and then its corners are rounded
         * using the image_corner dimension.
         */
        private val requestTransform = MultiTransformation<Bitmap>(CenterCrop(), cornerTransform)

        fun setPhotos(photos: List<Photo>) {
            this.photos = photos
            // The whole grid is rebound, so every click listener picks up positions in the new
            // list.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return photos.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val view = inflater.inflate(R.layout.photo_grid_item, parent, false)
            view.layoutParams.width = imageSize
            view.layoutParams.height = imageSize
            return PhotoViewHolder(view)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val photo = photos[position]

            Glide.with(this@SearchImageActivity)
                .load(photo.url)
                .apply(RequestOptions.bitmapTransform(requestTransform))
                .placeholder(R.drawable.loadingimage)
                .into(holder.imageView)

            holder.photographerText.text = photo.photographer

            // The rebinds done by selectPhoto and resetSearchState update this flag on the
            // affected cells.
            holder.contentLayout.isSelected = position == selectedIndex

            holder.itemView.setOnClickListener {
                // The position is captured when the row is bound, and it stays correct because the
                // grid is fully rebound whenever the list changes.
                selectPhoto(position)
            }
        }

    }

    private class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.mImage)
        val contentLayout: ConstraintLayout = itemView.findViewById(R.id.mContentV)
        val photographerText: TextView = itemView.findViewById(R.id.mPhotographerTxt)
    }

}
