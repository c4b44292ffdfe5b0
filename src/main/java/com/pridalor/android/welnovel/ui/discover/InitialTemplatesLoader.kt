/*
 * Loads templates for the first display: emits ContentReadyType, fetches for the view model's
 * current input, then emits the result.
 */
package com.pridalor.android.welnovel.ui.discover

internal class InitialTemplatesLoader(
    private val viewModel: WelnoVelDiscoverViewModel,
    private val query: String?,
) {
    suspend fun load() {
        viewModel.contentTypeState.emit(DiscoverContentType.ContentReadyType)
        // A null query falls back to viewModel.defaultQuery.
        val contentType =
            viewModel.getTemplatesUseCase.getTemplates(
                viewModel.currentInput,
                query ?: viewModel.defaultQuery,
            )
        viewModel.emitContentType(contentType)
    }
}
