/*
 * Reuses the album preview screen with its own layout resource. When the intent carries an
 * "extra_position" int extra, K fills the pager adapter from the "extra_data" parcelable list and
 * opens at that position. Without that extra, the inherited behaviour runs unchanged.
 */
package com.dalnebex.rximagepicker_extension_wechat.ui

import android.view.View
import android.widget.Toast
import com.dalnebex.rximagepicker_extension.entity.Item
import com.dalnebex.rximagepicker_extension.ui.AlbumPreviewActivity
import com.dalnebex.rximagepicker_extension.ui.adapter.PreviewPagerAdapter

class WechatAlbumPreviewActivity : AlbumPreviewActivity() {

    private val layoutRes = w10.d_2.d

    override fun z(): Int = layoutRes

    override fun K() {
        val position = intent.getIntExtra("extra_position", -1)

        // -1 is the default given to getIntExtra, so it marks a launch without a position.
        if (position == -1) {
            super.K()
        } else {
            B().visibility = View.GONE
            val data = intent.getParcelableArrayListExtra<Item>("extra_data")
            val adapter = C().adapter as PreviewPagerAdapter
            // A missing or empty list shows a short toast and closes the screen, because there is
            // nothing to page through.
            if (data == null || data.isEmpty()) {
                Toast.makeText(this, "数据不能为空", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                adapter.w(data)
                adapter.j()
                val item = data[position]
                I(item)
                C().N(position, false)
                G(position)
            }
        }
    }

    companion object {

    }

}
