package fragments

import androidx.fragment.app.Fragment

/**
 * Gives access to a fragment whose type T is bounded to Fragment subclasses.
 */
interface FragmentHolder<T : Fragment> {
    val fragment: T
}
