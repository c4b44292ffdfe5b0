/*
 * Extends the library's MediaGrid so it inflates this app's media_grid_content layout and returns
 * its check view typed as CheckView.
 */
package co.pridalor.imagepicker.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.dalnebex.rximagepicker_extension.ui.widget.MediaGrid
import co.pridalor.android.R

class ImagePickerMediaGrid constructor(context: Context, attrs: AttributeSet) :
    MediaGrid(context, attrs) {

    public override fun getLayoutRes(): Int = R.layout.media_grid_content

    fun getCheckView(): CheckView = mCheckView as CheckView
}
