package co.pridalor.android.features.group.groupdetail

/**
 * Submits metadata items to the metadata adapter.
 */
internal class GroupMetadataSubmitter(
    private val fragment: GroupDetailFragment
) {
    fun submit(items: List<Any?>) {
        // The list may contain nulls; it is handed to the adapter unchanged.
        fragment.mGroupMetadataAdapter.submitItems(items)
    }
}
