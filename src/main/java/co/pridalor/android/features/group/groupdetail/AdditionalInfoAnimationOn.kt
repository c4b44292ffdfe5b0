package co.pridalor.android.features.group.groupdetail

/**
 * Start block of the additional info animation.
 */
internal class AdditionalInfoAnimationOn(
    private val expanded: Boolean,
    private val fragment: GroupDetailFragment
) : () -> Unit {
    /**
     * Only expansion shows the view here, before the animation runs; collapse is left to the end
     * block.
     */
    override fun invoke() {
        if (expanded) {
            fragment.binding.setAdditionalInfoVisible(true)
        }
    }
}
