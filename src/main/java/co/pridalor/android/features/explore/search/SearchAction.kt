package co.pridalor.android.features.explore.search

import androidx.paging.CombinedLoadStates
import app.social.DataItem
import com.pridalor.core.extensions.RemotePresentationState

/** What the search results page sends its view model. */
sealed class SearchAction {
    data class QuerySubmitted(val query: String) : SearchAction()

    /** The list was scrolled while showing the results of [query]. */
    data class QueryChanged(val query: String) : SearchAction()

    data class PresentationChanged(val state: RemotePresentationState) : SearchAction()

    data class PagingStateChanged(val states: CombinedLoadStates) : SearchAction()

    data class BindItem(val item: DataItem) : SearchAction()

    data class ViewItem(val item: DataItem) : SearchAction()
}
