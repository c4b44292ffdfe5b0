package provider

import androidx.fragment.app.Fragment

/**
 * Hands out the fragment that hosts a screen's shared behaviour.
 */
interface FragmentProvider {
    val fragment: Fragment
}
