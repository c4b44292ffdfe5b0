package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.friends2.FriendDataToInvite

/**
 * A contact's invite options (its phone numbers and e-mail addresses), one row each with the value
 * and its type. A tap selects the row and hands it to onChoice.
 */
class ContactAdapter(
    private val context: Context,
    private val onChoice: (FriendDataToInvite) -> Unit,
) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    private var items: List<FriendDataToInvite> = emptyList()
    private var selected = RecyclerView.NO_POSITION

    fun setItems(items: List<FriendDataToInvite>) {
        this.items = items
        selected = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    // Only valid once a row was tapped.
    fun selectedItem(): FriendDataToInvite = items[selected]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position].dataToInvite
        holder.value.text = data.value
        holder.type.text = data.getName(context)
        holder.itemView.setOnClickListener {
            selected = holder.bindingAdapterPosition
            onChoice(items[selected])
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
        val type: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
    }
}
