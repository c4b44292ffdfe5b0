/*
 * Sets the fragment's flag to true on every call and never clears it.
 */
package co.pridalor.android.features.explore.detail

private class SetFragmentFlagAction(
    private val fragment: ExploreSectionFragment,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        ExploreSectionFragment.setFragmentFlag(fragment, true)
    }

}
