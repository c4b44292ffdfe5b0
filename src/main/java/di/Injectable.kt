package di

/**
 * Marks a fragment that is not a BaseFragment (a bottom sheet, say) as one that dagger injects as
 * it is created: FragmentCallbacks injects it as it does BaseFragments.
 */
interface Injectable
