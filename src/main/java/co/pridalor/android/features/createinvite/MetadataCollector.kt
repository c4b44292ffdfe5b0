/*
 * Passes every list from an untyped flow to the fragment's metadata adapter, together with the
 * view model's current selection, and logs each collection.
 */
package co.pridalor.android.features.createinvite

import app.util.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MetadataCollector<T>(private val fragment: InviteFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emission must be a list; a value that is not a list throws here.
        val metadataItems = value as List<InviteAdapter.Item>
        LogUtils.error("metadata", "collected", null)
        fragment.mInviteMetadataAdapter.submitItems(
            metadataItems,
            fragment.viewModel.selectedMetadata()
        )
    }
}

internal suspend fun InviteFragment.collectMetadata(flow: Flow<Any>) {
    flow.collect(MetadataCollector(this))
}
