/*
 * Shows a single full-width refresh button as a one-item RecyclerView adapter, sending its taps to
 * the onRefreshClick callback given by the caller. Each holder is inflated from
 * ButtonFrameBinding, and binding passes the callback on to the holder's bind.
 */
package com.pridalor.android.welnovel.ui.adapter.refreshtemplates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ui.binding2.ButtonFrameBinding

class WelnoVelDiscoverRefreshTemplatesAdapter(
    private val context: Context,
    val onRefreshClick: () -> Unit
) : RecyclerView.Adapter<WelnoVelRefreshTemplatesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelnoVelRefreshTemplatesViewHolder {
        val itemViewBinding = ButtonFrameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WelnoVelRefreshTemplatesViewHolder(
            itemViewBinding
        )
    }

    override fun getItemCount(): Int {
        // The count is always exactly one, so the position is never used and every bind wires the
        // same callback.
        return 1
    }

    override fun onBindViewHolder(holder: WelnoVelRefreshTemplatesViewHolder, position: Int) {
        holder.bind { onRefreshClick.invoke() }
        // This cast needs the RecyclerView to use a StaggeredGridLayoutManager; under any other
        // layout manager the params have another type and the cast throws.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Full span stretches the button across all columns instead of one.
        layoutParams.isFullSpan = true
    }
}
