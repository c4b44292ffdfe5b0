package co.pridalor.android.features.group.groupdetail

/**
 * End block of the additional info animation.
 * Hides the additional info when collapsing and clears the animating flag.
 */
internal class AdditionalInfoAnimationOff(
    private val expanded: Boolean,
    private val fragment: GroupDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Collapse hides the view only after the animation ends, so it stays visible while
        // shrinking.
        if (!expanded) {
            fragment.binding.setAdditionalInfoVisible(false)
        }
        // Cleared in both directions, once the animation has finished.
        fragment.isAnimatingAdditionalInfo = false
    }
}
