/*
 * Loads templates for a non-null query: emits ContentReadyType first, then fetches with the
 * current input and emits the returned content type.
 */
package com.pridalor.android.welnovel.ui.discover

internal class TemplatesLoader(
    private val viewModel: WelnoVelDiscoverViewModel,
    private val query: String,
) {
    suspend fun load() {
        viewModel.contentTypeState.emit(DiscoverContentType.ContentReadyType)
        val contentType = viewModel.getTemplatesUseCase.getTemplates(viewModel.currentInput, query)
        viewModel.emitContentType(contentType)
    }
}
