/*
 * Asks the view model to refresh the suggested users each time it is invoked.
 */
package co.pridalor.android.viewmodel

import com.pridalor.core.model.items.FriendItem

class SuggestedPeopleUpdate(private val viewModel: MainViewModel) {

    suspend operator fun invoke(data: List<FriendItem>) {
        viewModel.triggerSuggestedUsersUpdate()
    }

}
