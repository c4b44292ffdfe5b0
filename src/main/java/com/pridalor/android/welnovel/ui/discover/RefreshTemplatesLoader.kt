/*
 * Refetches templates for the current input and emits them without first emitting
 * ContentReadyType; the query is passed as given, including null.
 */
package com.pridalor.android.welnovel.ui.discover

internal class RefreshTemplatesLoader(
    private val viewModel: WelnoVelDiscoverViewModel,
    private val query: String?,
    private val isPullToRefresh: Boolean,
) {
    suspend fun load() {
        val contentType = viewModel.getTemplatesUseCase.getTemplates(viewModel.currentInput, query)
        viewModel.emitContentType(contentType)
        // Only pull-to-refresh loads finish loadingCounter, after the content is emitted.
        if (isPullToRefresh) {
            viewModel.loadingCounter.finish()
        }
    }
}
