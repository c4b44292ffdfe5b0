/*
 * Forwards the start position of every inserted item range to a callback, but only while the given
 * coroutine scope is still active.
 */
package com.pridalor.ui.extentions

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ItemRangeInsertObserver(private val scope: CoroutineScope, private val onInsert: (Int) -> Unit) :
        RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        if (scope.isActive) {
            onInsert(positionStart)
        }
    }
}
