package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

/**
 * Shows [fragment] over [host], in the host's container, and puts it on the back stack.
 */
fun addFragment(host: Fragment, fragment: Fragment) {
    host.parentFragmentManager.commit {
        addToBackStack(fragment::class.simpleName)
        add(host.id, fragment, fragment::class.simpleName)
    }
}
