package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

/**
 * Shows [fragment] over [host], in the host's container, and puts it on the back stack.
 * A pager's page has no container of its own: it is shown over the pager's host then.
 */
fun addFragment(host: Fragment, fragment: Fragment) {
    if (host.id == 0) return addFragment(host.requireParentFragment(), fragment)
    host.parentFragmentManager.commit {
        addToBackStack(fragment::class.simpleName)
        add(host.id, fragment, fragment::class.simpleName)
    }
}
