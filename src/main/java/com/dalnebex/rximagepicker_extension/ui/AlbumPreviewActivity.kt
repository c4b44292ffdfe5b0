/*
 * Shows a pager of the items of one album, loaded through AlbumCollection, and opens it on the
 * item passed in the intent. onCreate calls K, which registers this activity as the loader
 * callback, starts loading the album from EXTRA_ALBUM and sets the check state for EXTRA_ITEM
 * before any rows arrive. Each finished load rebuilds the adapter's list, while the initialized
 * flag keeps the jump to the chosen item to the first load.
 */
package com.dalnebex.rximagepicker_extension.ui

import android.database.Cursor
import android.os.Bundle
import com.dalnebex.rximagepicker_extension.entity.Album
import com.dalnebex.rximagepicker_extension.entity.Item
import com.dalnebex.rximagepicker_extension.ui.adapter.PreviewPagerAdapter
import model.AlbumCollection

open class AlbumPreviewActivity : a_2(), AlbumCollection.AlbumLoaderCallbacks {

    companion object {
        const val EXTRA_ALBUM = "extra_album"
        const val EXTRA_ITEM = "extra_item"
    }

    private val albumCollection = AlbumCollection()
    private var initialized = false

    open fun K() {
        albumCollection.onCreate(this, this)

        val album = intent.getParcelableExtra<Album>(EXTRA_ALBUM)
        albumCollection.loadAlbum(album)

        // The !! throws a NullPointerException if the intent carries no EXTRA_ITEM.
        val item = intent.getParcelableExtra<Item>(EXTRA_ITEM)!!
        // E().c() picks between showing a checked number and a plain checked flag for the item.
        if (E().c()) {
            B().setCheckedNum(D().getCheckedNumOf(item))
        } else {
            B().setChecked(D().isSelected(item))
        }
        I(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        K()
    }

    override fun onLoadFinished(cursor: Cursor) {
        val items = mutableListOf<Item>()
        while (cursor.moveToNext()) {
            items.add(Item.g.a(cursor))
        }
        val adapter = C().adapter as PreviewPagerAdapter
        adapter.w(items)
        adapter.notifyDataSetChanged()
        // Jump to the item from the intent only on the first load.
        if (!initialized) {
            initialized = true
            val selected = intent.getParcelableExtra<Item>(EXTRA_ITEM)
            // indexOf relies on Item equality; an item missing from the rows gives -1, which is
            // passed on as is.
            val selectedIndex = items.indexOf(selected)
            C().setCurrentItem(selectedIndex, false)
            G(selectedIndex)
        }
    }

    override fun onLoaderReset() {
    }

    override fun onDestroy() {
        super.onDestroy()
        albumCollection.onDestroy()
    }
}
