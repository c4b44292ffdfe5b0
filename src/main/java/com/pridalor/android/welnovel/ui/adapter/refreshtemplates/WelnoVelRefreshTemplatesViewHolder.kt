/*
 * Holds one ButtonFrameBinding row and, when bound, attaches the caller's refresh callback to its
 * button through a debounced click listener.
 */
package com.pridalor.android.welnovel.ui.adapter.refreshtemplates

import androidx.recyclerview.widget.RecyclerView
import ui.common.setDebouncedClickListener
import ui.binding2.ButtonFrameBinding

class WelnoVelRefreshTemplatesViewHolder(
    private val binding: ButtonFrameBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(onRefreshClick: () -> Unit) {
        binding.button.setDebouncedClickListener {
            onRefreshClick.invoke()
        }
    }
}
