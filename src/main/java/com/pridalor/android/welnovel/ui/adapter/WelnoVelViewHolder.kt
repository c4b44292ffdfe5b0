/*
 * Binds one template to a card. It sizes the image view from a shared cell width and the
 * template's aspect ratio, loads the template image into it, and forwards debounced taps to the
 * caller's callback. Cell width is derived once from the screen width and spacing, and each bind
 * reuses it.
 */
package com.pridalor.android.welnovel.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridalor.android.welnovel.R
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.ui.extensions.TransformationType
import com.pridalor.core.ui.extensions.loadResource
import ui.binding2.CardImageBinding
import ui.common.setDebouncedClickListener

class WelnoVelViewHolder(
    private val context: Context,
    private val binding: CardImageBinding,
) : RecyclerView.ViewHolder(binding.root) {
    private val halfScreenWidth = context.resources.displayMetrics.widthPixels / 2
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.me_mix_item_spacing)
    private val cellWidth by lazy {
        // Half the screen minus one and a half spacings. For example, widthPixels 1080 and spacing
        // 16 give 540 - 16 - 8 = 516, and integer division drops any odd half pixel.
        halfScreenWidth - itemSpacing - itemSpacing / 2
    }

    fun bind(template: WelnoVelTemplate, position: Int, onTemplateClick: (WelnoVelTemplate) -> Unit) {
        val mediaSize = MediaSize(cellWidth, template.size.aspectRatio)
        // The listener is replaced on every bind, so a recycled holder reports the template it
        // currently shows.
        binding.root.setDebouncedClickListener {
            onTemplateClick(
                template
            )
        }
        binding.imageView.apply {
            // Reassigning the mutated params makes the view lay out at the computed size.
            val currentLayoutParams = binding.imageView.layoutParams as ViewGroup.LayoutParams
            currentLayoutParams.width = mediaSize.width
            currentLayoutParams.height = mediaSize.height
            layoutParams = currentLayoutParams
        }.loadResource(
            resource = template.imageResource,
            placeholderId = position,
            transformationType = TransformationType.FIT_CENTER,
            size = mediaSize
        )
    }
}
