/*
 * Shows the follow requests the current user has received in a list with sticky headers, and sends
 * the user's accept or decline choice back through the view model. onCreate sets the layout and
 * then calls setupViews. setupViews builds the adapter with the listener and fills it from
 * CurrentUser. Each choice on a row observes the view model's result and asks the adapter to
 * rebind that row while loading or after an error.
 */
package co.pridalor.android.activities

import android.os.Bundle
import androidx.lifecycle.Observer
import co.pridalor.android.R
import co.pridalor.android.imported.sticky_headers.StickyHeadersLinearLayoutManager
import co.pridalor.android.models.realm.CurrentUser
import co.pridalor.android.models.realm.User
import co.pridalor.android.view_objects.friends.FriendRequestActionListener
import co.pridalor.android.view_objects.friends.FriendRequestsAdapter
import com.pridalor.appbase.repository.ResourceStatus
import kotlinx.android.synthetic.main.activity_friend_requests.*

class AllFriendRequestsActivity : BaseActivity() {

    private lateinit var friendRequestsAdapter: FriendRequestsAdapter

    /*
    * View Lifecycle
    * */

    fun setupViews() {
        // The listener property is set when the activity is constructed, before onCreate runs, so
        // it is already non-null even though it is declared further down.
        friendRequestsAdapter = FriendRequestsAdapter(this, friendRequestActionListener)
        discoverRecyclerView.layoutManager = StickyHeadersLinearLayoutManager<FriendRequestsAdapter>(this)
        discoverRecyclerView.adapter = friendRequestsAdapter

        // If there is no current user, the adapter is never given requests and the list stays
        // empty.
        CurrentUser.getInstance()?.let {
            val followRequests = it.myFollowRequestsReceived
            friendRequestsAdapter.setFollowRequests(followRequests)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_requests)
        setupViews()
    }

    override fun initActivity(savedInstanceState: Bundle?) {

    }


    /*
    * Click Listener & Callbacks
    * */
    private val friendRequestActionListener = object : FriendRequestActionListener {
        // The position is the adapter row that was tapped; it is used only to rebind that one row.
        override fun onFollowRequestAction(user: User, position: Int) {
            userViewModel.handleFollowRequest(user).observe(this@AllFriendRequestsActivity, Observer { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        // Rebinding the row lets the adapter redraw it as the request starts.
                        friendRequestsAdapter.notifyItemChanged(position)
                    }
                    ResourceStatus.ERROR -> {
                        // The row is rebound before the error is shown, so the adapter can redraw
                        // it after the failed attempt.
                        friendRequestsAdapter.notifyItemChanged(position)
                        this@AllFriendRequestsActivity.handleError(resource.message)
                    }
                    // On success this listener does not notify the adapter.
                    ResourceStatus.SUCCESS -> {
                        //no-op
                    }
                }
            })
        }
    }

    override fun onResumeHook() {

    }

}
