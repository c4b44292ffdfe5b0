/*
 * Shows an animated loading row, driven both by the paging load state and by the view state's
 * loading flag.
 */
package co.pridalor.android.features.people.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.social.DataItem

internal class RenderLoadingIndicator(
    private val items: LazyPagingItems<DataItem>,
    private val state: AddPeopleViewState,
) {
    @Composable
    fun renderLoadingIndicator(scope: LazyItemScope) {
        // Either source alone keeps the row visible; the row animates out only when neither
        // reports loading.
        AnimatedVisibility(visible = items.loadState.a() == LoadState.Loading || state.isLoading) {
            LoadingItem()
        }
    }
}
