/*
 * Observer that ignores every value, used only to keep observed LiveData active.
 */
package co.pridalor.android.features.explore.action

import androidx.lifecycle.Observer
import com.pridalor.core.model.event.Event
import com.pridalor.core.repository.Resource

internal object NoOpObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        //No op
    }
}
