package ui.common

import app.social.DataItem

/** Hands the list to the adapter's differ; the rows change once it has compared the two lists. */
fun <T : DataItem> ItemListAdapter<T, *>.submitData(data: List<T>) = setData(data, null)
