package carousel

import app.social.DataItem

/**
 * The add-more tile at the end of a media preview's carousel. Written from its caller
 * (PreviewMediaViewModel.PreviewMediaViewState.displayItems).
 */
class PlaceholderItemModel : DataItem() {
    override fun isSameAs(other: DataItem): Boolean = other is PlaceholderItemModel
}
