package carousel

/**
 * What a media preview's carousel tells its screen: an item tapped (selected) or its remove button
 * tapped, and the add-more tile tapped. Written from its callers (CarouselPreviewMediaFragment, the
 * carousel item bindings).
 */
interface CarouselActionListener {
    fun onItemSelected(item: CarouselItemModel)

    fun onItemRemoved(item: CarouselItemModel)

    fun onClickAddMore()
}
