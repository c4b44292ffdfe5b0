/*
 * Calls ViewUtils.setVisible on the wrapped view with the negated flag, so visibility is requested
 * only while disconnected.
 */
package co.pridalor.android.features.network

import android.view.View
import androidx.lifecycle.Observer
import co.pridalor.android.extensions.ViewUtils

internal class NetworkStatusObserver(private val view: View) : Observer<Boolean> {

    override fun onChanged(connected: Boolean) {
        ViewUtils.setVisible(view, !connected)
    }
}
