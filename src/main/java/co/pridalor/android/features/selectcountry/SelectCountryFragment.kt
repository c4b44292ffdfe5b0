/*
 * Shows a searchable list of countries in a bottom sheet and hands the picked country back to
 * whoever opened it. When the view is created it asks the view model for the full list, then
 * observes the view model's LiveData and feeds each new list to an adapter backed by
 * AsyncListDiffer. Submitting a search query starts a new search in the view model, while typing
 * alone does nothing. Tapping a row sends the Nationality back as a fragment result and dismisses
 * the sheet. The binding exists only from onCreateView to onDestroyView.
 */
package co.pridalor.android.features.selectcountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryCodeItemBinding
import app.databinding.SelectCountryBinding
import co.pridalor.android.R
import com.pridalor.core.model.people.Nationality
import com.pridalor.ui.fragment.InjectableBottomSheet

/**
 * Bottom sheet that shows a selectable list of countries
 */
class SelectCountryFragment : InjectableBottomSheet() {

    companion object {
        /**
         * Also used as the fragment result request key, so a listener must register with this same
         * string to receive the chosen country.
         */
        val TAG: String = SelectCountryFragment::class.java.simpleName
    }

    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! below relies on running
     * inside that window.
     */
    private var binding: SelectCountryBinding? = null
    private var adapter: NationalityAdapter? = null

    override val fullHeight = true

    /**
     * Lazy, so the provider is first queried in onViewCreated; scoping it to this fragment keeps
     * the same instance across configuration changes.
     */
    private val viewModel: SelectCountryViewModel by lazy {
        ViewModelProvider(this, baseViewModelFactory)[SelectCountryViewModel::class.java]
    }

    /**
     * The receiver reads the country from the result bundle under "EXT_COUNTRY". The result is set
     * before dismiss() so it is already delivered when the sheet closes.
     */
    private val countrySelectionHandler = object : OnCountrySelectedListener {
        override fun onCountrySelected(nationality: Nationality) {
            val result = bundleOf("EXT_COUNTRY" to nationality)
            setFragmentResult(TAG, result)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.IRL_BottomSheet_WithTextInput_Closed
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = SelectCountryBinding.inflate(
            inflater,
            container,
            false
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the list through an empty-key search, and the result arrives later through
        // nationalities.
        viewModel.showAllCountries()

        binding!!.setFragment(this)

        binding!!.recyclerView.requestFocus()

        adapter = NationalityAdapter(countrySelectionHandler)

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Inside run, a bare adapter would mean RecyclerView.adapter, so the label picks the
            // fragment's field instead.
            adapter = this@SelectCountryFragment.adapter

            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.list_item_background_padding)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
            }
            addItemDecoration(itemDecoration)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The callback
        // runs after the diffed list is committed, so each new result starts at the top.
        viewModel.nationalities.observe(viewLifecycleOwner) { nationalities ->
            adapter?.submitList(nationalities) {
                binding!!.recyclerView.scrollToPosition(0)
            }
        }


        // Only a submitted query searches. Returning false from both methods leaves default
        // handling to the SearchView.
        binding!!.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.searchCountry(query)
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    override fun shouldAdjustOnShow(): Boolean = fullHeight

    class NationalityAdapter(private val listener: OnCountrySelectedListener)
        : RecyclerView.Adapter<NationalityAdapter.NationalityViewHolder>() {

        private val diffCallback = NationalityDiffCallback()
        /**
         * The list is diffed off the main thread, and currentList is the one source for both item
         * count and binding.
         */
        private val differ = AsyncListDiffer(this, diffCallback)
        fun submitList(list: List<Nationality>, runnable: Runnable?) {
            differ.submitList(list, runnable)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NationalityViewHolder {
            val binding = CountryCodeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NationalityViewHolder(binding.root)
        }

        override fun onBindViewHolder(holder: NationalityViewHolder, position: Int) {
            val nationality = differ.currentList[position]

            // Rebinds the row's views on every bind instead of keeping a binding in the holder.
            val binding = CountryCodeItemBinding.bind(holder.itemView)
            binding.run {
                nameView.text = nationality.name
                flagView.text = nationality.emojiFlag
                callingCodeView.text = nationality.phoneCode
            }

            // The click listener reads the item from the tag when clicked, so a recycled row
            // always reports the nationality it was last bound to.
            holder.itemView.tag = nationality
            holder.itemView.setOnClickListener { v ->
                val selected = v.tag as Nationality
                listener.onCountrySelected(selected)
            }
        }

        override fun getItemCount(): Int = differ.currentList.size

        inner class NationalityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        private class NationalityDiffCallback : DiffUtil.ItemCallback<Nationality>() {

            /**
             * A true result lets DiffUtil treat a row as moved or changed rather than removed and
             * re-inserted.
             */
            override fun areItemsTheSame(oldItem: Nationality, newItem: Nationality): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: Nationality, newItem: Nationality): Boolean {
                // Uses equals, so a row is rebound only when its data differs.
                return oldItem == newItem
            }

        }
    }

    /**
     * Declared as a fun interface, so callers may pass a lambda.
     */
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(nationality: Nationality)
    }
}
