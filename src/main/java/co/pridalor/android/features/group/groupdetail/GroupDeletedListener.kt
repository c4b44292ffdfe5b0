package co.pridalor.android.features.group.groupdetail

/**
 * Listener for the group deleted result.
 * Hides loading and handles back press.
 */
internal class GroupDeletedListener(
    private val fragment: GroupDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(isDeleted: Boolean) {
        // Loading is hidden before leaving, whatever value isDeleted holds.
        fragment.hideLoading()
        fragment.handleBackPressed()
    }
}
