package loadmore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R

/**
 * The row at the end of a paged list; binding it is what asks the list's owner for the next page.
 */
class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object factory {
        fun create(context: Context, parent: ViewGroup): LoadMoreViewHolder =
            LoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.load_more_item, parent, false))
    }
}
