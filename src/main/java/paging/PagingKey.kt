package paging

import app.search2.SearchState

/**
 * The paging state of a list that the server sends page by page. cursor is the page marker sent
 * with the first request (a limit such as "limit:50,excluded_ids:0"); each answer's next page
 * marker then takes its place as the pending marker, and a null pending marker means no page is
 * left. refresh is set while the first page loads, so that its answer replaces what is stored.
 * id is the page number of a paged search.
 */
class PagingKey(
    val id: String? = null,
    val cursor: String? = null,
    val refresh: Boolean = true,
) : SearchState {
    private var pendingMarker: String? = cursor
    private var currentMarker: String? = null
    private var loading: Boolean = refresh
    private var snapshotMarker: String? = null

    override fun getSnapshot(): String? = snapshotMarker

    override fun setSnapshot(value: String?) {
        snapshotMarker = value
    }

    override fun getPending(): String? = pendingMarker

    override fun setPending(value: String?) {
        pendingMarker = value
    }

    override fun isLoading(): Boolean = loading

    override fun setCursor(cursor: String?) {
        currentMarker = cursor
    }

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun isExhausted(): Boolean = pendingMarker != null

    /** Back to the first page: the first marker again, loading as a refresh. */
    override fun reset() {
        pendingMarker = cursor
        currentMarker = null
        loading = true
    }

    companion object {
        /** A key with no marker: the first page, as the server gives it unasked. */
        fun none() = PagingKey()
    }
}
