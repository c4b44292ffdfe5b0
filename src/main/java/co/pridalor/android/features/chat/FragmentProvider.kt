package co.pridalor.android.features.chat

import androidx.fragment.app.Fragment

/**
 * Provider que devolve o próprio fragmento como dono do delegate de ViewModel.
 *
 * @property fragment Fragmento de origem.
 */
internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
