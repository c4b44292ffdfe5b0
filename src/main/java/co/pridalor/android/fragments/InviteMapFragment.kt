/*
 * Shows an invite location as a marker on an embedded Google Map, with the place named in the
 * toolbar and two buttons. create writes the name, address, coordinates and edit flag into the
 * arguments, newInstance unpacks an InviteLocation into it, and lazy properties read them back on
 * first use. onViewCreated requests the map from the child SupportMapFragment, and onMapReady
 * later places the marker and camera. The second button opens the place in an external map app
 * through a geo URI. The first runs back handling and then tells the optional InviteMapListener
 * that the location was removed.
 */
package co.pridalor.android.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.pridalor.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.ui.fragment.InjectableFragment
import app.databinding.InviteMapFragmentBinding
import invitemap.InviteMapListener
import ui.common.setDebouncedClickListener

class InviteMapFragment : InjectableFragment(), OnMapReadyCallback {
    /**
     * Set only between onCreateView and onDestroyView, and the !! uses in onViewCreated rely on
     * that.
     */
    private var binding: InviteMapFragmentBinding? = null
        get() = field
    /**
     * If setListener was never called, closing still runs back handling but nothing is told of the
     * removal.
     */
    private var listener: InviteMapListener? = null

    fun setListener(listener: InviteMapListener) {
        this.listener = listener
    }

    override fun isBackHandlerEnabled(): Boolean {
        return true
    }

    /**
     * Back handling runs first, and only then is the listener told the location was removed.
     */
    private fun onCloseClick() {
        handleBackPressed()
        listener?.onLocationRemoved()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InviteMapFragmentBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called back through getMapAsync once the map is usable. The marker gets a title only when
     * the name is valid text, and the camera jumps to it without animation at zoom 16.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(placeLatitude, placeLongitude))
        if (placeName.isValidText()) {
            markerOptions.title(placeName)
        }
        googleMap.addMarker(markerOptions)
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                markerOptions.position,
                16f
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        binding!!.setFlag(canEdit)
        val toolbar = binding!!.toolbar
        // With both a name and an address, the name is the title and the address the subtitle.
        // With only a name, the name stands alone. Otherwise the address becomes the title, even
        // if it is empty.
        if (placeName.isValidText() && placeAddress.isValidText()) {
            toolbar.setTitle(placeName)
            toolbar.setSubtitle(placeAddress)
        } else if (placeName.isValidText()) {
            toolbar.setTitle(placeName)
        } else {
            toolbar.setTitle(placeAddress)
        }
        binding!!.secondButton.setDebouncedClickListener {
            // For example, latitude 52.5, longitude 13.4 and name Cafe Nord give
            // geo:52.5,13.4?q=Cafe%20Nord.
            val gmmIntentUri =
                Uri.parse("geo:$placeLatitude,$placeLongitude?q=${Uri.encode(placeName)}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // resolveActivity returns null when no installed app handles the URI, so the click
            // then does nothing instead of throwing ActivityNotFoundException.
            val defaultPackage =
                mapIntent.resolveActivity(requireActivity().packageManager)
            if (defaultPackage != null) {
                startActivity(mapIntent)
            }
        }
        binding!!.firstButton.setOnClickListener { onCloseClick() }
    }

    /**
     * The empty default also covers a null stored by create, so the toolbar and marker code always
     * get a String.
     */
    private val placeName: String by lazy {
        requireArguments().getString("argName", "")
    }
    private val placeAddress: String by lazy {
        requireArguments().getString("argAddress", "")
    }

    /**
     * A missing coordinate reads as 0.0.
     */
    private val placeLatitude: Double by lazy {
        requireArguments().getDouble("argLatitude")
    }

    private val placeLongitude: Double by lazy {
        requireArguments().getDouble("argLongitude")
    }


    private val canEdit: Boolean by lazy {
        requireArguments().getBoolean("ARG_CAN_EDIT")
    }

    companion object {

        /**
         * The InviteLocation must carry a latitude and a longitude; a null in either throws here.
         */
        fun newInstance(address: InviteLocation, canEdit: Boolean): InviteMapFragment {
            return create(
                address.locationName,
                address.address,
                address.latitude!!,
                address.longitude!!,
                canEdit
            )
        }

        fun create(
            name: String?,
            address: String?,
            latitude: Double,
            longitude: Double,
            canEdit: Boolean
        ): InviteMapFragment {
            return InviteMapFragment().apply {
                arguments = Bundle().apply {
                    putString("argName", name)
                    putString("argAddress", address)
                    putDouble("argLatitude", latitude)
                    putDouble("argLongitude", longitude)
                    putBoolean("ARG_CAN_EDIT", canEdit)
                }
            }
        }
    }
}
