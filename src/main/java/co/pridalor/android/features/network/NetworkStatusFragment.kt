/*
 * Inflates a network status layout and observes the shared NetworkStatusLiveData with its root
 * view, so the connection state drives that view's visibility.
 */
package co.pridalor.android.features.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.pridalor.android.R
import app.chat.model.NetworkStatusLiveData

class NetworkStatusFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_network_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, the observer stops when the view is destroyed, and a new
        // one is made each time the view is recreated.
        NetworkStatusLiveData.getInstance().observe(viewLifecycleOwner, NetworkStatusObserver(view))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
